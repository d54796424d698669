package com.norratec.watch.bean;

/**
 * A parameter row; a null id marks a group heading.
 */
public class DetailProductParameterBean {
	/**
	 * All three fields start null and stay null until a setter fills them.
	 */
	private String id;
	private String name;
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
