/*
 * Dialog callback that writes the clicked option into the type field, then closes the dialog. The
 * position indexes typeOptions: for example, position 2 shows typeOptions[2].
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ShoppingAddTypeSelectListener implements OnDialogItemClickListener
{

    private ShoppingAddActivity activity;

    ShoppingAddTypeSelectListener(ShoppingAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object obj)
    {
        this.activity.typeText.setText(this.activity.typeOptions[position]);
        dialog.dismiss();
    }
}
