/*
 * On click, shows a number dialog seeded with the activity's current count, writes that count into
 * the hint text through the counter_total format, then resets the count to zero and shows it on
 * the count button.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.common.util.DensityUtil;
import com.quavalia.bulter.R;

final class CounterClickListener implements View.OnClickListener {
    private CounterActivity activity;

    CounterClickListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DensityUtil.showNumberDialog(activity, activity.getString(R.string.counter_set_title), 0, activity.getString(R.string.counter_set_cancel), activity.count);
        activity.hintText.setText(String.format(activity.getString(R.string.counter_total), activity.count));
        // The reset comes after the hint is set so the hint keeps the old total; a count of 5 puts
        // 5 in the hint and then 0 on the button.
        activity.count = 0;
        activity.countButton.setText(String.valueOf(activity.count));
    }
}
