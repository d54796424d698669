/*
 * Pairs one letter string with one BrandBean. The two-argument constructor is the only one, so
 * every instance is built with both values given, though either may be null.
 */
package com.norratec.watch.bean;

import java.io.Serializable;

public class Content implements Serializable {
    private static final long serialVersionUID = 3943809472114326409L;
    private String letter;
    private BrandBean brand;
    
    public Content(String letter, BrandBean brand) {
		this.letter = letter;
		this.brand = brand;
	}
    
    public BrandBean getBrand() {
		return brand;
	}
    public String getLetter() {
		return letter;
	}
    public void setBrand(BrandBean brand) {
		this.brand = brand;
	}
    public void setLetter(String letter) {
		this.letter = letter;
	}
}
