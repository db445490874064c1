/*
 * Hosts a tab strip over a pager of seven ReserveListFragment pages whose filters run from empty
 * to "5", titled from route_type_array. The constructor calls initViews, which sets every field
 * used later. onActivityResult reacts to a confirmed reserve-list result by removing the returned
 * order from the "0" page and reloading the "4" page and the unfiltered page, each only if it has
 * loaded.
 */
package com.quavalia.bulter.more.tabs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.more.list.ReserveListFragment;
import com.quavalia.bulter.system.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RouteTabLayout extends RelativeLayout {

    private Context context;
    private View contentView;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private String[] titles;
    private List<Fragment> fragments;

    /**
     * Direct handles to the unfiltered, "0" and "4" pages, the only pages onActivityResult
     * updates.
     */
    private ReserveListFragment defaultFragment;
    private ReserveListFragment firstFragment;
    private ReserveListFragment fifthFragment;

    public RouteTabLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        titles = this.context.getResources().getStringArray(R.array.route_type_array);

        fragments = new ArrayList<>();

        // With a null parent the inflated root loses its layout_ attributes and is added with
        // default RelativeLayout parameters.
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.widget_tab_route_layout, null);

        addView(contentView);

        tabLayout = (TabLayout) contentView.findViewById(R.id.main_tab_layout);
        viewPager = (ViewPager) contentView.findViewById(R.id.main_tab_viewpager);

        // Position n holds filter "n-1", with position 0 unfiltered; for example, tab 5 shows
        // filter "4".
        fragments.add(defaultFragment = new ReserveListFragment(context, ""));
        fragments.add(firstFragment = new ReserveListFragment(context, "0"));
        fragments.add(new ReserveListFragment(context, "1"));
        fragments.add(new ReserveListFragment(context, "2"));
        fragments.add(new ReserveListFragment(context, "3"));
        fragments.add(fifthFragment = new ReserveListFragment(context, "4"));
        fragments.add(new ReserveListFragment(context, "5"));

        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        // Needs an Activity context for getFragmentManager; otherwise the cast throws
        // ClassCastException.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(
                ((Activity) context).getFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The order bean is read only for a matching request code, RESULT_OK and non-null data.
        if (requestCode == ReserveListFragment.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Expects the order extra under key_orderinfo; its id selects the row that the
                    // "0" page removes.
                    OrderInfoBean bean = (OrderInfoBean) data.getSerializableExtra(
                            context.getString(R.string.key_orderinfo));

                    if (firstFragment.isLoaded()) {
                        firstFragment.removeItem(bean.getId());
                    }

                    if (this.fifthFragment.isLoaded()) {
                        this.fifthFragment.onPullToDownRefresh();
                    }

                    if (this.defaultFragment.isLoaded()) {
                        this.defaultFragment.onPullToDownRefresh();
                    }
                }
            }
        }
    }
}
