/*
 * Advances the user guide as the main screen's drawer opens and closes, using the global
 * TApplication.state and TApplication.errorCount as the step counter. Opening the drawer at step 1
 * dismisses any guide popup, moves to step 2, reports the new pair through reportGuideState and
 * points a popup at routeItem. Opening it again at step 2 only shows that popup again. Closing the
 * drawer at step 2 points a popup at welcomeGuideView. Slide and state-change events are ignored.
 */
package com.quavalia.bulter.system.activity;

import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.style.OverlayConfig;
import com.quavalia.bulter.system.view.style.PopupConfig;
import com.quavalia.bulter.system.view.style.TextStyle;

/**
 * 侧滑栏打开关闭事件监听
 */
final class DrawerStateListener implements DrawerLayout.DrawerListener {

    /**
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造函数
     */
    DrawerStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // Acts only while state is 1 and the counter is 2, which onDrawerOpened sets on the first
        // opening.
        if (TApplication.state == 1 && TApplication.errorCount == 2) {
            // Any guide popup still on screen is dismissed and its showing flag cleared before the
            // next popup is shown.
            if (activity.tutorialShowing) {
                activity.tutorialOverlay.dismiss();
                MainActivity.clearTutorialShowing(activity, false);
            }
            //引导第二步：关闭抽屉后显示下一个引导提示
            PopupConfig config = new PopupConfig();
            config.title = "";
            config.message = "";
            config.gravity = Gravity.BOTTOM;
            // The popup background comes from a mipmap resource stored in the backgroundColor
            // field.
            config.backgroundColor = R.mipmap.icon_duide_part_2;
            OverlayConfig overlayConfig = new OverlayConfig();
            overlayConfig.outsideDismiss = true;
            overlayConfig.animationStyle = 2;
            // On closing, the popup has no mask color set, unlike the ones shown on opening.
            activity.showTutorial(activity.welcomeGuideView, config, overlayConfig);
            LogUtils.debug("USER_GUIDE_STEPS==>1open");
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        if (TApplication.state == 1 && TApplication.errorCount == 1) {
            if (activity.tutorialShowing) {
                activity.tutorialOverlay.dismiss();
                MainActivity.clearTutorialShowing(activity, false);
            }
            // The counter moves to 2 before it is reported, so the report carries the new step and
            // later openings take the branch below.
            TApplication.errorCount = 2;
            // The pair is sent as strings; for example state 1 and counter 2 become {"1", "2"}.
            activity.reportGuideState(new String[]{TApplication.state + "", TApplication.errorCount + ""});

            PopupConfig config = new PopupConfig();
            config.title = "";
            config.message = "";
            config.gravity = Gravity.BOTTOM;
            config.backgroundColor = R.mipmap.icon_duide_part_2;
            OverlayConfig overlayConfig = new OverlayConfig();
            // The mask color is parsed from an ARGB hex string.
            overlayConfig.maskColor = Color.parseColor("#cc000000");
            overlayConfig.outsideDismiss = true;
            overlayConfig.animationStyle = 2;
            new TextStyle();
            activity.showTutorial(activity.routeItem, config, overlayConfig);
        } else if (TApplication.state == 1 && TApplication.errorCount == 2) {
            PopupConfig config = new PopupConfig();
            config.title = "";
            config.message = "";
            config.gravity = Gravity.BOTTOM;
            config.backgroundColor = R.mipmap.icon_duide_part_2;
            OverlayConfig overlayConfig = new OverlayConfig();
            overlayConfig.maskColor = Color.parseColor("#cc000000");
            overlayConfig.outsideDismiss = true;
            overlayConfig.animationStyle = 2;
            new TextStyle();
            activity.showTutorial(activity.routeItem, config, overlayConfig);
        }
        LogUtils.debug("onDrawerOpened==========>open");
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public final void onDrawerStateChanged(int newState) {

    }
}
