/*
 * Connects a letter index to the member list. onAction hides the letter overlay, and
 * onActionWithValue shows the touched letter and jumps the list to that letter's stored position.
 */
package com.quavalia.bulter.route.activity;

final class SearchResultListener implements com.quavalia.bulter.system.interf.ActionCallback {
    private com.quavalia.bulter.route.activity.ListManagementActivity activity;

    SearchResultListener(com.quavalia.bulter.route.activity.ListManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.emptyText.setVisibility(android.view.View.GONE);
    }

    @Override
    public final void onActionWithValue(String letter) {
        activity.emptyText.setVisibility(android.view.View.VISIBLE);
        activity.emptyText.setText(letter);
        if (activity.memberAdapter.indexMap.containsKey(letter)) {
            // indexMap positions do not count header rows, so the header count is added; for
            // example, position 5 with one header selects row 6. A letter missing from the map
            // only shows the overlay.
            activity.listView.setSelection(activity.memberAdapter.indexMap.get(letter).intValue() + activity.listView.getHeaderViewsCount());
        }
    }
}
