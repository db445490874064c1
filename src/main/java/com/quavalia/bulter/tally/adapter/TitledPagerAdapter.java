/*
 * Serves a fixed list of caller-built views as ViewPager pages, adding each view to the pager's
 * container as it pages in and removing it as it pages out, with titles read by the same index.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages are the caller's prebuilt views in list order; titles[i] names page i for the tab strip.
 */
public final class TitledPagerAdapter extends PagerAdapter {
	private String[] titles;
	private ArrayList<View> views;

	public TitledPagerAdapter(String[] titles, Context context, ArrayList<View> views) {
		this.titles = titles;
		this.views = views;
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The view itself is returned as the page key, which is why isViewFromObject compares by
		// identity; titles needs at least as many entries as views.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
