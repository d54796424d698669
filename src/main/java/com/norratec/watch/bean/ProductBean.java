package com.norratec.watch.bean;

/**
 * A product entry of a product's details; no member is read.
 */
public class ProductBean {
}
