/*
 * Click handler for the empty-state area of a TallyRecordView that shows a bottom-anchored list of
 * the tally_main_menu entries and routes the chosen entry to a MenuChoiceListener.
 */
package com.quavalia.bulter.tally.view;

import android.view.Gravity;
import android.view.View;

import common.AppUtils;
import com.quavalia.bulter.R;

final class ShowMenuClickListener implements View.OnClickListener
{
    private TallyRecordView owner;


    ShowMenuClickListener(TallyRecordView owner)
    {
        this.owner = owner;
    }


    @Override
    public final void onClick(View v)
    {
        AppUtils.showList(owner.context, null, owner.getResources().getStringArray(R.array.tally_main_menu),
                Gravity.BOTTOM, null, new MenuChoiceListener(owner));
    }
}
