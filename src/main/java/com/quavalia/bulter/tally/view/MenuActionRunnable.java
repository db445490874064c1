/*
 * Runnable that carries out one choice from the record view's main menu by opening
 * AddAccountPaperActivity for a result with the view's records. Choice 0 passes share type 1,
 * choice 1 passes share type 2, and any other choice does nothing.
 */
package com.quavalia.bulter.tally.view;

import android.os.Bundle;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.activity.AddAccountPaperActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

final class MenuActionRunnable implements Runnable
{
    /**
     * The listener that created this runnable; its owner field gives the TallyRecordView whose
     * context and records are used.
     */
    private MenuChoiceListener owner;
    /**
     * Index of the clicked menu entry, taken from the dialog position.
     */
    private int choice;


    MenuActionRunnable(MenuChoiceListener owner, int choice)
    {
        this.owner = owner;
        this.choice = choice;
    }


    @Override
    public final void run()
    {
        switch (choice)
        {
        case 0:
            Bundle bundle = new Bundle();
            bundle.putSerializable(owner.owner.context.getString(R.string.tally_share_list), owner.owner.records);
            bundle.putInt(owner.owner.context.getString(R.string.tally_share_type), 1);
            AppUtils.openActivityForResult(owner.owner.context, AddAccountPaperActivity.class, bundle,
                    RenderAccountActivity.requestCode);
            break;

        case 1:
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable(owner.owner.context.getString(R.string.tally_share_list), owner.owner.records);
            bundle2.putInt(owner.owner.context.getString(R.string.tally_share_type), 2);
            AppUtils.openActivityForResult(owner.owner.context, AddAccountPaperActivity.class, bundle2,
                    RenderAccountActivity.requestCode);
            break;
        default:
            break;
        }
    }
}
