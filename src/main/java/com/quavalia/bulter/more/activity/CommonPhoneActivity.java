/*
 * Shows the common phone numbers for a city in a letter-indexed list. initData creates the phones
 * list shared with IndexedListAdapter. When the app's location info has a city, initData also
 * records city and province and creates a FetchPhoneTask. initListeners puts that city on the
 * title bar's right button and attaches the city picker callback and the letter index.
 * showPhoneChoices, loadCityPhones and dialNumber are package-visible helpers for picking among
 * numbers, reloading for a chosen city and opening the dialer.
 */
package com.quavalia.bulter.more.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.IndexedListAdapter;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.TelBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.CityPickerDialog;
import com.quavalia.bulter.system.view.LetterIndexView;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.PopupDialog;

import java.util.ArrayList;

/**
 * 常用电话类
 */
public class CommonPhoneActivity extends BaseActivity {

    TitleView titleView;
    private LinearLayout searchLayout;
    ListView listView;
    private LetterIndexView letterIndexView;
    TextView emptyText;
    TextView suggestionText;
    IndexedListAdapter adapter;
    /**
     * Backing list of IndexedListAdapter; change it in place so the adapter sees updates.
     */
    ArrayList<TelBean> phones;



    /**
     * Empty until a located city is found, and stays empty when the location info has no city.
     */
    String currentCity = "";//当前城市
    String currentLocation = "";

    ApiService apiService;

    CityPickerDialog cityPicker;

    /**
     * 弹出号码选择框
     */
    void showPhoneChoices(String[] numbers) {
        PopupDialog dialog = new PopupDialog(this);
        // The dialog and its listener receive the same numbers array.
        dialog.showChoiceSimple(numbers, getString(R.string.call), -1, new PhoneChoiceDialogListener(this, numbers));
        dialog.show();
    }

    /**
     * 加载所选城市的电话
     */
    void loadCityPhones(String city) {
        // The progress dialog is created here and passed to LoadPhoneTask along with the city;
        // this method does not show it.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        new LoadPhoneTask(this, dialog, city);
    }

    /**
     * 打开拨号界面
     */
    void dialNumber(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
        // example, 110 becomes the URI tel:110.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_common_phone;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        apiService = new ApiService();
        phones = new ArrayList<TelBean>();

        cityPicker = new CityPickerDialog(this); //城市选择控件

        titleView = (TitleView) findViewById(R.id.title_bar);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        listView = (ListView) findViewById(R.id.common_phone_list);
        letterIndexView = (LetterIndexView) findViewById(R.id.letter_index_view);
        emptyText = (TextView) findViewById(R.id.empty_text);
        suggestionText = (TextView) findViewById(R.id.suggestion_text);
        adapter = new IndexedListAdapter(this, phones);
        listView.setAdapter(adapter);

        titleView.setTitle(R.string.title_commmon_phone);

        // Without a located city, nothing is fetched here and phones stays empty.
        if (!AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            currentCity = TApplication.locationInfo.getLocationCity();
            currentLocation = TApplication.locationInfo.getLocationProvince();
            new FetchPhoneTask(this);
        }
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        titleView.showRightDrawable(R.drawable.contact_more);
        // The button shows the located city; when that is empty, the next lines replace it with a
        // hint text.
        titleView.setRightButtonTextWithListener(TApplication.locationInfo.getLocationCity(), new CommonPhoneClickListener(this));
        if (AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            titleView.setRightButtonText(getString(R.string.text_item_hint));
        }
        cityPicker.setCallback(new PhoneSelectCallback(this));


        // The letter index is made visible and styled here, and SuggestionListener receives its
        // letter events.
        letterIndexView.setVisibility(View.VISIBLE);
        letterIndexView.setLetterListener(new SuggestionListener(this));
        letterIndexView.setHighlightColor(R.color.title_bar_bg);
        letterIndexView.setTextColor2(R.color.cover_text_color2);
        letterIndexView.setLettersBold();

        searchLayout.setOnClickListener(new SearchClickListener(this));
        listView.setOnItemClickListener(new PhoneItemClickListener(this));

    }

    @Override
    public void onClick(View v) {
    }
}
