/*
 * Ties RegisterActivity's four input fields to updateButtonState. beforeTextChanged and
 * onTextChanged are empty, so only completed edits trigger it.
 */
package com.quavalia.bulter.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * After any edit, re-runs RegisterActivity.updateButtonState with all four trimmed fields, so one
 * instance can watch every field.
 */
final class RegisterTextWatcher implements TextWatcher {
	private RegisterActivity activity;

	RegisterTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored, so this constructor does the same as the one-argument one.
	 */
	RegisterTextWatcher(RegisterActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Values are trimmed, so whitespace-only input reaches updateButtonState as an empty
		// string.
		RegisterActivity.updateButtonState(
				this.activity,
				this.activity.phoneEdit.getText().toString().trim(),
				this.activity.passwordEdit.getText().toString().trim(),
				this.activity.confirmPasswordEdit.getText().toString().trim(),
				this.activity.nameEdit.getText().toString().trim());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
