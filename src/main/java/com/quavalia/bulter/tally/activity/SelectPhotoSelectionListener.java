/*
 * Keeps SelectPhotoActivity.selectedPhotos in step with each photo's checked flag, keyed by list
 * position with the photo URL as value. After every change it updates hasSelection and the title.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.tally.adapter.SelectionListener;

final class SelectPhotoSelectionListener implements SelectionListener
{

    private SelectPhotoActivity activity;

    SelectPhotoSelectionListener(SelectPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(int position)
    {
        // A checked item adds or replaces its URL at its position, and an unchecked item removes
        // that position. Removing a key that is absent changes nothing.
        if (this.activity.photoList.get(position).isChecked())
        {
            this.activity.selectedPhotos.put(Integer.valueOf(position),
                    this.activity.photoList.get(position).getPhotoUrl());
        }
        else
        {
            this.activity.selectedPhotos.remove(Integer.valueOf(position));
        }

        // An empty map restores the default title and clears hasSelection, which makes the confirm
        // button show a prompt instead of returning.
        if (this.activity.selectedPhotos.size() == 0)
        {
            this.activity.hasSelection = false;
            this.activity.titleView.setTitle(this.activity.defaultTitle);
        }
        else
        {
            this.activity.hasSelection = true;
            this.activity.titleView.setTitle(
                    " (" + this.activity.adapter.photos.size() + "/" + SelectPhotoActivity.MAX_SELECT + ")");
        }
    }
}
