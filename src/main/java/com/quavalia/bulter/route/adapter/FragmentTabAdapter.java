/*
 * ViewPager adapter whose pages are the root views of a fixed list of RouteListFragments, with
 * titles from a parallel list at the same index. instantiateItem attaches each fragment to the
 * FragmentManager once, then places its view in the pager. destroyItem only detaches the view, so
 * the fragment and its state survive paging away and back.
 */
package com.quavalia.bulter.route.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.route.rollcall.RouteListFragment;

import java.util.List;

/**
 * 
 * Description: 用于Tab+Fragment+ViewPager的适配器。
 * 
 * 
 */
public final class FragmentTabAdapter extends PagerAdapter {

	private List<RouteListFragment> fragments;// 每个Fragment对应一个Page
	private FragmentManager fragmentManager;
	/**
	 * Must hold a title for every fragment index.
	 */
	private List<String> titles;

	public FragmentTabAdapter(FragmentManager fragmentManager,
			List<RouteListFragment> fragments, List<String> titles) {
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 获取一个Fragment放到容器中
		Fragment fragment = fragments.get(position);
		if (!fragment.isAdded()) {// 如果fragment还没有added
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// Added without a container id; the fragment still creates its view, which this
			// adapter inserts into the pager itself.
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commitAllowingStateLoss();
			// Runs the add at once so getView() returns the created view on the next line.
			fragmentManager.executePendingTransactions();
		}

		// A view can have only one parent; this skips adding a view the pager still holds.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}
		return fragment.getView();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Page identity works because instantiateItem returns the fragment's view itself.
		return view == object;
	}

}
