/*
 * Keeps the SMS length tip in step with the editor text. Only afterTextChanged acts: it formats
 * the tip_sms_length string with the trimmed length and activity.maxLength.
 */
package com.quavalia.bulter.route.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavalia.bulter.R;

final class MsmEditTextWatcher implements TextWatcher {

    private MsmEditActivity activity;

    MsmEditTextWatcher(MsmEditActivity msmEditActivity) {
        this.activity = msmEditActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Leading and trailing spaces are not counted, so "  hi " gives 2.
        int curLength = s.toString().trim().length();
        activity.tipView.setText(String.format(activity
                .getString(R.string.tip_sms_length), curLength,
                activity.maxLength));
    }

}
