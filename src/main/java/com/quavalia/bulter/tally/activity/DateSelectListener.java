/*
 * Checks a picked date against today. It either rejects the date with a toast or returns it to the
 * caller of DateSelectActivity as RESULT_OK, with the bean's text under the summary_date key.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.DateBean;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.widgets.OnDateSelectedListener;

import common.AppUtils;

final class DateSelectListener implements OnDateSelectedListener
{
    
    private DateSelectActivity activity;
    
    DateSelectListener(DateSelectActivity dateSelectActivity)
    {
        this.activity = dateSelectActivity;
    }
    
    @Override
    public final void onDateSelected(DateBean dateBean)
    {
        // Both dates become integers, so a plain comparison orders them by day when the stripped
        // bean text has the same eight-digit yyyyMMdd shape; parseInt throws if other characters
        // remain.
        int nowValue = Integer.parseInt(TimeUtils.formatNow("yyyyMMdd"));
        int newValue = Integer.parseInt(dateBean.toString().replace("-", ""));
        if (newValue > nowValue)
        {
            AppUtils.showToast(activity, activity.getString(R.string.toast_othersadd_datecheck));
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.summary_date), dateBean.toString());
            // -1 is Activity.RESULT_OK, and it is set before finish() so the caller receives the
            // intent.
            activity.setResult( -1, intent);
            activity.finish();
        }
    }
}
