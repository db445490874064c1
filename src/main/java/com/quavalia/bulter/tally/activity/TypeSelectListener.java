/*
 * Category picker handler for HotelsAddActivity: it shows the chosen category and switches which
 * of the payer and room sections are visible.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class TypeSelectListener implements OnDialogItemClickListener
{
    
    private HotelsAddActivity activity;
    
    TypeSelectListener(HotelsAddActivity hotelsAddActivity)
    {
        this.activity = hotelsAddActivity;
    }
    
    @Override
    public final void onItemClicked(PopupDialog dialog, int selection, Object data)
    {
        activity.categoryText.setText(activity.categories[selection]);
        // Matching is by text against the first three categories. Entry 0 shows rooms, entry 1
        // hides both, and entry 2 shows the payer section. Any other entry leaves both layouts as
        // they were, and if two entries share the same text the earlier branch wins.
        if (activity.categories[selection].equals(activity.categories[0]))
        {
            activity.payerLayout.setVisibility(View.GONE);
            activity.roomLayout.setVisibility(View.VISIBLE);
        }
        else if (activity.categories[selection].equals(activity.categories[1]))
        {
            activity.payerLayout.setVisibility(View.GONE);
            activity.roomLayout.setVisibility(View.GONE);
        }
        else if (activity.categories[selection].equals(activity.categories[2]))
        {
            activity.payerLayout.setVisibility(View.VISIBLE);
            activity.roomLayout.setVisibility(View.GONE);
        }
        
        dialog.dismiss();
    }
}
