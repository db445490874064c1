/*
 * Text watcher attached for a PersonView whose three callbacks all return without acting on the
 * text, so typing has no effect through it.
 */
package com.quavalia.bulter.tally.view;

import android.text.Editable;
import android.text.TextWatcher;

// PersonView的文本监听器，目前不做任何处理
final class PersonTextWatcher implements TextWatcher
{
    private PersonView personView;


    PersonTextWatcher(PersonView personView)
    {
        this.personView = personView;
    }


    @Override
    public final void afterTextChanged(Editable s)
    {

    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }
}
