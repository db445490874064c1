/*
 * Click handler for the clear action of a TallyRecordView. Each click builds a ClearRecordsTask
 * for that view on the application's shared thread pool.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import com.quavalia.bulter.system.interf.TApplication;

final class ClearClickListener implements View.OnClickListener
{
    private TallyRecordView owner;


    ClearClickListener(TallyRecordView owner)
    {
        this.owner = owner;
    }


    @Override
    public final void onClick(View v)
    {
        // 清除数据
        new ClearRecordsTask(owner, TApplication.threadPool);

    }
}
