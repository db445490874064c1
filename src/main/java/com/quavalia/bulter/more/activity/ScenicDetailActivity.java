/*
 * Shows the details and ticket options of one scenic spot passed in the intent, and reloads them
 * after a child screen returns OK. initViews reads the ScenicBean extra, and initData binds the
 * views and calls loadData. loadData creates ScenicDetailTask with a progress dialog.
 * showTicketList turns ticketItems into rows and adds their prices into totalPrice. A result for
 * requestCode 100 with RESULT_OK calls loadData again.
 */
package com.quavalia.bulter.more.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.more.bean.ScenicBean;
import com.quavalia.bulter.more.bean.TicketTimeBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

import java.util.ArrayList;

public class ScenicDetailActivity extends BaseActivity {

    private TitleView titleView;
    ScenicService dataManager;
    ArrayList<TicketTimeBean> ticketItems;

    ScenicBean scenic;
    ScenicBean scenicDetail;

    /**
     * Sum of ticket prices in whole units; it starts at 0 and showTicketList adds each non-blank
     * price to it.
     */
    int totalPrice = 0;
    /**
     * Compared in onActivityResult; a result with this code and RESULT_OK reloads the details.
     */
    int requestCode = 100;

    ImageView coverImage;

    TextView nameText;
    TextView timeText;
    TextView addressText;
    TextView priceText;
    TextView introText;
    TextView emptyText;

    LinearLayout ticketContainer;

    private RelativeLayout bookLayout;

    private void loadData() {
        // A fresh progress dialog is created for every load and handed to the task.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        new ScenicDetailTask(this, dialog);
    }

    // Adds one row per ticket and sums up the ticket prices.
    void showTicketList() {
        // A null list leaves all views untouched; an empty list hides the container and shows
        // emptyText instead.
        if (ticketItems != null) {
            if (ticketItems.size() != 0) {
                ticketContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < ticketItems.size(); i++) {
                    LogUtils.debug("list_bean" + ticketItems.toString());
                    // Each row is inflated without a parent and then appended to ticketContainer.
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_ticket_time, null);
                    TextView ticketNameText = (TextView) itemView.findViewById(R.id.textTicketName);
                    TextView ticketTimeText = (TextView) itemView.findViewById(R.id.textTicketTime);
                    TextView ticketPriceText = (TextView) itemView.findViewById(R.id.textTicketPrice);
                    View dividerView = itemView.findViewById(R.id.viewTicketDivider);
                    ticketNameText.setText(ticketItems.get(i).getTicketTimeType());
                    ticketTimeText.setText(ticketItems.get(i).getTicketTimeName());
                    ticketPriceText.setText(ticketItems.get(i).getTicketTimeMoney());
                    // The last row hides its divider, so with three tickets only the first two
                    // show one.
                    if (i == ticketItems.size() - 1) {
                        dividerView.setVisibility(View.GONE);
                    }
                    ticketContainer.addView(itemView);
                    // Blank prices are skipped, and other prices are parsed as whole numbers and
                    // added; "30" and "45" raise totalPrice by 75.
                    if (!AppUtils.isEmpty(ticketItems.get(i).getTicketTimeMoney())) {
                        totalPrice = Integer.valueOf(ticketItems.get(i).getTicketTimeMoney()).intValue() + totalPrice;
                    }
                }
                emptyText.setVisibility(View.GONE);
            } else {
                ticketContainer.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_scenic_detail;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The ScenicBean is read under the key held in the scenic string resource; initData
            // uses it for the title.
            scenic = (ScenicBean) extras.getSerializable(getString(R.string.scenic));
        }
    }

    @Override
    protected final void initData() {
        ticketItems = new ArrayList<TicketTimeBean>();
        dataManager = new ScenicService();

        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(scenic.getTicketInfoName());

        coverImage = (ImageView) findViewById(R.id.imageCover);
        nameText = (TextView) findViewById(R.id.textScenicName);
        addressText = (TextView) findViewById(R.id.textScenicAddress);
        priceText = (TextView) findViewById(R.id.textScenicPrice);
        timeText = (TextView) findViewById(R.id.textScenicTime);

        ticketContainer = (LinearLayout) findViewById(R.id.containerTickets);
        emptyText = (TextView) findViewById(R.id.textTicketEmpty);
        introText = (TextView) findViewById(R.id.textScenicIntro);

        bookLayout = (RelativeLayout) findViewById(R.id.layoutScenicOrder);
        // Loading starts only after every view field has been bound.
        loadData();
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        // Taps on the order row are handled by ScenicOrderClickListener.
        bookLayout.setOnClickListener(new ScenicOrderClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with another request code, or with a code other than RESULT_OK, leave the screen
        // as it is.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadData();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
