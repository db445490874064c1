/*
 * Shows one reservation passed in the launching intent: it fills the text fields, draws a QR code
 * that encodes a summary of the booking, and sets an icon for the reservation's status.
 * MyReserveActivity.currentTab, a static value shared with that screen, picks the restaurant or
 * hotel title, the full or simple list of status labels, and the icon used for status 3. The
 * cancel row is made visible only for the cancelable status, and tapping either phone number opens
 * the dialer with that number.
 */
package com.quavalia.bulter.more.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.util.encode.EncoderQECode;
import common.AppUtils;

import java.io.UnsupportedEncodingException;

/**
 * 预约信息查看
 */
public class ReserveInfoActivity extends BaseActivity {

    //<editor-fold desc="变量定义区域">
    /**
     * 标题
     */
    private TitleView titleView;

    /**
     * 预约单对象
     */
    OrderInfoBean reservation;

    /**
     * 预约信息展示区
     */
    private TextView nameView, detailView, phoneView, backupPhoneView,
            priceView, countView, dateView, totalView;

    /**
     * 二维码图片
     */
    private ImageView qrImage;

    /**
     * 预约状态图标
     */
    private ImageView statusIcon;

    /**
     * 取消预约键
     */
    private LinearLayout cancelLayout;
    //</editor-fold>

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_reserve_info;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // initData dereferences reservation without a check, so it depends on extras having
            // been present here.
            reservation = (OrderInfoBean) extras.getSerializable(getString(R.string.order_reserve_info_data_tag));
        }
    }

    @Override
    protected final void initData() {
        //标题栏
        titleView = (TitleView) findViewById(R.id.title_bar);

        //预约名称
        nameView = (TextView) findViewById(R.id.tv_reserve_name);
        //地址
        detailView = (TextView) findViewById(R.id.tv_detail_bar);
        //联系电话
        phoneView = (TextView) findViewById(R.id.tv_reserve_phone);
        //备用电话
        backupPhoneView = (TextView) findViewById(R.id.tv_backup_phone_bar);
        //均价
        priceView = (TextView) findViewById(R.id.tv_reserve_price);
        //预约数量
        countView = (TextView) findViewById(R.id.tv_count_bar);
        //预约日期
        dateView = (TextView) findViewById(R.id.tv_reserve_date);
        //金额总计
        totalView = (TextView) findViewById(R.id.tv_total_bar);
        //二维码图片
        qrImage = (ImageView) findViewById(R.id.iv_qr_bar);
        //预约状态图标
        statusIcon = (ImageView) findViewById(R.id.iv_status_icon);
        //取消预约键
        cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel_bar);

        //在控件初始化完成后,填充数据
        nameView.setText(reservation.getName());
        detailView.setText(reservation.getLocation());
        phoneView.setText(reservation.getTicketPhone());
        backupPhoneView.setText(reservation.getBizPhone());
        priceView.setText(reservation.getPrice() + getString(R.string.global_yuan));
        countView.setText(reservation.getCount());
        // The screen shows the arrival time as yyyy-MM-dd, while the QR text below uses the raw
        // value.
        dateView.setText(TimeUtils.reformatDateTime(reservation.getArrivedTime(), "yyyy-MM-dd"));
        totalView.setText(String.format(getString(R.string.order_total_cost), reservation.getTotal()));
        try {
            // The QR text is a concatenation of formatted resource strings: the visitor name and
            // account from TApplication.locationInfo, then the count and arrival time, with the
            // status and settlement added below.
            String conErr = String.format(getString(R.string.order_error_visitor), TApplication.locationInfo.getRealName()) +
                    String.format(getString(R.string.order_error_card), TApplication.locationInfo.getAccount()) +
                    String.format(getString(R.string.order_error_count), reservation.getCount()) +
                    String.format(getString(R.string.order_error_date), reservation.getArrivedTime());
            // The status is shifted by one to index the label array, so position 0 belongs to
            // status -1. For example, status "2" reads index 3.
            String status = MyReserveActivity.currentTab == 1 ?
                    getResources().getStringArray(R.array.order_status_list)[Integer.valueOf
                            (reservation.getStatus()) + 1] :
                    getResources().getStringArray(R.array.order_status_list_simple)[Integer.valueOf
                            (reservation.getStatus()) + 1];
            conErr = conErr +
                    String.format(getString(R.string.order_error_status), status) +
                    String.format(getString(R.string.order_error_way), reservation.getSettlement());
            // A 300dp square converted to pixels and rounded. At density 2.0 this gives 600.5,
            // which the cast truncates to 600 px per side.
            Bitmap iQRBitmap = EncoderQECode.Create2DCode(conErr, (int) (300 * getResources().getDisplayMetrics().density + 0.5f),
                    (int) (300 * getResources().getDisplayMetrics().density + 0.5f));
            qrImage.setImageBitmap(iQRBitmap);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure only leaves the QR image empty; the status icon, title and
            // cancel row are still set below.
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        }

        //预约状态
        switch (Integer.valueOf(reservation.getStatus())) {
            case 0:
                statusIcon.setBackgroundResource(R.drawable.ic_order_status_reserve);
                break;
            case 1:
                statusIcon.setBackgroundResource(R.drawable.ic_order_status_wait);
                break;
            case 2:
                statusIcon.setBackgroundResource(R.drawable.ic_order_status_success);
                break;
            case 3:
                // Status 3 is the only status whose icon depends on the tab.
                if (MyReserveActivity.currentTab == 1) {
                    statusIcon.setBackgroundResource(R.drawable.ic_order_status_consume);
                } else {
                    statusIcon.setBackgroundResource(R.drawable.ic_order_status_expired);
                }
                break;
            case 4:
                statusIcon.setBackgroundResource(R.drawable.ic_order_status_canceled);
                break;
            case 5:
                statusIcon.setBackgroundResource(R.drawable.ic_order_status_finish);
                break;
            default:
                break;
        }

        //标题修改和按钮显示
        if (MyReserveActivity.currentTab == 1) {
            titleView.setTitle(getString(R.string.title_order_restaurant));
        } else {
            titleView.setTitle(getString(R.string.title_order_hotel));
        }
        //预约进行中,则显示取消预约键
        if (TextUtils.equals(reservation.getStatus(), OrderInfoBean.STATUS_CANCELABLE)) {
            cancelLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void initListeners() {
        //注册监听事件
        titleView.showLeftIcon();
        //取消触发事件
        cancelLayout.setOnClickListener(this);
        //拨打电话
        phoneView.setOnClickListener(this);
        backupPhoneView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //拨打电话
            case R.id.tv_reserve_phone:
                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneView.getText().toString().trim())));
                break;
            case R.id.tv_backup_phone_bar:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + backupPhoneView.getText().toString().trim())));
                break;
            case R.id.ll_cancel_bar:
                // The confirmation is handled by ReserveBackCallback; choosing the cancel button
                // only closes the dialog.
                AppUtils.showConfirmDialog(this, getString(R.string.order_cancel_reserve_hint),
                        getString(R.string.order_cancel_reserve_message), getString(R.string.global_cancel), getString(R.string.order_cancel_reserve_button), new ReserveBackCallback(this));
                break;
            default:
                break;
        }
    }
}
