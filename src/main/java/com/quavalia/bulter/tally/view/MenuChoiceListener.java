/*
 * Dialog-item handler for the record view's main menu. It closes the dialog and hands the clicked
 * position to a MenuActionRunnable run through TaskExecutor.
 */
package com.quavalia.bulter.tally.view;

import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class MenuChoiceListener implements OnDialogItemClickListener
{
    /**
     * Package-visible so MenuActionRunnable can reach the record view through it.
     */
    final TallyRecordView owner;


    MenuChoiceListener(TallyRecordView owner)
    {
        this.owner = owner;
    }


    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object extraData)
    {

        dialog.dismiss();
        TaskExecutor.execute(new MenuActionRunnable(this, position));

    }
}
