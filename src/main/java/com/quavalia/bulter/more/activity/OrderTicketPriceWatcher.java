/*
 * Recomputes an order total whenever the quantity field changes. The quantity is multiplied by the
 * unit price kept in the total view's hint, and the product becomes the total view's text. Only
 * afterTextChanged does anything; the other two callbacks are empty.
 */
package com.quavalia.bulter.more.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import common.AppUtils;

final class OrderTicketPriceWatcher implements TextWatcher {
	private TextView totalText;
	private EditText amountEdit;

	/**
	 * The activity argument is not stored.
	 */
	public OrderTicketPriceWatcher(OrderTicketHandleActivity activity, EditText amountEdit, TextView totalText) {
		this.amountEdit = amountEdit;
		this.totalText = totalText;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Both texts are trimmed before parsing, so a quantity of " 3 " with hint "25" shows "75".
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// An empty quantity clears the total rather than showing zero.
		if (AppUtils.isEmpty(amountEdit.getText().toString().trim())) {
			totalText.setText("");
		} else {
			// the hint of the total view holds the unit price
			totalText.setText((Integer.parseInt(amountEdit
					.getText().toString().trim())
					* Integer.parseInt(totalText.getHint().toString()
							.trim())) + "");
		}
	}
}
