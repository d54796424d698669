/*
 * Serializable name and props_value_id pair with plain accessors. The fixed serialVersionUID keeps
 * serialized forms readable while the field set stays the same.
 */
package com.norratec.watch.bean;

import java.io.Serializable;

public class PropValue implements Serializable{
	private static final long serialVersionUID = 6397154224663657035L;
	private String name;
	private String props_value_id;
	public String getName() {
		return name;
	}
	public String getProps_value_id() {
		return props_value_id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProps_value_id(String props_value_id) {
		this.props_value_id = props_value_id;
	}
}
