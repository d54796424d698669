/*
 * Pairs a name with a type_value string; product and model beans keep one of these in each p_
 * field. It declares no serialVersionUID, so the JVM derives one from the class shape.
 */
package com.norratec.watch.bean;

import java.io.Serializable;

public class AllWatchPItem implements Serializable {
	private String type_value;
	private String name;
	
	public String getName() {
		return name;
	}
	public String getType_value() {
		return type_value;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType_value(String type_value) {
		this.type_value = type_value;
	}
}
