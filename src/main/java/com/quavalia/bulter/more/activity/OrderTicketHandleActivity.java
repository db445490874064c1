/*
 * Collects a ticket booking for the scenic spot passed in the launching intent: visit date,
 * session, five per-category ticket counts, settlement mode, pickup choice and ID number.
 * initViews reads the ScenicBean and its session list. initData binds the views, copies session
 * names into sessionTimes and marks sessions already started today as unavailable, and
 * initListeners makes this activity the click handler for the selector rows and the submit button.
 * The chosen session (selectedSession, with its display name in selectedSessionTime) sets the
 * price hints on the count labels, and buildTicketOrder later reads those hints back as unit
 * prices. Submitting parses and checks the counts, and creates a TicketConsumeTask only when every
 * check passes.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.more.bean.OrderTicketBean;
import com.quavalia.bulter.more.bean.ScenicBean;
import com.quavalia.bulter.more.bean.TicketTimeBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.PopupDialog;
import common.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 门票预订活动
 */
public class OrderTicketHandleActivity extends BaseActivity {

    //<editor-fold desc="变量定义区域">
    /**
     * 标题栏
     */
    TitleView titleView;

    /**
     * 预订表单容器
     */
    private ScrollView scrollView;

    /**
     * 预约日期区域
     */
    private RelativeLayout dateLayout;

    /**
     * 日期选择弹出框
     */
    private PopupDialog dialog;

    /**
     * 日历控件
     */
    private DatePicker datePicker;

    /**
     * 日历实例
     */
    private Calendar calendar;

    /**
     * 选择的预订日期
     */
    private String selectedDate;

    /**
     * 预约日期
     */
    TextView dateView;

    /**
     * 场次选择区域
     */
    private RelativeLayout sessionLayout;

    /**
     * 场次选择文本框
     */
    TextView sessionView;

    /**
     * 场次值
     */
    String[] sessionTimes;

    /**
     * 成人门票逻辑输入框
     */
    private EditText firstCountInput;

    /**
     * 成人门票提示标签
     */
    TextView firstCountLabel;

    /**
     * 成人门票输入值
     */
    String firstCount;

    /**
     * 老师门票输入值
     */
    private EditText secondCountInput;

    /**
     * 老师门票逻辑标签
     */
    TextView secondCountLabel;

    /**
     * 老师门票输入值
     */
    String secondCount;

    /**
     * 儿童门票逻辑输入框
     */
    private EditText thirdCountInput;

    /**
     * 儿童门票提示标签
     */
    TextView thirdCountLabel;

    /**
     * 儿童门票逻辑输入值
     */
    String thirdCount;

    /**
     * 60岁门票逻辑输入框
     */
    private EditText fourthCountInput;

    /**
     * 60岁门票提示标签
     */
    TextView fourthCountLabel;

    /**
     * 60岁门票输入值
     */
    String fourthCount;

    /**
     * 70岁门票逻辑输入框
     */
    private EditText fifthCountInput;

    /**
     * 70岁门票提示标签
     */
    TextView fifthCountLabel;

    /**
     * 70岁门票输入值
     */
    String fifthCount;

    /**
     * 门票总数
     */
    int totalCount;

    /**
     * 结算方式下拉布局
     */
    private RelativeLayout settlementLayout;

    /**
     * 结算方式文本框
     */
    TextView settlementView;

    /**
     * 结算方式选项
     */
    String[] settlementOptions;

    /**
     * 结算方式所选值
     */
    String settlementValue;

    /**
     * 取票人下拉布局
     */
    private RelativeLayout pickerLayout;

    /**
     * 取票人选择文本框
     */
    TextView pickerView;

    /**
     * 取票人选项
     */
    String[] pickerOptions;

    /**
     * 取票人所选值
     */
    String pickerValue;

    /**
     * 证件号码布局
     */
    RelativeLayout idCardLayout;

    /**
     * 证件号码输入框
     */
    EditText idCardInput;

    /**
     * 提交按钮
     */
    private RelativeLayout submitButton;

    /**
     * 当前选择的场次时间
     */
    String selectedSessionTime = "";

    /**
     * 已选择场次的数据
     */
    TicketTimeBean selectedSession;

    /**
     * 场次数据
     */
    ArrayList<TicketTimeBean> sessions;

    /**
     * 当前预订的门票详情
     */
    ScenicBean ticketInfo;

    /**
     * 门票预订请求对象
     */
    ScenicService scenicService;

    /**
     * 门票预订数据
     */
    OrderTicketBean ticketOrder;

    /**
     * 已过期场次数据列表
     */
    HashMap<String, String> unavailableSessions;

    //</editor-fold>

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_order_ticket_handle;
    }

    @Override
    protected final void initViews() {
        //获取传递的门票信息
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras key comes from a string resource, so the sender must use the same
            // resource. initData indexes sessions directly, so it depends on this block having
            // found extras.
            ticketInfo = (ScenicBean) extras.getSerializable(getString(R.string.order_sight_ticket_data_tag));
            sessions = ticketInfo.getSessionList();
        }
    }

    @Override
    protected final void initData() {
        // Created before filterAvailableSessions, which runs at the end of this method and fills
        // it.
        unavailableSessions = new HashMap<>();
        calendar = Calendar.getInstance();
        scenicService = new ScenicService();

        //标题栏
        titleView = (TitleView) findViewById(R.id.title_bar);
        titleView.setTitle(getString(R.string.title_order_ticket_data));

        scrollView = (ScrollView) findViewById(R.id.sv_content);

        //预约日期
        dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
        dateView = (TextView) findViewById(R.id.tv_date_bar);
        // The date row starts at today, which matches filterAvailableSessions: that method judges
        // expiry against today's clock.
        dateView.setText(TimeUtils.formatMillis(TimeUtils.now(), getString(R.string.global_format_date)));

        //场次选择
        sessionLayout = (RelativeLayout) findViewById(R.id.rl_session);
        sessionView = (TextView) findViewById(R.id.tv_session_bar);
        // Parallel to sessions: index i holds the display name of session i, filled by the loop
        // further down.
        sessionTimes = new String[sessions.size()];

        //成人门票逻辑
        firstCountInput = (EditText) findViewById(R.id.et_first_input);
        firstCountLabel = (TextView) findViewById(R.id.tv_first_label);

        //老师门票逻辑
        secondCountInput = (EditText) findViewById(R.id.et_second_input);
        secondCountLabel = (TextView) findViewById(R.id.tv_second_label);

        //儿童门票逻辑
        thirdCountInput = (EditText) findViewById(R.id.et_third_input);
        thirdCountLabel = (TextView) findViewById(R.id.tv_third_label);

        //老人门票逻辑
        fourthCountInput = (EditText) findViewById(R.id.et_fourth_input);
        fourthCountLabel = (TextView) findViewById(R.id.tv_fourth_label);

        //老人门票逻辑
        fifthCountInput = (EditText) findViewById(R.id.et_fifth_input);
        fifthCountLabel = (TextView) findViewById(R.id.tv_fifth_label);

        //结算方式
        settlementLayout = (RelativeLayout) findViewById(R.id.rl_settlement);
        settlementView = (TextView) findViewById(R.id.tv_settlement_bar);
        settlementOptions = getResources().getStringArray(R.array.settlement_modes);
        // The label shows option 0, while settlementValue, which is the value put into the order,
        // starts as the default-value resource; the two are held separately.
        settlementView.setText(settlementOptions[0]);
        settlementValue = getString(R.string.global_default_value);

        //取票人
        pickerLayout = (RelativeLayout) findViewById(R.id.rl_picker);
        pickerOptions = getResources().getStringArray(R.array.ticket_picker_visibility);
        pickerView = (TextView) findViewById(R.id.tv_picker_bar);
        // Option 0 is shown first; in the submit branch, option 1 is the choice that makes the ID
        // card number required.
        pickerView.setText(pickerOptions[0]);
        pickerValue = getString(R.string.global_default_value);

        //身份证
        idCardLayout = (RelativeLayout) findViewById(R.id.rl_id_card);
        idCardInput = (EditText) findViewById(R.id.et_id_card_bar);

        //确认提交按钮
        submitButton = (RelativeLayout) findViewById(R.id.bg_submit_button);

        // The names must be filled before filterAvailableSessions runs, because it parses each
        // session's start time out of these strings.
        for (int i = 0; i < sessions.size(); i++) {
            sessionTimes[i] = sessions.get(i).getTicketTimeName();
        }

        //预计算出已过时的场次
        filterAvailableSessions();
    }

    @Override
    protected final void initListeners() {
        //注册监听事件
        //标题图标
        titleView.setLeftIconListener(R.drawable.ic_title_exit, new OrderTicketExitListener(this));
        //注册输入法关闭监听事件
        scrollView.setOnTouchListener(new OrderTicketTouchListener(this));
        //确认提交事件
        submitButton.setOnClickListener(this);

        //弹出选择对话框事件
        dateLayout.setOnClickListener(this);
        // The selector rows all route to this activity's onClick, which tells them apart by view
        // id.
        sessionLayout.setOnClickListener(this);
        settlementLayout.setOnClickListener(this);
        pickerLayout.setOnClickListener(this);

        // Each watcher is bound to one input together with the label that shows that category's
        // price.
        firstCountInput.addTextChangedListener(new OrderTicketPriceWatcher(this, firstCountInput, firstCountLabel));
        secondCountInput.addTextChangedListener(new OrderTicketPriceWatcher(this, secondCountInput, secondCountLabel));
        thirdCountInput.addTextChangedListener(new OrderTicketPriceWatcher(this, thirdCountInput, thirdCountLabel));
        fourthCountInput.addTextChangedListener(new OrderTicketPriceWatcher(this, fourthCountInput, fourthCountLabel));
        fifthCountInput.addTextChangedListener(new OrderTicketPriceWatcher(this, fifthCountInput, fifthCountLabel));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                LogUtils.debug("预约日期");
                // A new dialog is built on every tap. The picker starts at calendar, which holds
                // the last confirmed date, or today the first time.
                dialog = new PopupDialog(this);
                dialog.setContentView(R.layout.widget_date_picker);
                dialog.setTitle(getString(R.string.popup_select_date));

                datePicker = (DatePicker) dialog.findViewById(R.id.dp_date_picker);
                // No change listener is set here; the picked date is read only when the confirm
                // button, also handled below, is pressed.
                datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), null);
                (dialog.findViewById(R.id.bg_confirm_date)).setOnClickListener(this);

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.rl_session:
                LogUtils.debug("选择场次");
                // Indexes in unavailableSessions are shown disabled, and the current session name
                // is passed in so it is preselected.
                AppUtils.showSelectDialogWithDisabled(this, getString(R.string.popup_select_period), getResources().getColor(R.color.global_gray_font_dark),
                        selectedSessionTime.trim(), sessionTimes, unavailableSessions, new OrderTicketSelectCallback(this));
                break;
            case R.id.rl_settlement:
                LogUtils.debug("结算方式");
                AppUtils.showSelectDialog(this, getString(R.string.popup_select_settlement), getResources().getColor(R.color.global_gray_font_dark),
                        settlementView.getText().toString().trim(), settlementOptions, new OrderTicketCountCallback(this));
                break;
            case R.id.rl_picker:
                LogUtils.debug("取票人");
                AppUtils.showSelectDialog(this, getString(R.string.popup_select_settlement), getResources().getColor(R.color.global_gray_font_dark),
                        pickerView.getText().toString().trim(), pickerOptions, new OrderTicketVisibilityCallback(this));
                break;
            case R.id.bg_submit_button:
                LogUtils.debug("确认预订");

                //获取输入内容并查看是否为空
                firstCount = firstCountInput.getText().toString().trim();
                secondCount = secondCountInput.getText().toString().trim();
                thirdCount = thirdCountInput.getText().toString().trim();
                fourthCount = fourthCountInput.getText().toString().trim();
                fifthCount = fifthCountInput.getText().toString().trim();
                //填入空值
                if (firstCount.equals("")) firstCount = getString(R.string.global_default_value);
                if (secondCount.equals("")) secondCount = getString(R.string.global_default_value);
                if (thirdCount.equals("")) thirdCount = getString(R.string.global_default_value);
                if (fourthCount.equals("")) fourthCount = getString(R.string.global_default_value);
                if (fifthCount.equals("")) fifthCount = getString(R.string.global_default_value);

                // Example: entries 2, 1, 3, 0 and 0 give a totalCount of 6.
                totalCount = Integer.parseInt(firstCount) + Integer.parseInt(secondCount)
                        + Integer.parseInt(thirdCount) + Integer.parseInt(fourthCount) + Integer.parseInt(fifthCount);

                LogUtils.debug("getOrderNumber---->" + totalCount);

                Boolean validateStatus;

                //验证日期
                if (AppUtils.isEmpty(dateView.getText().toString())) {
                    AppUtils.showToast(this, getString(R.string.message_ticket_date_empty));
                    validateStatus = false;
                    //验证场次
                } else if (AppUtils.isEmpty(selectedSessionTime)) {
                    AppUtils.showToast(this, getString(R.string.order_ticket_period_none));
                    validateStatus = false;
                    //验证门票数量
                } else if (totalCount <= 0) {
                    AppUtils.showToast(this, getString(R.string.message_ticket_count_empty));
                    validateStatus = false;
                    //检测身份证号码
                } else {
                    //如果不允许代取票
                    if (pickerView.getText().toString().trim().equals(pickerOptions[1])) {
                        if (AppUtils.isEmpty(idCardInput.getText().toString())) {
                            AppUtils.showToast(this, getString(R.string.message_id_card_empty));
                            validateStatus = false;
                            //验证身份证号码
                        } else if (!AppUtils.isIdCard(idCardInput.getText().toString().trim())) {
                            AppUtils.showToast(this, getString(R.string.message_id_card_illegal));
                            validateStatus = false;
                        } else {
                            // The session's count is compared against the total. With a count of
                            // "5" and a total of 6, the over-limit toast is shown and nothing is
                            // submitted.
                            if (totalCount > Integer.parseInt(selectedSession.getTicketTimeCount())) {
                                AppUtils.showToast(this, getString(R.string.message_ticket_count_over));
                                validateStatus = false;
                            } else {
                                validateStatus = true;
                            }
                        }
                        //不需要检测身份证信息
                    } else {
                        if (totalCount > Integer.parseInt(selectedSession.getTicketTimeCount())) {
                            AppUtils.showToast(this, getString(R.string.message_ticket_count_over));
                            validateStatus = false;
                        } else {
                            validateStatus = true;
                        }
                    }
                }

                //提交服务
                if (validateStatus) {
                    // Reached only when every check above set validateStatus to true.
                    new TicketConsumeTask(this);
                }
                break;
            case R.id.bg_confirm_date:
                // calendar is changed before the date is checked, so a rejected past date is still
                // what the picker shows the next time it opens.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                LogUtils.debug("date--->" + calendar.getTime());
                SimpleDateFormat formatter2 = new SimpleDateFormat(getString(R.string.global_format_date_full));
                selectedDate = formatter2.format(calendar.getTime());
                LogUtils.debug("date--->" + selectedDate);

                //检测日期有效性,如果小于今天则报错
                try {
                    // Both sides get the same suffix, so only the two dates decide the result: -1
                    // for earlier than today, 0 for today, 1 for later.
                    switch (TimeUtils.compareDateTimes(selectedDate + " " + getString(R.string.order_ticket_end_bit),
                            TimeUtils.formatMillis(TimeUtils.now(), getString(R.string.global_format_date))
                                    + " " + getString(R.string.order_ticket_end_bit))) {
                        //小于,错误
                        case -1:
                            // The dialog stays open and the date label is left as it was, so the
                            // user can pick again.
                            AppUtils.showToast(this, getString(R.string.message_select_past));
                            break;
                        //等于,重新计算
                        case 0:
                            // For today the expired set is rebuilt against the current time,
                            // because filterAvailableSessions compares start times with now.
                            unavailableSessions.clear();
                            filterAvailableSessions();
                            // Only the part before the first space of the full-format string is
                            // displayed.
                            dateView.setText(TextUtils.split(selectedDate, " ")[0]);
                            dialog.dismiss();
                            break;
                        //大于,清空场次数据
                        case 1:
                            dateView.setText(TextUtils.split(selectedDate, " ")[0]);
                            unavailableSessions.clear();
                            // On a later day no session has passed yet, so every one is enabled
                            // and session 0 is chosen along with its prices.
                            selectedSession = sessions.get(0);
                            sessionView.setText(sessionTimes[0]);
                            selectedSessionTime = sessionTimes[0];
                            refreshPriceHints();
                            dialog.dismiss();
                            break;
                    }
                } catch (Exception e) {
                    // A parse failure leaves the dialog open and the date label unchanged.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    //退出提醒
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.showConfirmDialog(this, getString(R.string.global_warm_hint), getString(R.string.order_ticket_exit),
                    getString(R.string.global_cancel), getString(R.string.global_confirm), new TicketDismissListener(this));
            // super is not called for the back key, so the default back handling never starts and
            // the activity stays open. Whether to leave is up to the confirmation dialog's
            // listener.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 获取可用的场次
     */
    private void filterAvailableSessions() {
        String date;
        String beginTime;
        for (int i = 0; i < sessionTimes.length; i++) {
            // The start time is the text before the first hyphen. For example, "09:00-11:00" gives
            // "09:00", which is joined to today's date and parsed with the date-time format.
            beginTime = sessionTimes[i].split("\\-")[0];
            date = TimeUtils.formatMillis(TimeUtils.now(), getString(R.string.global_format_date));
            date = date + " " + beginTime.trim();
            LogUtils.debug("date----->" + date);
            try {
                // A session whose name equals the unlimited-time resource is never marked as
                // unavailable.
                if (!TextUtils.equals(sessionTimes[i], getString(R.string.order_ticket_unlimited_time))) {
                    if (TimeUtils.parseToMillis(date, getString(R.string.global_format_date_time)) < TimeUtils.now()) {
                        // The key is the session index as a decimal string, so if session 0
                        // started earlier today it is stored under "0".
                        unavailableSessions.put(i + "", sessionTimes[i]);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (null != unavailableSessions) {
            //不存在过期数据
            if (unavailableSessions.size() == 0) {
                selectedSession = sessions.get(0);
                selectedSessionTime = sessionTimes[0];
                sessionView.setText(sessionTimes[0]);
                refreshPriceHints();
                //不可选择场次
            } else if (unavailableSessions.size() == sessionTimes.length) {
                selectedSessionTime = "";
                sessionView.setText(getString(R.string.order_ticket_period_none));
                refreshPriceHints();
                //存在可用数据
            } else {
                // The number of expired sessions is used as the index of the first open one, which
                // assumes the past sessions come first in the list. For example, with four
                // sessions of which the first two have passed, index 2 is chosen.
                selectedSession = sessions.get(unavailableSessions.size());
                selectedSessionTime = sessionTimes[unavailableSessions.size()];
                sessionView.setText(sessionTimes[unavailableSessions.size()]);
                refreshPriceHints();
            }
        }
    }

    /**
     * 更新提示
     */
    final void refreshPriceHints() {
        // These hint strings double as unit prices: buildTicketOrder reads them back, so with no
        // session they fall back to the default value.
        if (AppUtils.isEmpty(selectedSessionTime.toString().trim())) {
            firstCountLabel.setHint(getString(R.string.global_default_value));
            secondCountLabel.setHint(getString(R.string.global_default_value));
            thirdCountLabel.setHint(getString(R.string.global_default_value));
            fourthCountLabel.setHint(getString(R.string.global_default_value));
            fifthCountLabel.setHint(getString(R.string.global_default_value));
        } else {
            firstCountLabel.setHint(selectedSession.getTicketTimeAdultPrice());
            secondCountLabel.setHint(selectedSession.getTicketTimeTeacherPrice());
            thirdCountLabel.setHint(selectedSession.getTicketTimeChildrenPrice());
            fourthCountLabel.setHint(selectedSession.getTicketTimeElder60Price());
            fifthCountLabel.setHint(selectedSession.getTicketTimeElder70Price());
        }
    }

    /**
     * 根据表单内容生成门票预订数据并计算总价
     */
    static void buildTicketOrder(OrderTicketHandleActivity activity) {
        // Static, and it reads the fields set by the submit branch of onClick (the counts and
        // totalCount), so it must run after that branch. The guide id comes from the shared
        // TApplication.locationInfo.
        activity.ticketOrder = new OrderTicketBean();
        activity.ticketOrder.setTimeId(activity.selectedSession.getTicketTimeId());
        activity.ticketOrder.setOrderSumNum(String.valueOf(activity.totalCount));
        activity.ticketOrder.setConsumeType(activity.settlementValue);
        activity.ticketOrder.setCompanyGuideId(TApplication.locationInfo.getGuideId());
        activity.ticketOrder.setScenicId(activity.ticketInfo.getScenicSpotId());
        //不限时场次取结束时间,其余取开始时间
        if (TextUtils.equals(activity.selectedSessionTime.trim(), activity.getString(R.string.order_ticket_unlimited_time))) {
            activity.ticketOrder.setOrderDate(activity.dateView.getText().toString().trim() + " "
                    + activity.selectedSessionTime.trim().split("\\-")[1]
                    + activity.getString(R.string.order_ticket_time_suffix));
        } else {
            activity.ticketOrder.setOrderDate(activity.dateView.getText().toString().trim() + " "
                    + activity.selectedSessionTime.trim().split("\\-")[0]
                    + activity.getString(R.string.order_ticket_time_suffix));
        }
        activity.ticketOrder.setTicketCollector(activity.pickerValue);
        activity.ticketOrder.setCollectorPhone(activity.idCardInput.getText().toString().trim());
        // Unit prices are taken from the label hints that refreshPriceHints set from the chosen
        // session.
        activity.ticketOrder.setAdultPrice(activity.firstCountLabel.getHint().toString().trim());
        activity.ticketOrder.setTeacherPrice(activity.secondCountLabel.getHint().toString().trim());
        activity.ticketOrder.setChildrenPrice(activity.thirdCountLabel.getHint().toString().trim());
        activity.ticketOrder.setSixtyPrice(activity.fourthCountLabel.getHint().toString().trim());
        activity.ticketOrder.setSeventyPrice(activity.fifthCountLabel.getHint().toString().trim());
        activity.ticketOrder.setAdultNum(activity.firstCount);
        activity.ticketOrder.setTeacherNum(activity.secondCount);
        activity.ticketOrder.setChildrenNum(activity.thirdCount);
        activity.ticketOrder.setSixtyNum(activity.fourthCount);
        activity.ticketOrder.setSeventyNum(activity.fifthCount);
        // Each line is count times unit price as ints, so the prices must be integer text. For
        // example, 2 adults at 50 and 1 child at 30, with the other categories at 0, give a sum of
        // 130.
        int firstTotal = Integer.parseInt(activity.firstCount) * Integer.parseInt(activity.ticketOrder.getAdultPrice());
        int secondTotal = Integer.parseInt(activity.secondCount) * Integer.parseInt(activity.ticketOrder.getTeacherPrice());
        int thirdTotal = Integer.parseInt(activity.thirdCount) * Integer.parseInt(activity.ticketOrder.getChildrenPrice());
        int fourthTotal = Integer.parseInt(activity.fourthCount) * Integer.parseInt(activity.ticketOrder.getSixtyPrice());
        int fifthTotal = Integer.parseInt(activity.fifthCount) * Integer.parseInt(activity.ticketOrder.getSeventyPrice());
        activity.ticketOrder.setSumPrice(String.valueOf(firstTotal + secondTotal + thirdTotal + fourthTotal + fifthTotal));
    }
}
