/*
 * Extends BaseBean with a single result field of type ConditionNum, which stays null until a value
 * is set.
 */
package com.norratec.watch.bean;

public class ChooseConditionNumJson extends BaseBean{
    private ConditionNum result;

    public ConditionNum getResult() {
        return result;
    }

    public void setResult(ConditionNum result) {
        this.result = result;
    }
}
