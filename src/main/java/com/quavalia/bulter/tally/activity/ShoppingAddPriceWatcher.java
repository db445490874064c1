/*
 * Text watcher that recomputes the displayed total after each edit. Only afterTextChanged acts,
 * setting totalText from the activity's calculateTotal.
 */
package com.quavalia.bulter.tally.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ShoppingAddPriceWatcher implements TextWatcher
{

    private ShoppingAddActivity activity;

    ShoppingAddPriceWatcher(ShoppingAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Runs after every change, including deletions that leave the field empty.
        this.activity.totalText.setText(this.activity.calculateTotal());
    }
}
