/*
 * Builds the photo picker's result. It joins the selected photo URLs into a comma-separated string
 * stored on the activity and compresses that string through ImageUtils. It then returns both
 * strings with RESULT_OK and finishes.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.callback.ImageUtils;

final class SelectPhotoResultRunnable implements Runnable
{

    private SelectPhotoActivity activity;

    SelectPhotoResultRunnable(SelectPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Reset first so that a second run rebuilds the list instead of appending to the previous
        // one.
        this.activity.selectedIds = "";
        for (Integer integer : this.activity.selectedPhotos.keySet())
        {
            // No comma goes before the first entry: selections "a" and "b" give "a,b", and one
            // selection gives "a". Order follows the map's key iteration.
            if (TextUtils.isEmpty(this.activity.selectedIds))
            {
                this.activity.selectedIds += this.activity.selectedPhotos.get(integer);
            }
            else
            {
                this.activity.selectedIds += "," + this.activity.selectedPhotos.get(integer);
            }
        }

        Intent intent = new Intent();
        String formatImgs = new ImageUtils().compressPaths(this.activity.selectedIds);
        // Both forms go back to the caller: the raw joined URLs under img_urls and the compressed
        // result under imgs.
        intent.putExtra(this.activity.getString(R.string.img_urls), this.activity.selectedIds);
        intent.putExtra(this.activity.getString(R.string.imgs), formatImgs);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
