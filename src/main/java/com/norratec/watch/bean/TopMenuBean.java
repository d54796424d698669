/*
 * Plain pair of a label string and a clientRoute string, with getters and setters and no checks on
 * either.
 */
package com.norratec.watch.bean;

public class TopMenuBean {
	private String clientRoute;
	private String label;
	public String getClientRoute() {
		return clientRoute;
	}
	public String getLabel() {
		return label;
	}
	public void setClientRoute(String clientRoute) {
		this.clientRoute = clientRoute;
	}
	public void setLabel(String label) {
		this.label = label;
	}
}
