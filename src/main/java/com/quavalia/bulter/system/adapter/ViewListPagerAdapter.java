/*
 * Pages a given list of prebuilt views, appending each one to the pager and returning the view
 * itself as the page object.
 */
package com.quavalia.bulter.system.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {
   private ArrayList<View> views;

   public ViewListPagerAdapter(ArrayList<View> views) {
      this.views = views;
   }

   public void destroyItem(ViewGroup view, int position, Object object) {
      ViewPager pager = (ViewPager) view;
      pager.removeView(views.get(position));
   }

   public int getCount() {
      return views.size();
   }

   /**
    * PagerAdapter's ViewGroup overload delegates to this View version. The container is cast to
    * ViewPager, so it must be one, and a view that still has a parent makes addView throw.
    */
   public Object instantiateItem(View view, int position) {
      ViewPager pager = (ViewPager) view;
      pager.addView(views.get(position));
      return views.get(position);
   }

   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }
}
