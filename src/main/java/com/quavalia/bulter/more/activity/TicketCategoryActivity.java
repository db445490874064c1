/*
 * Shows the ticket categories, with the located city in the title and a city picker. initData sets
 * up the list and adapter and creates TicketCategoryLoadTask with a progress dialog. It then
 * copies the location into cityCode and cityId and creates CityIdLoadTask. loadCityId creates
 * another CityIdLoadTask for callers in the package. Tasks, the picker callback and the listeners
 * share the package-visible fields categories, cityName, cityCode and cityId.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.DividedImageAdapter;
import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.more.bean.ScenicCategoryBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.CityPickerDialog;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

import java.util.ArrayList;

public class TicketCategoryActivity extends BaseActivity {

    String cityName;
    /**
     * Set to the located city name in initData; stays empty when none is known.
     */
    String cityCode = "";
    /**
     * Set to the located province in initData; stays empty when none is known.
     */
    String cityId = "";

    CityPickerDialog progressDialog;
    ScenicService dataManager;
    TitleView titleView;
    ArrayList<ScenicCategoryBean> categories;
    private ListView listView;

    DividedImageAdapter categoryAdapter;

    void loadCityId() {
        new CityIdLoadTask(this);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_ticket_category;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        categories = new ArrayList<ScenicCategoryBean>();
        dataManager = new ScenicService();
        progressDialog = new CityPickerDialog(this);

        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.ticket);

        listView = (ListView) findViewById(R.id.listCategory);

        categoryAdapter = new DividedImageAdapter(this, categories);
        listView.setAdapter(categoryAdapter);
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // Created before the city fields below are filled from the location.
        new TicketCategoryLoadTask(this, dialog);

        if (!AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            cityCode = TApplication.locationInfo.getLocationCity();
            cityId = TApplication.locationInfo.getLocationProvince();
        } else {
            AppUtils.showToast(this, getString(R.string.detect_city));
        }
        // Created after cityCode and cityId are set, whether or not a city was found.
        new CityIdLoadTask(this);
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        // The right button shows cityCode, and its text is replaced just below by unknown_city
        // when no city is located.
        titleView.setRightButtonTextWithListener(cityCode, new TicketCategoryClickListener(this));
        if (AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            titleView.setRightButtonText(getString(R.string.unknown_city));
        }
        titleView.showRightDrawable(R.drawable.icon_arrow_black);

        // City choices from the picker dialog go to TicketCategorySelectCallback.
        progressDialog.setCallback(new TicketCategorySelectCallback(this));

        listView.setOnItemClickListener(new TicketCategoryItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }
}
