/*
 * Opens MemberAddActivity to edit the member shown by MemberInfoActivity. The member is put into a
 * Bundle under the text_data key as a Serializable, and the screen is started for a result with
 * request code 2.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

import android.os.Bundle;
import android.view.View;

import common.AppUtils;

/**
 * 选项按钮点击事件
 *
 */
final class MemberInfoEditClickListener implements View.OnClickListener {
    
    private MemberInfoActivity activity;

    /**
     * 构造函数--初始化
     * @param memberInfo 页面activiy
     */
    MemberInfoEditClickListener(MemberInfoActivity memberInfo) {
        this.activity = memberInfo;
    }

    @Override
    public final void onClick(View view) {
        //保存当前成员对象
        Bundle bundle = new Bundle();
        bundle.putSerializable(activity.getString(com.quavalia.bulter.R.string.text_data), activity.member);
        //跳转到新增成员页面
        AppUtils.startActivityForResult(activity, MemberAddActivity.class, bundle, 2);
    }

}
