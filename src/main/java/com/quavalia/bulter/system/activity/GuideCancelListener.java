/*
 * Cancel handler for the guide-info editor: it hides the soft keyboard through the title bar, then
 * finishes the activity without starting UpdateGuideTask.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

/**
 * 取消事件监听
 */
final class GuideCancelListener implements View.OnClickListener {

    /**
     * 主Activity
     */
    private UpdateGuideInfoActivity activity;

    /**
     * 构造函数
     */
    GuideCancelListener(UpdateGuideInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.titleView.hideSoftInput(false);
        activity.finish();
    }

}
