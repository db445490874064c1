/*
 * Single-method interface whose validate method returns a boolean.
 */
package com.quavalia.bulter.system.widgets;

public interface ValidationCallback {
     boolean validate();
}
