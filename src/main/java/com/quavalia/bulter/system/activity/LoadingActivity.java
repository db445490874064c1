/*
 * Splash screen that starts LocationService, creates the status and local-data tasks and posts
 * DelayedLoadRunnable to run after 2000 ms. loadSettings reads the saved credentials and flags
 * from the shared preference file and either creates LoadingLoginTask or falls through to
 * jumpToNext. jumpToNext picks the guide screen on first launch and the login screen afterwards.
 * The static helpers let other classes in the package create the IM, location and report tasks or
 * open MainActivity through this activity.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.service.LocationService;

import common.AppUtils;

/**
 * 进入
 */
public class LoadingActivity extends Activity {
    /** 用户名 */
    private String savedUserName = "";
    /** 密码 */
    String savedPassword = "";
    /** 定义自动登录初始值是false */
    private boolean autoLogin = false;
    /** 定义记住密码初始值是false */
    private boolean rememberPassword = false;

    static void access$4200(LoadingActivity activity, String s) {
        new LoadingIMTask(activity, s);
    }

    static void access$4800(LoadingActivity activity, String s, String s1, String s2) {
        TaskExecutor.execute(new ReportInfoRunnable(activity, s, s1, s2));
    }

    /**
     * 跳转到引导或者登录界面
     */
    final void jumpToNext() {
        // Called with the shared preference file name before the static get and put calls below;
        // its return value is not kept.
        PreferenceUtils.getInstance(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);

        // 首次启动进入引导页
        if (PreferenceUtils.getBoolean("is_first", true)) {
            // The flag is cleared before leaving, so only the first launch reaches GuideActivity;
            // a missing key counts as first launch because of the true default.
            PreferenceUtils.putBoolean("is_first", false);
            // 进入引导页面
            AppUtils.startActivityAndFinish(this, GuideActivity.class);

        } else {
            // 直接进入登陆页面
            AppUtils.startActivityAndFinish(this, LoginActivity.class);
        }
    }

    static void access$5700(LoadingActivity activity) {
        new LoadingLocationTask(activity, TApplication.threadPool);
    }

    static void access$5800(LoadingActivity activity) {
        AppUtils.startActivityAndFinish(activity, MainActivity.class);
    }

    /**
     * 自动登录<br>
     * 如果用户名和密码保存在本地，且记住账号和密码是true，那么直接登录系统
     * 进入下个界面，如果用户名和密码没有保存在本地，或者记住账号和密码是false
     * ，那么进入下个界面
     */
    protected final void loadSettings() {
        // 自动登录
        TApplication.preferenceHelper = PreferenceUtils
                .getInstance(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);

        //获取用户名
        savedUserName = PreferenceUtils.getString(
                getString(R.string.user_name), this.savedUserName);

        //获取密码
        savedPassword = PreferenceUtils.getString(
                getString(R.string.password), this.savedPassword);

        //判断当前是否进行了自动登录
        autoLogin = PreferenceUtils.getBoolean(
                getString(R.string.auto_save_login), false);

        //判断是否记住了密码
        rememberPassword = PreferenceUtils.getBoolean(
                getString(R.string.remember_password),
                false);

        // 判断是自动登录和记住密码都是true
        if (autoLogin && rememberPassword) {
            // 用户名
            String userName = savedUserName;

            // 密码
            String password = savedPassword;

            // Reached only when both autoLogin and rememberPassword are true; with either false,
            // or both keys missing since they default to false, jumpToNext runs instead. A missing
            // name or password key leaves the field's initial empty value in place.
            new LoadingLoginTask(this, userName, password);

        } else {
            // 进入下个界面
            jumpToNext();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 界面绘制
        setContentView(R.layout.activity_loading);

        // 开启定位服务
        startService(new Intent().setClass(this, LocationService.class));

        // 开启异步任务
        new LoadStatusTask(this, TApplication.threadPool);

        new LoadLocalDataTask(this);

        // 延时执行
        new Handler().postDelayed(new DelayedLoadRunnable(this), 2000);

        AppUtils.initialize();
    }
}
