package com.norratec.watch.bean;

/**
 * Count of watches that match the chosen conditions, as text.
 */
public class ConditionNum {
	/**
	 * A string, so callers must parse it before doing any arithmetic.
	 */
	private String sum;

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}
}
