package com.norratec.watch.bean;

/**
 * Envelope of every answer: errcode "000" is success, "008" no data.
 */
public class BaseBean {
	/**
	 * Held as a string so codes such as "000" keep their leading zeros.
	 */
	private String errcode;

	public String getErrcode() {
		return errcode;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}
}
