package com.norratec.watch.bean;

/**
 * A condition row: its name and the chosen value's id and name.
 */
public class ConditionItem {
	private String name;
	/**
	 * selectId and selectName describe the same chosen value, so set them together or they
	 * disagree.
	 */
	private String selectId;
	private String selectName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSelectId() {
		return selectId;
	}

	public void setSelectId(String selectId) {
		this.selectId = selectId;
	}

	public String getSelectName() {
		return selectName;
	}

	public void setSelectName(String selectName) {
		this.selectName = selectName;
	}
}
