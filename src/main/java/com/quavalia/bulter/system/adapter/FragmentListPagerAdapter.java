/*
 * Pages a given list of fragments and uses each fragment's own view as the page object. Titles
 * come from a parallel array indexed by position, so the array needs at least as many entries as
 * there are fragments.
 */
package com.quavalia.bulter.system.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class FragmentListPagerAdapter extends PagerAdapter
{
	private FragmentManager fragmentManager;
	private List<Fragment> fragments;
	private String[] titles;

	public FragmentListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles)
	{
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
		this.titles = titles;
	}

	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(fragments.get(position).getView());
	}

	public int getCount()
	{
		return fragments.size();
	}

	public CharSequence getPageTitle(int position)
	{
		return titles[position];
	}

	public Object instantiateItem(ViewGroup container, int position)
	{
		Fragment fragment = fragments.get(position);
		// A fragment is added only once and without a container. destroyItem only detaches its
		// view, so later visits skip this block.
		if (!fragment.isAdded()) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(fragment, fragment.getClass().getSimpleName());
			transaction.commitAllowingStateLoss();
			// Runs the add at once, so getView() below already returns the created view.
			fragmentManager.executePendingTransactions();
		}

		// Skips addView while the view is still attached, because adding a view that already has a
		// parent throws.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}

		return fragment.getView();
	}

	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
