/*
 * Pairs the letter-grouped brand lists of a BrandLetter with a list of ConditionMenuProp filter
 * properties; both start out null and are set independently, so either can be missing.
 */
package com.norratec.watch.bean;

import java.util.List;

public class ConditionMenu {
	private BrandLetter brand;
	private List<ConditionMenuProp> props;

    public List<ConditionMenuProp> getProps() {
		return props;
	}
    
    public BrandLetter getBrand() {
		return brand;
	}
    
	public void setBrand(BrandLetter brand) {
		this.brand = brand;
	}
	
	public void setProps(List<ConditionMenuProp> props) {
		this.props = props;
	}
}
