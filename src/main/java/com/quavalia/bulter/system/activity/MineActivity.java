/*
 * Shows the signed-in user's profile page, and each row or view on it opens a further screen. The
 * nickname, level icon, avatar and VIP row are filled from TApplication.locationInfo. initData
 * looks up the views, fills them once and starts MineInfoTask. initListeners then wires the clicks
 * to onClick, which needs those views to be found already. The unread-message count is loaded
 * through MessageCountTask on every resume, and again when the IM download-finished broadcast
 * arrives. A RESULT_OK return from the guide details screen refreshes the profile fields.
 */
package com.quavalia.bulter.system.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.activity.MyReserveActivity;
import com.quavalia.bulter.system.bean.IntegralBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.callback.ImageUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.activity.ReportAccountResultActivity;
import com.quavalia.bulter.tally.activity.TallyActivity;

import common.AppUtils;

import java.util.List;

/**
 * 我的
 */
public class MineActivity extends BaseActivity {

    TitleView titleView;
    /**
     * 头像
     */
    private SimpleDraweeView avatarView;
    /**
     * 昵称
     */
    private TextView nicknameView;
    /**
     * 用户等级
     */
    private ImageView levelIconView;
    /**
     * 积分；
     */
    TextView integralView;
    /**
     * 签到
     */
    private TextView signInView;
    /**
     * 用户信息
     */
    private RelativeLayout accountLayout;
    /**
     * vip会员
     */
    private LinearLayout vipLayout;
    /**
     * 我的预约
     */
    private RelativeLayout reserveLayout;
    /**
     * 我的记账
     */
    private RelativeLayout tallyLayout;
    /**
     * 客服中心
     */
    private RelativeLayout contactLayout;
    /**
     * 设置
     */
    private RelativeLayout settingLayout;

    /**
     * Request codes that let onActivityResult tell apart results from the account-result screen
     * (1) and the guide details screen (2).
     */
    private int reportRequestCode = 0X01;

    private int guideRequestCode = 0X02;

    /**
     * 计算积分总数
     */
    static String sumIntegral(MineActivity activity, List list) {
        // Adds up each IntegralBean's getSingleIntegral() parsed as an int. For example, entries
        // "5" and "10" give "15", and an empty list gives "0". A non-numeric entry throws
        // NumberFormatException, and an element that is not an IntegralBean throws
        // ClassCastException.
        int total = 0;
        for (int index = 0; index < list.size(); index++) {
            total += Integer.parseInt(((IntegralBean) list.get(index)).getSingleIntegral());
        }
        return "" + total;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_mine;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        // The views are looked up here rather than in the empty initViews, so initListeners only
        // works once this has run.
        titleView = (TitleView) findViewById(R.id.title);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_head);
        nicknameView = (TextView) findViewById(R.id.tv_user_name);
        levelIconView = (ImageView) findViewById(R.id.iv_identity);
        integralView = (TextView) findViewById(R.id.tv_integral);
        signInView = (TextView) findViewById(R.id.tv_sign);
        accountLayout = (RelativeLayout) findViewById(R.id.rl_user_info);
        reserveLayout = (RelativeLayout) findViewById(R.id.rl_reserve);
        vipLayout = (LinearLayout) findViewById(R.id.ll_vip);
        tallyLayout = (RelativeLayout) findViewById(R.id.rl_tally);
        contactLayout = (RelativeLayout) findViewById(R.id.rl_contact_service);
        settingLayout = (RelativeLayout) findViewById(R.id.rl_setting);
        // 初始化用户信息
        refreshUserInfo();
        // 加载用户信息
        new MineInfoTask(this);
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        // The message icon in the title bar gets its own listener, while the rest of the views
        // share this activity's onClick.
        titleView.setRightIcon(R.mipmap.ic_message, new MineMessageClickListener(this));
        reserveLayout.setOnClickListener(this);// 预约
        tallyLayout.setOnClickListener(this);// 汇报记账
        contactLayout.setOnClickListener(this);// 客服中心
        settingLayout.setOnClickListener(this);// 设置
        avatarView.setOnClickListener(this);// 头像
        integralView.setOnClickListener(this);// 兑换
        signInView.setOnClickListener(this);// 签到
        // The remaining views all funnel into onClick, which switches on the view id.
        accountLayout.setOnClickListener(this);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // 设置用户昵称
        if (AppUtils.isEmpty(TApplication.locationInfo.getNickName())) {
            // Falls back to the real name when no nickname is set.
            nicknameView.setText(TApplication.locationInfo.getRealName());
        } else {
            nicknameView.setText(TApplication.locationInfo.getNickName());
        }
        // 设置用户级别
        LogUtils.debug(TApplication.locationInfo.getLevel());

        // Level "0" shows ic_level1 and "1" shows ic_level3. Any other value leaves the current
        // icon unchanged, and a null level throws when equals is called on it.
        if (TApplication.locationInfo.getLevel().equals("0")) {
            levelIconView.setImageResource(R.mipmap.ic_level1);
        } else if (TApplication.locationInfo.getLevel().equals("1")) {
            levelIconView.setImageResource(R.mipmap.ic_level3);
        }
        // 设置用户头像
        ImageUtils.loadAvatar(this, avatarView, 180f, TApplication.locationInfo.getPortrait());
        // 是否显示vip会员
        if (TextUtils.equals("1", TApplication.locationInfo.getIsVip())) {
            // TextUtils.equals accepts null, so a missing VIP flag simply hides the row.
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化未读消息
     */
    private void loadUserData() {
        // Starts a new MessageCountTask on the shared TApplication.threadPool on each call.
        new MessageCountTask(this, TApplication.threadPool);
    }

    @Override
    public void onClick(View view) {
        int clickId = view.getId();
        switch (clickId) {
            // Opens ReportAccountResultActivity for a result under reportRequestCode.
            case R.id.rl_user_info:
                //个人中心

                AppUtils.startActivityForResult(this, ReportAccountResultActivity.class, reportRequestCode);
                break;
            // Started for a result so that onActivityResult can refresh the profile when this
            // screen returns RESULT_OK.
            case R.id.iv_head:
                // 跳转到导游详情页
                AppUtils.startActivityForResult(this, GuideDetailsActivity.class, guideRequestCode);
                break;
            case R.id.tv_integral:
                // 积分兑换
                AppUtils.startActivity(this, MineIntegralActivity.class);
                break;
            case R.id.tv_sign:
                // 签到
                AppUtils.startActivity(this, SignInActivity.class);
                break;
            case R.id.rl_reserve:
                // 我的预约
                AppUtils.startActivity(this, MyReserveActivity.class);
                break;
            case R.id.rl_tally:
                // 汇报记账
                AppUtils.startActivity(this, TallyActivity.class);
                break;
            // Customer service only shows the contact_cs toast; no screen is opened.
            case R.id.rl_contact_service:
                // 客服中心
                AppUtils.showToast(this, getString(R.string.contact_cs));
                break;
            case R.id.rl_setting:
                // 设置
                AppUtils.startActivity(this, SettingActivity.class);
                break;
            case R.id.tv_reset:
                // 修改密码
                AppUtils.startActivity(this, UpdataPasswordActivity.class);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the guide details screen refreshes the fields. Every result still
        // goes on to the superclass.
        if (requestCode == guideRequestCode && resultCode == RESULT_OK) {
            // 导游详情页返回，刷新用户信息
            refreshUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected final void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Only the IM download-finished action reloads the message count. Every other action is
        // handled only by the superclass call above.
        if (intent.getAction().equals("com.quavalia.frog.im.service.IMService.downloadfinish")) {
            // 如果广播是下载完成，则重新加载用户数据
            loadUserData();
        }
    }


    @Override
    protected void onResume() {
        // Because loadUserData runs here, the count is queried again each time the page comes back
        // to the foreground, including the first time it is shown.
        super.onResume();
        // 这里需要用户数据
        loadUserData();

    }
}
