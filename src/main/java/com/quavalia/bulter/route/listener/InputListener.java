package com.quavalia.bulter.route.listener;

/**
 * Receives the two texts of a key/value input panel when it is confirmed.
 */
public interface InputListener {

	void onInput(String key, String value);
}
