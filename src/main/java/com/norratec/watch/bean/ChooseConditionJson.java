/*
 * Extends BaseBean with a result field holding the ConditionMenu of brand letter lists and filter
 * properties.
 */
package com.norratec.watch.bean;

public class ChooseConditionJson extends BaseBean{
    private ConditionMenu result;

    public ConditionMenu getResult() {
        return result;
    }

    public void setResult(ConditionMenu result) {
        this.result = result;
    }
}
