/*
 * Puts the title bar into search mode on click by showing its right text view and taking the left
 * icon button out of the layout with GONE.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

final class AcademySearchSwitchListener implements View.OnClickListener {
    //切换到搜索模式
    private AcademySearchActivity activity;

    AcademySearchSwitchListener(AcademySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.titleView.getRightTextView().setVisibility(View.VISIBLE);
        activity.titleView.getLeftIconButton().setVisibility(View.GONE);
    }
}
