/*
 * Settings screen with about, update check, cache clearing, logout and a push/location switch.
 * Clearing the cache and logging out each go through a confirm dialog, and the dialog's callback
 * takes the next step. The static helpers take the activity as a parameter, so code outside the
 * class can run them. logout returns to LoginActivity and wipes the saved credentials.
 * clearUserData deletes the current guide's rows from four local tables and resets TApplication's
 * route state.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.view.UpdatePromptView;
import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseActivity {
    private TitleView titleView;
    /**
     * 注销
     */
    private Button logoutButton;
    /**
     * 关于我们
     */
    private RelativeLayout aboutLayout;
    private RelativeLayout cacheLayout;
    /**
     * 缓存大小
     */
    private TextView cacheSizeView;
    private RelativeLayout updateLayout;
    /**
     * 推送选项
     */
    private CheckBox pushCheckBox;

    /**
     * 注销并返回登录页面
     */
    static void logout(SettingActivity activity) {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LoginActivity in the
        // task, and finish() closes this screen.
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // 重置本地保存的登录信息
        PreferenceUtils.putInt(activity.getString(R.string.sp_login_status), 0);
        // The saved account is read and written back unchanged. The password and the auto-login,
        // remember-password and logged-in flags are cleared, and the login status is set to 0.
        String account = PreferenceUtils.getString(activity.getString(R.string.sp_account), "");
        PreferenceUtils.putString(activity.getString(R.string.sp_account), account);
        PreferenceUtils.putString(activity.getString(R.string.sp_password), "");
        PreferenceUtils.putBoolean(activity.getString(R.string.sp_auto_login), false);
        PreferenceUtils.putBoolean(activity.getString(R.string.sp_remember_password), false);
        PreferenceUtils.putBoolean(activity.getString(R.string.sp_is_logged_in), false);
    }

    /**
     * 显示更新对话框
     */
    static void showUpdateDialog(SettingActivity activity, AppVersionBean versionBean) {
        PopupDialog dialog = new PopupDialog(activity);
        // UpdatePromptView receives both the version data and the dialog that holds it.
        dialog.setDialogView(new UpdatePromptView(activity, versionBean, dialog), false);
        dialog.show();
    }

    /**
     * 清除缓存
     */
    static void clearCache(SettingActivity activity) {
        // A progress dialog covers the work and is not dismissed by touches outside it. The work
        // runs through LogoutRunnable on a new Thread rather than on the UI thread.
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(activity.getString(R.string.please_wait));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        new Thread(new LogoutRunnable(activity, dialog)).start();
    }

    /**
     * 删除当前导游的本地数据
     */
    static void clearUserData(SettingActivity activity) {
        // Rows are deleted by guide id, so other guides' data in the same tables is kept.
        new TableDao();
        DatabaseHelper db = DbCache.reopenDatabase();
        db.delete2(false, "table_rolllist", "guide_id = ?", new String[]{TApplication.locationInfo.getGuideId()});
        db.delete2(false, "table_member", "guide_id = ?", new String[]{TApplication.locationInfo.getGuideId()});
        db.delete2(false, "table_report_account", "guide_id = ?", new String[]{TApplication.locationInfo.getGuideId()});
        db.delete2(false, "table_isimport", "guide_id = ?", new String[]{TApplication.locationInfo.getGuideId()});
        db.close();
        // After this, TApplication.routeManager is null and initialized is false until something
        // sets them again. Code that calls methods on routeManager, such as RollListResetTask,
        // needs it set first.
        TApplication.initialized = false;
        TApplication.routeManager = null;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        // 初始化所属组件
        titleView = (TitleView) findViewById(R.id.title);
        logoutButton = (Button) findViewById(R.id.bt_logout);
        // 设置标题
        titleView.setTitle(R.string.title_setting);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        cacheLayout = (RelativeLayout) findViewById(R.id.rl_cache_size);
        cacheSizeView = (TextView) findViewById(R.id.tv_cache);
        updateLayout = (RelativeLayout) findViewById(R.id.rl_version);
        pushCheckBox = (CheckBox) findViewById(R.id.tb_open_push);
        // 根据推送选项进行判断
        if (TextUtils.equals("1", TApplication.locationInfo.getIsLocation())) {
            pushCheckBox.setChecked(true);
        } else {
            pushCheckBox.setChecked(false);
        }
        // 设置缓存大小
        cacheSizeView.setText(String.format(getString(R.string.cache_size), AppUtils.getCacheSize()));
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        logoutButton.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        // The checked-change listener is attached only here. So, when initData runs first, its
        // setChecked call does not trigger this listener.
        pushCheckBox.setOnCheckedChangeListener(new LocationSwitchListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_about:
                // 关于我们
                AppUtils.startActivity(this, AboutUsActivity.class);
                break;
            // Each tap starts a new VersionCheckTask.
            case R.id.rl_version:
                // 检查更新
                new VersionCheckTask(this);
                break;
            // The cache is cleared only after the user confirms, through ConfirmDialogCallback.
            case R.id.rl_cache_size:
                // 清除缓存
                AppUtils.showConfirmDialog(this, getString(R.string.tips), getString(R.string.confirm), new ConfirmDialogCallback(this));
                break;
            // Logout likewise waits for confirmation, through SettingDialogCallback.
            case R.id.bt_logout:
                // 注销
                AppUtils.showConfirmDialog(this, getString(R.string.tips), getString(R.string.confirm_logout), new SettingDialogCallback(this));
                break;
        }
    }
}
