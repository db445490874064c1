/*
 * Shows a monthly calendar of sign-ins and lets the user sign in. Each month is identified by a
 * key built from CalendarCardView.getCurrentDate(): the year, "-", then the month number, with
 * months 1 to 9 prefixed by the R.string.month text. That key is used to load the month's records
 * through SignInRecordTask. It is also passed to updateNextButton, which decides whether the
 * next-month button shows. Changing month clears the calendar's records, moves the card, relabels
 * the header and reloads. Signing in starts SignInSubmitTask only when
 * TApplication.currentCityName is non-empty.
 */
package com.quavalia.bulter.system.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.DateBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.CalendarCardView;

import common.AppUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 签到
 *
 */
public class SignInActivity extends BaseActivity {
    private TitleView titleView;
    /**
     * 日期卡片
     */
    CalendarCardView calendarView;
    /**
     * 已签到天数
     */
    TextView daysView;
    /**
     * 月份展示
     */
    private TextView dateView;
    /**
     * 前一月向前按钮
     */
    private TextView prevMonthView;
    /**
     * 后一月向后按钮
     */
    private TextView nextMonthView;
    /**
     * 签到按钮
     */
    Button signInButton;
    /**
     * 签到模块
     */
    ApiService signInModel;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        signInModel = new ApiService();
        titleView = (TitleView) findViewById(R.id.title);
        calendarView = (CalendarCardView) findViewById(R.id.calendarCardView);
        signInButton = (Button) findViewById(R.id.bt_sign);
        daysView = (TextView) findViewById(R.id.tv_sign_days);
        prevMonthView = (TextView) findViewById(R.id.tv_prev);
        nextMonthView = (TextView) findViewById(R.id.tv_next);
        dateView = (TextView) findViewById(R.id.tv_date);
        // 设置标题栏
        titleView.setTitle(R.string.bt_sign_in);
        // 获取签到记录
        loadSignInRecords(TimeUtils.formatNow("yyyy-MM"));
        // 计算日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH counts from zero; this value is only written to the debug log.
        int month = calendar.get(Calendar.MONTH);
        LogUtils.debug(" date==" + month);
        // 已经签到天数
        daysView.setText(String.format(getString(R.string.sign_days), TApplication.locationInfo.getVoiceStatus()));
        // 显示月份
        showMonthInfo(CalendarCardView.getCurrentDate());
        // 控制下一个月按钮
        updateNextButton(CalendarCardView.getCurrentDate().year + "-"
                + (CalendarCardView.getCurrentDate().month > 9 ? CalendarCardView.getCurrentDate().month : (getString(R.string.month) + CalendarCardView.getCurrentDate().month)));
    }

    /**
     * 显示月份信息
     *
     * @param dateBean 日期信息
     */
    private void showMonthInfo(DateBean dateBean) {
        // format_month receives the year and month exactly as DateBean holds them, with no padding
        // added here.
        dateView.setText(String.format(getString(R.string.format_month), dateBean.year, dateBean.month));
    }

    /**
     * 更新下一个月，控制下一个月按钮显示
     *
     * @param month 当前检索月份
     */
    private void updateNextButton(String month) {
        // The key must equal the yyyy-MM text exactly. For example, a current date with month 11
        // gives a key ending in "-11", which hides the button while that is also today's month.
        if (TextUtils.equals(TimeUtils.formatNow("yyyy-MM"), month)) {
            // 不显示下一月按钮
            nextMonthView.setVisibility(View.GONE);
        } else {
            nextMonthView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        // The right-hand title button sends its clicks to IntegralClickListener.
        titleView.setRightButtonRes(R.string.btn_integral_query_and_exchange, new IntegralClickListener(this));
        signInButton.setOnClickListener(this);
        nextMonthView.setOnClickListener(this);
        prevMonthView.setOnClickListener(this);
    }

    /**
     * 加载并获取签到记录
     *
     * @param month 请求月份
     */
    final void loadSignInRecords(String month) {
        // Each call starts a new SignInRecordTask for the given month key; earlier tasks are not
        // cancelled here.
        new SignInRecordTask(this, month);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sign:
                // 立即签到
                boolean isPass = AppUtils.isEmpty(TApplication.currentCityName);
                // isPass is true when the city name is empty, so sign-in goes ahead only when a
                // city is set. Otherwise the tap does nothing.
                if (!isPass) {
                    // 进行签到
                    new SignInSubmitTask(this);
                }
                break;
            // Clearing the list first keeps the previous month's marks off the new page until its
            // records are set again.
            case R.id.tv_prev:
                // 点击向前
                calendarView.setSignInList(null);// 置空数据
                // 调用前一个方法
                calendarView.showPreviousMonth();
                showMonthInfo(CalendarCardView.getCurrentDate());
                // Stepping back moves away from the current month, so this normally shows the
                // next-month button again.
                updateNextButton(CalendarCardView.getCurrentDate().year + "-"
                        + (CalendarCardView.getCurrentDate().month > 9 ? CalendarCardView.getCurrentDate().month : (getString(R.string.month) + CalendarCardView.getCurrentDate().month)));
                // The same key expression appears in both branches. All copies must keep the same
                // format so that the button check and the records request agree.
                loadSignInRecords(CalendarCardView.getCurrentDate().year + "-"
                        + (CalendarCardView.getCurrentDate().month > 9 ? CalendarCardView.getCurrentDate().month : (getString(R.string.month) + CalendarCardView.getCurrentDate().month)));
                break;
            // Moving forward mirrors the backward branch, except that records are requested before
            // the button check. Neither step reads the other's result, so their order does not
            // matter.
            case R.id.tv_next:
                // 点击向后
                calendarView.setSignInList(null);// 置空数据
                // 调用后一个方法
                calendarView.showNextMonth();
                showMonthInfo(CalendarCardView.getCurrentDate());
                // 加载记录
                loadSignInRecords(CalendarCardView.getCurrentDate().year + "-"
                        + (CalendarCardView.getCurrentDate().month > 9 ? CalendarCardView.getCurrentDate().month : (getString(R.string.month) + CalendarCardView.getCurrentDate().month)));
                // Once the card reaches the current month, this hides the next-month button, which
                // stops further forward moves.
                updateNextButton(CalendarCardView.getCurrentDate().year + "-"
                        + (CalendarCardView.getCurrentDate().month > 9 ? CalendarCardView.getCurrentDate().month : (getString(R.string.month) + CalendarCardView.getCurrentDate().month)));
                break;
        }
    }
}
