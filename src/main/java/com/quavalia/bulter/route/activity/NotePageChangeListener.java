/*
 * Keeps SendNoteActivity.currentPage in step with the pager's selected page; NoteTabClickListener
 * reads that value to pick the list to toggle. When the activity has members, it also refreshes
 * page status. Scroll callbacks are ignored.
 */
package com.quavalia.bulter.route.activity;

final class NotePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    private com.quavalia.bulter.route.activity.SendNoteActivity activity;

    NotePageChangeListener(com.quavalia.bulter.route.activity.SendNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        // With no members, refreshPageStatus is skipped and only currentPage changes.
        if (activity.allMembers.size() > 0) {
            com.quavalia.bulter.route.activity.SendNoteActivity.refreshPageStatus(activity);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
