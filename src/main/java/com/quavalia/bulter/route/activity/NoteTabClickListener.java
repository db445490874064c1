/*
 * Toggles select-all on the list shown on the current page. Pages map to lists as 0 to listAll, 1
 * to listTwo, 2 to listThree and 3 to listOne; any other currentPage value does nothing.
 */
package com.quavalia.bulter.route.activity;

final class NoteTabClickListener implements android.view.View.OnClickListener {
    private com.quavalia.bulter.route.activity.SendNoteActivity activity;

    NoteTabClickListener(com.quavalia.bulter.route.activity.SendNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (activity.currentPage) {
            case 0:
                activity.listAll.toggleSelectAll();
                break;
            case 1:
                activity.listTwo.toggleSelectAll();
                break;
            case 2:
                activity.listThree.toggleSelectAll();
                break;
            case 3:
                activity.listOne.toggleSelectAll();
                break;
        }
    }
}
