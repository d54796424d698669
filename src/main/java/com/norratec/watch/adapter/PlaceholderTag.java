/*
 * Declares an empty package-private class with no fields or behaviour.
 */
package com.norratec.watch.adapter;

class PlaceholderTag {

}
