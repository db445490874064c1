/*
 * Shows a fixed list of TallyListFragment pages in a ViewPager, using each fragment's own view as
 * the page object. instantiateItem adds a fragment to the FragmentManager the first time it is
 * needed, then attaches its view to the pager. destroyItem only detaches the view, so the fragment
 * stays added and keeps its view for the next visit.
 */
package com.quavalia.bulter.tally.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.tally.ui.TallyListFragment;

import java.util.List;

public final class PagerFragmentAdapter extends PagerAdapter {
	private List<TallyListFragment> fragments;
	private FragmentManager fragmentManager;
    private List<String> titles;

	public PagerFragmentAdapter(FragmentManager fragmentmanager,
			List<TallyListFragment> fragmentList, List<String> titleList) {
		this.fragmentManager = fragmentmanager;
		this.fragments = fragmentList;		
        this.titles = titleList;
	}
	
    @Override
	public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		viewgroup.removeView(((Fragment) fragments.get(i)).getView());
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

    @Override
    public final CharSequence getPageTitle(int i)
    {
        // Titles come from a parallel list, which needs at least as many entries as there are
        // fragments.
        return titles.get(i);
    }

    @Override
	public final Object instantiateItem(ViewGroup viewgroup, int i) {
		FragmentTransaction fragmenttransaction;
		Fragment fragment = (Fragment) fragments.get(i);
		if (!fragment.isAdded()) {
			fragmenttransaction = fragmentManager.beginTransaction();
			// executePendingTransactions runs the add at once so getView below returns a created
			// view, not null. commitAllowingStateLoss lets the add go through even after state has
			// been saved.
			fragmenttransaction.add(fragment, fragment.getClass()
					.getSimpleName());
			fragmenttransaction.commitAllowingStateLoss();
			fragmentManager.executePendingTransactions();
		}
		// Checking the parent avoids adding a view that is still attached, which would throw
		// IllegalStateException.
		if (fragment.getView().getParent() == null) {
			viewgroup.addView(fragment.getView());
		}
		return fragment.getView();
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
