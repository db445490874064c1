/*
 * Keeps a total field in step with a count field. After each edit, it multiplies the count by the
 * number in the total field's hint, and it blanks the total when the count is empty.
 */
package com.quavalia.bulter.more.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import common.AppUtils;

final class TotalPriceWatcher implements TextWatcher {

    private EditText countEdit;
    private TextView totalText;

    /**
     * The activity argument is accepted but not stored.
     */
    public TotalPriceWatcher(OrderFoodHandleActivity orderFoodHandleActivity, EditText editText, TextView resultText) {
        countEdit = editText;
        totalText = resultText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (AppUtils.isEmpty(countEdit.getText().toString().trim())) {
            totalText.setText("");
        } else {
            // The hint holds the unit price, so a count of 3 with hint "25" shows "75". Both texts
            // must parse as whole numbers.
            totalText.setText(
                    "" + (Integer.parseInt(countEdit.getText().toString().trim()) * Integer.parseInt(totalText.getHint().toString().trim())));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
