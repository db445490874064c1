/*
 * Keeps the editor's counter label current. After each change it writes the trimmed text length
 * and activity.maxLength into the counter format string.
 */
package com.quavalia.bulter.route.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavalia.bulter.R;

final class SmsCompileTextWatcher implements TextWatcher {

	private SmsCompileActivity activity;

	SmsCompileTextWatcher(SmsCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming drops leading and trailing spaces from the count, e.g. "  hi " counts as 2.
		int count = s.toString().trim().length();
		activity.counterText.setText(String.format(activity.getString(R.string.SmsCompileActivity_024), count, activity.maxLength));
	}

}
