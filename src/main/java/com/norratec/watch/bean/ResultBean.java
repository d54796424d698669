package com.norratec.watch.bean;

/**
 * Envelope whose result is left as parsed JSON; its toString() gives the JSON text.
 */
public class ResultBean extends BaseBean {
	/**
	 * Untyped, so callers must cast or convert it before use.
	 */
	private Object result;

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
