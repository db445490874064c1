/*
 * Supplies a ViewPager with InformationListFragment pages and their tab titles from two parallel
 * lists. Page count comes from the fragment list alone, and titles are read at the same index.
 */
package com.quavalia.bulter.more.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavalia.bulter.more.list.InformationListFragment;

import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
	private List<InformationListFragment> fragments;
	private List<String> titles;
	public TabPagerAdapter(FragmentManager fm,
			List<InformationListFragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		// Only the fragment list sets the count, so the title list needs at least as many entries.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A title list shorter than the fragment list makes this throw IndexOutOfBoundsException
		// for the extra pages.
		return titles.get(position);
	}

}
