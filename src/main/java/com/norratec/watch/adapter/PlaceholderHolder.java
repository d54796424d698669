/*
 * Declares an empty class with no fields or methods.
 */
package com.norratec.watch.adapter;

class PlaceholderHolder {
}
