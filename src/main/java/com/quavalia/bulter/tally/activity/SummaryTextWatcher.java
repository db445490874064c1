/*
 * Text watcher that keeps HotelsAddActivity's total current: after every edit of a watched field
 * it writes the value of sumInputs into totalText, so the total follows each keystroke. The
 * before-change and on-change callbacks do nothing.
 */
package com.quavalia.bulter.tally.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SummaryTextWatcher implements TextWatcher
{
    
    private HotelsAddActivity activity;
    
    SummaryTextWatcher(HotelsAddActivity hotelsAddActivity)
    {
        this.activity = hotelsAddActivity;
    }
    
    @Override
    public final void afterTextChanged(Editable editable)
    {
        activity.totalText.setText(activity.sumInputs());
    }
    
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        
    }
    
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        
    }
}
