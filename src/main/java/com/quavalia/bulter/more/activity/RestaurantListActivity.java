/*
 * Shows a pull-to-refresh list of restaurants for the located city, with a district filter popup.
 * initData creates the services, lists and adapter and reads the city from
 * TApplication.locationInfo. When a city is known, it opens a progress dialog and creates
 * RestaurantCityTask. loadAreas and loadRestaurants create ScenicSpotTask and RestaurantListTask
 * for callers in this package. Tasks and listeners share state through package-visible fields such
 * as restaurants, districtNames, pageIndex, cityName and cityId.
 */
package com.quavalia.bulter.more.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.PhotoDetailAdapter;
import com.quavalia.bulter.more.adapter.SelectableStringAdapter;
import com.quavalia.bulter.more.api.RestaurantService;
import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.more.bean.RestaurantBean;
import com.quavalia.bulter.more.bean.ScenicSpotBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.CityPickerDialog;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import common.AppUtils;

import java.util.ArrayList;

public class RestaurantListActivity extends BaseActivity implements OnRefreshListener {

    TitleView titleView;
    ImageView arrowIcon;
    TextView selectedText;

    PullToRefreshListView restaurantList;
    PhotoDetailAdapter restaurantAdapter;

    CityPickerDialog progressDialog;
    /**
     * Created once in initData and passed to restaurantAdapter as its data list.
     */
    ArrayList<RestaurantBean> restaurants;

    /**
     * Paging starts at 1. onPullToDownRefresh puts it back to 1; onPullToUpRefresh leaves it unchanged.
     */
    int pageIndex = 1;
    /**
     * Empty until initData copies the located city name into it; stays empty when no city is
     * located.
     */
    String cityName = "";
    String cityCode;
    ScenicService dataManager;

    ArrayList<String> districtNames;
    ArrayList<ScenicSpotBean> restaurantTypes;
    String searchKeyword;
    /**
     * initData fills this from the located province, not the city; it stays empty when no city is
     * located.
     */
    String cityId = "";
    int sortIndex = 0;

    private RelativeLayout popupContentView;
    private ListView popupListView;
    SelectableStringAdapter popupAdapter;
    PopupWindow popupWindow;

    private View filterAnchor;
    private RelativeLayout selectorLayout;

    RestaurantService dataHelper;

    SweetAlertDialog sweetDialog;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_restaurant_list;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        sweetDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog = new CityPickerDialog(this);
        restaurants = new ArrayList<RestaurantBean>();
        dataManager = new ScenicService();
        districtNames = new ArrayList<String>();
        restaurantTypes = new ArrayList<ScenicSpotBean>();
        dataHelper = new RestaurantService();

        // Both city fields are taken only when a city name is present; otherwise cityName and
        // cityId keep their empty defaults.
        if (!AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            cityName = TApplication.locationInfo.getLocationCity();
            cityId = TApplication.locationInfo.getLocationProvince();
        }

        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.hotel_restaurant);

        filterAnchor = findViewById(R.id.viewFilterAnchor);
        arrowIcon = (ImageView) findViewById(R.id.imageArrow);
        selectorLayout = (RelativeLayout) findViewById(R.id.layoutSelector);
        selectedText = (TextView) findViewById(R.id.textSelected);

        restaurantList = (PullToRefreshListView) findViewById(R.id.listRestaurant);
        ((ListView) restaurantList.getRefreshableView()).setDividerHeight(getResources().getDimensionPixelSize(R.dimen.project_base_info_line_height));
        restaurantAdapter = new PhotoDetailAdapter(this, restaurants);
        restaurantList.setOnRefreshListener(this);
        ((ListView) restaurantList.getRefreshableView()).setAdapter(restaurantAdapter);

        // Without a located city no request is started here; only the detect_city toast is shown.
        if (AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            AppUtils.showToast(this, getString(R.string.detect_city));
        } else {
            showLoading();
        }
    }

    /**
     * The progress dialog cannot be dismissed by touching outside it, and RestaurantCityTask is
     * created with this activity after it appears.
     */
    final void showLoading() {
        sweetDialog.setTitleText(getString(R.string.loading));
        sweetDialog.setCanceledOnTouchOutside(false);
        sweetDialog.show();
        new RestaurantCityTask(this);
    }

    void loadAreas() {
        new ScenicSpotTask(this);
    }

    void loadRestaurants() {
        new RestaurantListTask(this);
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        // The right title button shows the located city and opens the filter through
        // RestaurantFilterClickListener. When there is no city, its text is replaced just below by
        // unknown_city.
        titleView.setRightButtonTextWithListener(TApplication.locationInfo.getLocationCity(), new RestaurantFilterClickListener(this));
        titleView.showRightDrawable(R.drawable.icon_arrow_black);
        if (AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            titleView.setRightButtonText(getString(R.string.unknown_city));
        }
        // City choices from the picker dialog are handled by RestaurantPickerCallback.
        progressDialog.setCallback(new RestaurantPickerCallback(this));
        // Taps on the selector layout reach onClick below, which opens the district popup.
        selectorLayout.setOnClickListener(this);
        ((ListView) restaurantList.getRefreshableView()).setOnItemClickListener(new RestaurantItemClickListener(this));
    }

    @Override
    public final void onPullToDownRefresh() {
        // Reset before creating the task so a pull-down requests page 1 again.
        pageIndex = 1;
        new RestaurantListTask(this);
    }

    @Override
    public final void onPullToUpRefresh() {
        // pageIndex is not touched here, so the new task sees whatever page value the field
        // already holds.
        new RestaurantListTask(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutSelector:
                LogUtils.debug("showWindow------0");
                View view = filterAnchor;
                final TextView selectedView = selectedText;

                // The arrow switches to the down icon as the popup opens.
                arrowIcon.setImageResource(R.drawable.arrow_down);
                // The popup content, its adapter and the window are all built anew on every tap.
                popupContentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popup_course_arrangement, null);

                popupListView = (ListView) popupContentView.findViewById(R.id.list);
                // The adapter receives the district names and the trimmed text currently shown in
                // selectedText.
                popupAdapter = new SelectableStringAdapter(this, districtNames, selectedText.getText().toString().trim());
                popupListView.setAdapter(popupAdapter);
                popupWindow = new PopupWindow(view);
                // Width copies the list's current width, which is 0 if the list has not been laid
                // out yet.
                popupWindow.setWidth(restaurantList.getWidth());
                popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                // A non-null background plus outside-touchable and focusable lets a tap outside
                // the window or the back key dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setContentView(popupContentView);

                // Drops down directly under filterAnchor with no offset.
                popupWindow.showAsDropDown(view, 0, 0);

                popupWindow.setOnDismissListener(new RestaurantPopupDismissListener(this));
                // The item listener gets this activity and the selectedText view.
                popupListView.setOnItemClickListener(new RestaurantPopupItemListener(this, selectedView));
                break;
        }
    }
}
