/*
 * Extends BaseBean with a result field holding the letter-grouped BrandLetter lists, which stays
 * null until set.
 */
package com.norratec.watch.bean;

public class ChooseBrandsJson extends BaseBean{
    private BrandLetter result;

    public BrandLetter getResult() {
        return result;
    }

    public void setResult(BrandLetter result) {
        this.result = result;
    }

}
