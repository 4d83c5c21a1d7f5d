/*
 * Declares an empty public class with no fields or methods.
 */
package com.zaltaza.wisdom.message.activity;

public class EmptyMarker {
}
