/*
 * Edits one field of the guide profile, chosen by an integer mode passed in the intent extras.
 * initViews reads the mode. initData binds the views, sets the title and preloads the field from
 * TApplication.locationInfo. initListeners wires cancel, save and the two option rows. Mode 3
 * edits sex through the option rows, which set value; the other modes edit text in inputField.
 * GuideSaveListener, GuideCancelListener and UpdateGuideTask use the package-visible fields
 * directly.
 */
package com.quavalia.bulter.system.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;

/**
 * 导游信息修改ACTIVITY
 */
public class UpdateGuideInfoActivity extends BaseActivity {

    /**
     * 标志
     */
    int mode = -1;
    /**
     * 输入框
     */
    EditText inputField;
    /**
     * 布局
     */
    private LinearLayout textLayout, pickerLayout;
    /**
     * 数据
     */
    String value;

    /**
     * 选项
     */
    private RelativeLayout option0Layout, option1Layout;
    /**
     * selectOption shows one of these two check marks and hides the other.
     */
    private ImageView option0Icon, option1Icon;

    /**
     * 标题栏
     */
    TitleView titleView;

    /**
     * 用户信息
     */
    GuideBean userBean;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_update_guideinfo;
    }

    @Override
    protected final void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key makes Bundle.getInt return 0, which matches no case below. Without any
            // extras, mode stays -1, which also matches none.
            mode = bundle.getInt(getString(R.string.application_information_key));
        }
    }

    @Override
    protected final void initData() {
        textLayout = (LinearLayout) findViewById(R.id.layout_text);
        pickerLayout = (LinearLayout) findViewById(R.id.layout_picker);
        titleView = (TitleView) findViewById(R.id.view_title);
        inputField = (EditText) findViewById(R.id.et_guide_info);
        option0Layout = (RelativeLayout) findViewById(R.id.item_option_0);
        option1Layout = (RelativeLayout) findViewById(R.id.item_option_1);
        option0Icon = (ImageView) findViewById(R.id.option_0_icon);
        option1Icon = (ImageView) findViewById(R.id.option_1_icon);
        // userBean refers to the TApplication.locationInfo object itself, so setters called on it
        // by GuideSaveListener act on that global object directly.
        userBean = TApplication.locationInfo;
        switch (mode) {
            case 1:
                titleView.setTitle(R.string.nickname);
                inputField.setText(userBean.getNickName());
                inputField.setHint(getString(R.string.nickname_hint));
                break;
            case 2:
                titleView.setTitle(R.string.realname);
                inputField.setText(userBean.getRealName());
                inputField.setHint(getString(R.string.realname_hint));
                break;
            case 3:
                titleView.setTitle(R.string.sex);
                // getSex must hold an integer string, or Integer.valueOf throws
                // NumberFormatException.
                int gender = Integer.valueOf(userBean.getSex());
                selectOption(gender);
                break;
            case 4:
                titleView.setTitle(R.string.idcard);
                inputField.setText(userBean.getGuideIdCard());
                inputField.setHint(getString(R.string.idcard_hint));
                break;
            case 5:
                titleView.setTitle(R.string.guide_certi_num);
                inputField.setText(userBean.getGuideNum());
                inputField.setHint(getString(R.string.certi_hint));
                break;
            case 6:
                titleView.setTitle(R.string.guide_tel);
                inputField.setText(userBean.getTel());
                inputField.setHint(getString(R.string.tel_hint));
                break;
            case 7:
                titleView.setTitle(R.string.guide_address);
                inputField.setText(userBean.getContactAddress());
                inputField.setHint(getString(R.string.address_hint));
                break;
        }
        // Moves the cursor to the end of the preloaded text.
        inputField.setSelection(inputField.getText().toString().length());
        // Mode 3 shows the picker and hides the text layout; every other mode, including an
        // unmatched one, shows the text layout.
        if (mode == 3) {
            pickerLayout.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.GONE);
        } else {
            pickerLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
        }
        // This runs for every mode after the switch, so in mode 3 value holds the stored sex
        // unless an option row is tapped, and a save without a tap resends it.
        value = userBean.getSex();
    }

    @Override
    protected final void initListeners() {
        titleView.setLeftButtonText(getString(R.string.cancel), new GuideCancelListener(this));
        titleView.setRightButtonRes(R.string.save, new GuideSaveListener(this));
        // The activity itself handles clicks on both rows, and onClick routes them by view id.
        option0Layout.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_option_0:
                selectOption(0);
                break;
            case R.id.item_option_1:
                selectOption(1);
                break;
        }
    }

    /**
     * 选择设置
     */
    private void selectOption(int idx) {
        // value becomes "0" or "1" for the two rows. Any idx other than 0 shows the second row's
        // check mark.
        value = idx + "";
        if (Integer.valueOf(idx).intValue() == 0) {
            option0Icon.setVisibility(View.VISIBLE);
            option1Icon.setVisibility(View.GONE);
        } else {
            option0Icon.setVisibility(View.GONE);
            option1Icon.setVisibility(View.VISIBLE);
        }
    }
}
