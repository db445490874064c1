/*
 * Shows one route's details. The route id and bill id and type come from the launch extras, the
 * views are bound in initData, and RouteInfoLoadTask is built with a progress dialog.
 * showRouteInfo fills the text fields, the HTML body, a contact line with a clickable phone
 * number, and one row per hotel, driver and attachment parsed by RouteDataParser. The roster
 * button opens RouteRosterActivity; the bills button opens PreviewBillsActivity when a bill id
 * exists and otherwise shows a choice dialog.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.AttachBean;
import com.quavalia.bulter.route.bean.DriverBean;
import com.quavalia.bulter.route.bean.HotelsBean;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.route.util.RouteDataParser;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.activity.PreviewBillsActivity;

import java.util.ArrayList;

/**
 * 详情
 */
public class RouteInfoActivity extends BaseActivity {
    
    TitleView titleView;
    TextView dateView;
    TextView nameView;
    TextView contactView;
    TextView locationView;
    TextView endDateView;
    TextView statusView;
    TextView countView;
    TextView codeView;
    WebView webView;
    TextView subtitleView;
    String routeId;
    /**
     * Empty or null sends the bills button to the no-bill choice dialog instead of the preview.
     */
    private String billsId;
    String billsType;
    private LinearLayout hotelContainer;
    private LinearLayout driverContainer;
    private LinearLayout attachContainer;
    private LinearLayout rosterButton;
    private LinearLayout billsButton;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_route_info;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        // Without extras all three values stay null.
        if(extras != null){
            routeId = extras.getString(getString(R.string.route_id_key));
            billsId = extras.getString(getString(R.string.bills_mark));
            billsType = extras.getString(getString(R.string.bills_type_key));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.titleView);
        nameView = (TextView) findViewById(R.id.route_lender);
        billsButton = (LinearLayout) findViewById(R.id.route_info_bills);
        rosterButton = (LinearLayout) findViewById(R.id.route_info_roster);
        codeView = (TextView) findViewById(R.id.route_code);
        subtitleView = (TextView) findViewById(R.id.route_subtitle);
        locationView = (TextView) findViewById(R.id.route_location);
        dateView = (TextView) findViewById(R.id.route_date);
        endDateView = (TextView) findViewById(R.id.route_enddate);
        statusView = (TextView) findViewById(R.id.route_status);
        countView = (TextView) findViewById(R.id.route_count);
        contactView = (TextView) findViewById(R.id.route_contact);
        hotelContainer = (LinearLayout) findViewById(R.id.layout_hotel_container);
        driverContainer = (LinearLayout) findViewById(R.id.layout_driver_container);
        attachContainer = (LinearLayout) findViewById(R.id.layout_attach_container);
        webView = (WebView) findViewById(R.id.routeInfo_webView);

        // Configured here but not shown here; the load task receives it. Touches outside it do not
        // dismiss it while loading.
        SweetAlertDialog loadDialog = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        loadDialog.setTitleText(getString(R.string.comm_loading));
        loadDialog.setCanceledOnTouchOutside(false);
        new RouteInfoLoadTask(this,TApplication.threadPool,loadDialog);
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        // The activity is the listener for both buttons, and onClick tells them apart by view id.
        rosterButton.setOnClickListener(this);
        billsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle =  new Bundle();
        switch (v.getId()) {
            case R.id.route_info_roster:
                bundle.putString(getString(R.string.route_id_key),routeId);
                AppUtils.openActivity(this,RouteRosterActivity.class,bundle);
                break;
            case R.id.route_info_bills:
                // TextUtils.isEmpty treats null and "" alike, so a missing extra also lands in
                // this branch.
                if(TextUtils.isEmpty(billsId)){
                    AppUtils.showChoiceDialog(this,getString(R.string.route_info_notbills),getString(R.string.comm_sure),getString(R.string.comm_cancle), getString(R.string.route_info_addbills), new RouteInfoRenderDialogListener(this));
                } else{
                    bundle.putString(getString(R.string.bills_mark), billsId);
                    bundle.putString(getString(R.string.bills_type_key), billsType);
                    AppUtils.openActivity(this,PreviewBillsActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Must run after initData has bound the views. Each list section adds rows to its container
     * without clearing it first, so a second call would add the hotel, driver and attachment rows
     * again.
     */
    final void showRouteInfo(RouteBean route) {
        titleView.setTitle(route.getRouteTitle());
        nameView.setText(route.getLeaderName());
        codeView.setText(route.getRouteCode());
        subtitleView.setText(route.getSubtitle());
        dateView.setText(route.getStartDate());
        statusView.setText(route.getRouteStatus());
        locationView.setText(route.getLocation());
        endDateView.setText(route.getEndDate());
        countView.setText(route.getRouteCount());
        // A null base URL loads the HTML as given, with no base for resolving relative references.
        webView.loadDataWithBaseURL(null, route.getContentHtml(), "text/html", "utf-8", null);
        String contactName = route.getContactName();
        String contactPhone = route.getContactPhone();
        SpannableString contactText;
        // Without a contact name the line is empty even if a phone exists; a phone on its own is
        // never shown.
        if(TextUtils.isEmpty(contactName)){
            contactText = new SpannableString("");
        } else if(TextUtils.isEmpty(contactPhone)){
            contactText = new SpannableString(contactName);
        } else{
            // Example: name "AB" and phone "123" give "AB  (123)", of length 9; the span starts at
            // 9 − 2 − 3 = 4, so it covers "(123)" with both brackets.
            String text = contactName + "  (" + contactPhone + ")";
            contactText = new SpannableString(text);
            // span over the bracketed phone number at the end
            contactText.setSpan(new RouteInfoClickableSpan(this, contactPhone), text.length() - 2 - contactPhone.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contactView.setText(contactText);
        // LinkMovementMethod is what lets the ClickableSpan receive taps on the text.
        contactView.setMovementMethod(LinkMovementMethod.getInstance());
        addHotels(route.getHotels());
        addDrivers(route.getDrivers());
        addAttachments(route.getAttachments());
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    final void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Adds one row per parsed driver. The top divider is made visible on the first row and the
     * bottom one hidden on the last, so a single driver gets both changes.
     */
    final void addDrivers(String driverStr) {
        ArrayList<DriverBean> list = RouteDataParser.parseDrivers(driverStr);
        LogUtils.debug("setDriver--->"+list.toString());
        for (int i = 0; i < list.size(); i++) {
            View item = View.inflate(this, R.layout.include_route_driver_info, null);
            TextView driverName = (TextView) item.findViewById(R.id.item_driver_name);
            TextView driverPhone = (TextView) item.findViewById(R.id.item_driver_phone);
            TextView carNumber = (TextView) item.findViewById(R.id.item_car_number);
            TextView numberLabel = (TextView) item.findViewById(R.id.item_car_number_label);
            TextView phoneLabel = (TextView) item.findViewById(R.id.item_driver_phone_label);
            TextView phoneValidation = (TextView) item.findViewById(R.id.item_driver_phone_validation);
            View top = item.findViewById(R.id.v_top);
            View bottom = item.findViewById(R.id.v_bottom);

            driverName.setText(list.get(i).getDriverName());
            driverPhone.setText(list.get(i).getDriverPhone());
            carNumber.setText(list.get(i).getDriverCarNumber());
            if(i == 0){
                top.setVisibility(View.VISIBLE);
            }
            if(i == (list.size() - 1)){
                bottom.setVisibility(View.GONE);
            }
            // The listener is given the phone TextView itself, not its text.
            driverPhone.setOnClickListener(new RouteInfoTextCheckClickListener(this,driverPhone));
            // Read back from the view and trimmed; AppUtils.isEmptyText decides whether the car
            // number label is hidden.
            String number = carNumber.getText().toString().trim();
            if(AppUtils.isEmptyText(number)) {
                numberLabel.setVisibility(View.GONE);
            }
            String phone = driverPhone.getText().toString().trim();
            // A blank phone hides its label and validation view, but the phone view and its click
            // listener stay.
            if(AppUtils.isEmptyText(phone)){
                phoneLabel.setVisibility(View.GONE);
                phoneValidation.setVisibility(View.GONE);
            }
            driverContainer.addView(item);
        }
    }

    /**
     * Adds one row per parsed attachment; the name is clickable, and its listener is given the URL
     * TextView to read from.
     */
    final void addAttachments(String attachStr) {
        ArrayList<AttachBean> list = RouteDataParser.parseAttachments(attachStr);
        LogUtils.debug("setAttach--->"+list.toString());
        for(int i = 0;i < list.size();i++){
            View item = View.inflate(this,R.layout.include_attach_info,null);
            TextView attachName = (TextView) item.findViewById(R.id.item_attach_name);
            TextView attachUrl = (TextView) item.findViewById(R.id.item_attach_url);

            attachName.setText(list.get(i).getAttachName());
            attachUrl.setText(list.get(i).getAttachUrl());
            attachName.setOnClickListener(new RouteInfoAttachClickListener(this,attachUrl));
            attachContainer.addView(item);
        }
    }

    /**
     * Adds one row per hotel, with the same divider handling as the driver rows, but no field is
     * hidden when blank.
     */
    private void addHotels(String hotelsStr) {
        ArrayList<HotelsBean> list = RouteDataParser.parseHotels(hotelsStr);
        LogUtils.debug("setHotel--->"+list.toString());
        for(int i = 0;i < list.size();i++){
            View item = View.inflate(this,R.layout.include_hotel_info,null);
            TextView hotelName = (TextView) item.findViewById(R.id.item_hotel_name);
            TextView hotelPhone = (TextView) item.findViewById(R.id.item_hotel_phone);
            hotelName.setText(list.get(i).getHotelName());
            hotelPhone.setText(list.get(i).getHotelPhone());
            View top = item.findViewById(R.id.v_h_top);
            View bottom = item.findViewById(R.id.v_h_bottom);
            if(i == 0) {
                top.setVisibility(View.VISIBLE);
            }
            if(i == (list.size() - 1)){
                bottom.setVisibility(View.GONE);
            }
            hotelPhone.setOnClickListener(new RouteInfoTextClickListener(this,hotelPhone));
            hotelContainer.addView(item);
        }
    }
}
