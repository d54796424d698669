package com.norratec.watch.bean;

/**
 * A watch label entry; no member is read.
 */
public class WatchLabelBean {
}
