/*
 * Loads routes for whichever page the SelectRouteActivity pager lands on. onPageSelected casts the
 * entry in fragments at that position to RouteListFragment and calls loadRoutes, so each entry in
 * fragments must be a RouteListFragment, in page order.
 */
package com.quavalia.bulter.route.activity;

import android.support.v4.view.ViewPager;

import com.quavalia.bulter.route.rollcall.RouteListFragment;

final class SelectRoutePageChangeListener implements ViewPager.OnPageChangeListener {

    private SelectRouteActivity activity;

    SelectRoutePageChangeListener(SelectRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        RouteListFragment routeListFragment = (RouteListFragment) this.activity.fragments
                .get(position);
        routeListFragment.loadRoutes();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

}
