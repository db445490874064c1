/*
 * Acts on the index picked in OptionClickListener's dialog: 0 starts a camera capture into
 * TApplication.tempCameraPath, 1 opens PhotoAlbumActivity under request code 2, and any other
 * index does nothing.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Bundle;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.callback.ImageUtils;

import common.AppUtils;

final class OptionRunnable implements Runnable
{
    
    private OptionClickListener listener;
    private int index;
    
    OptionRunnable(OptionClickListener optionClickListener, int index)
    {
        this.listener = optionClickListener;
        this.index = index;
    }
    
    @Override
    public final void run()
    {
        switch (index)
        {
            case 0:
                ImageUtils.capturePhoto(listener.activity, TApplication.tempCameraPath);
                break;
            case 1:
                Bundle bundle = new Bundle();
                // The album gets 15 minus the current accountList size under the availableCount
                // key; for example, 4 entries leave 11. Nothing clamps it, so more than 15 entries
                // give a negative count.
                int availableCount = 15 - listener.activity.accountList.size();
                bundle.putInt(listener.activity.getString(R.string.addaccountpaper_availableCount), availableCount);
                AppUtils.startActivityForResult(listener.activity,
                        PhotoAlbumActivity.class,
                        bundle,
                        2);
                break;
        }
    }
}
