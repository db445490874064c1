/*
 * Pages a given list of prebuilt views and inserts each page at child index 0 of the container
 * rather than appending it.
 */
package com.quavalia.bulter.system.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class TopInsertPagerAdapter extends PagerAdapter
{
   private ArrayList<View> views;

   public TopInsertPagerAdapter(ArrayList<View> views)
   {
      this.views = views;
   }

   public void destroyItem(ViewGroup v, int position, Object o)
   {
      // Removes the list's view for this position rather than the passed object; both are the same
      // view, since instantiateItem returns it.
      v.removeView(views.get(position));
   }

   public int getCount()
   {
      return views.size();
   }

   public Object instantiateItem(ViewGroup v, int position)
   {
      v.addView(views.get(position), 0);
      return views.get(position);
   }

   public boolean isViewFromObject(View v, Object o)
   {
      return v == o;
   }
}
