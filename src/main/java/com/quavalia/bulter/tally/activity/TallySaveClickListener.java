/*
 * Save button handler on the tally edit screen. Once validateInput passes, it either builds a new
 * record and starts SaveTallyTask, or updates the record being edited and starts TallyUpdateTask.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.tally.bean.GenericStringBean;

final class TallySaveClickListener implements View.OnClickListener
{

    private TallyCompileActivity activity;

    TallySaveClickListener(TallyCompileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (this.activity.validateInput())
        {
            if (activity.record == null)
            {
                // A new record gets the content, the current time as a millisecond string and the
                // guide id. Its first value stays unset here.
                activity.record = new GenericStringBean();
                activity.record.setFourthValue(activity.contentEdit.getText().toString());
                activity.record.setThirdValue("" + TimeUtils.now());
                activity.record.setSecondValue(TApplication.locationInfo.getGuideId());
                new SaveTallyTask(this.activity, TApplication.threadPool, activity.record);
            }
            else
            {
                // Editing rewrites both content and time, so the stored time becomes the moment of
                // this save.
                activity.record.setFourthValue(activity.contentEdit.getText().toString());
                activity.record.setThirdValue("" + TimeUtils.now());
                new TallyUpdateTask(this.activity, TApplication.threadPool, activity.record);
            }
        }
        // The keyboard is hidden whether or not validation passed.
        this.activity.titleView.hideSoftInput(false);
    }
}
