/*
 * Applies the note filter chosen in a dialog. It dismisses the dialog, maps the clicked position
 * to a filterType code and a button label, and then re-sorts the members with sortMembers.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

final class NoteTypeDialogListener implements com.quavalia.bulter.system.widgets.OnDialogItemClickListener {
    private com.quavalia.bulter.route.activity.SendNoteActivity activity;

    NoteTypeDialogListener(com.quavalia.bulter.route.activity.SendNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(com.quavalia.bulter.system.widgets.PopupDialog dialog, int position, Object data) {
        dialog.dismiss();
        // Position to code: 0 gives 2 with the voice_notice label, 1 gives 0 with send_note, and 2
        // gives 1 with no_note. Any other position leaves filterType and the label unchanged, but
        // the members are still re-sorted with the current type.
        switch (position) {
            case 0:
                activity.filterType = 2;
                activity.filterButton.setText(activity.getString(R.string.voice_notice));
                break;
            case 1:
                activity.filterType = 0;
                activity.filterButton.setText(activity.getString(R.string.send_note));
                break;
            case 2:
                activity.filterType = 1;
                activity.filterButton.setText(activity.getString(R.string.no_note));
                break;
        }
        activity.sortMembers(activity.filterType);
    }
}
