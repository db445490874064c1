/*
 * Read-only member profile. initViews reads the member and an optional showEdit flag from the
 * extras, and initData binds the views and calls refreshView. refreshView fills the text fields
 * and builds the two key/value lists from JSON stored on the member. The call panel dials the
 * member's number, and the edit panel starts MemberListLoadTask. An edit result with request code
 * 2 replaces the member, redraws the screen and passes the updated member on as this activity's
 * own result.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.KeyValueBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.util.JsonUtils;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

import java.util.ArrayList;

/**
 * 成员信息页
 *
 */
public class MemberInfoActivity extends BaseActivity {

	private TitleView titleView;
	//头像
	private ImageView avatarView;
	//性别
	private TextView genderText;
	//名字
	private TextView nameText;
	//备注
	private TextView remarkText;
	//电话
	private TextView phoneText;
	private TextView idText;
	//地址
	private TextView addressText;
	//邮箱
	private TextView emailText;
	
	
	//具体的联系人信息列表
	private LinearLayout idList;
	private LinearLayout contactList;
	
	//附件信息
	private LinearLayout idHeader;
	private LinearLayout contactHeader;
	//紧急联系人
	private LinearLayout contactSection;
	
	private RelativeLayout callPanel;
	private RelativeLayout editPanel;
	
	//成员信息
	MemberBean member;
	//显示编辑
	private boolean showEdit = true;
	
	/**
	 * Rebuilds the container from scratch and numbers rows from 1. For three entries the labels
	 * get indexes 1, 2 and 3, and only the third row hides its line_top.
	 */
	private void fillInfoList(ArrayList<KeyValueBean> array, LinearLayout container) {
		container.removeAllViews();
		for (int i = 0; i < array.size(); i++) {
			KeyValueBean bean  = array.get(i);
			
			View childView = LayoutInflater.from(this).inflate(R.layout.view_key_value, null);
			
			TextView label = (TextView) childView.findViewById(R.id.text_label);
			View line = ((View)childView.findViewById(R.id.line_top));
			
			// The format string receives the 1-based index as text, then the key, then the value.
			label.setText(String.format(getString(R.string.str_key_value), i + 1 + "", bean.getKey(), bean.getValue()));
			if (i == array.size() - 1) {
				line.setVisibility(View.GONE);
			}
			
			container.addView(childView);
		}
	}
	
	private void refreshView() {
		// Only memberDept "0" shows the female avatar. Any other value, including null, shows the
		// male one.
		if (TextUtils.equals(member.getMemberDept(), "0")) {
			avatarView.setImageResource(R.drawable.avatar_female);
		} else {
			avatarView.setImageResource(R.drawable.avatar_male);
		}
		genderText.setText(member.getAddress());
		nameText.setText(member.getMemberTitle());
		// memberCode is trimmed, so a null code throws here.
		remarkText.setText(member.getMemberCode().trim());
		phoneText.setText(member.getMemberCountry());
		idText.setText(member.getPostcode());
		emailText.setText(member.getEmergencyPhone());
		addressText.setText(member.getEmergencyContact());

		// Each header is hidden when its JSON is empty after normalizing. contactSection is made
		// visible when either list has entries.
		if (AppUtils.isEmpty(JsonUtils.normalizeJson(member.getMemberName()))) {
			contactHeader.setVisibility(View.GONE);	
		} else {
			contactSection.setVisibility(View.VISIBLE);
			contactHeader.setVisibility(View.VISIBLE);
			ArrayList<KeyValueBean> contactBeans = JsonUtils.parseKeyValues(member.getMemberName());
			fillInfoList(contactBeans, contactList);
		}
		
		if (AppUtils.isEmpty(JsonUtils.normalizeJson(member.getMemberIdCard()))) {
			idHeader.setVisibility(View.GONE);	
		} else {
			idHeader.setVisibility(View.VISIBLE);
			contactSection.setVisibility(View.VISIBLE);
			ArrayList<KeyValueBean> idBeans = JsonUtils.parseKeyValues(member.getMemberIdCard());
			fillInfoList(idBeans, idList);
		}
	}
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_member_info;
	}

	@Override
	protected final void initViews() {
		// showEdit defaults to true when the boolean extra is absent. Without extras, member stays
		// null and refreshView in initData fails.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			//获取之前选中的成员信息
			member = (MemberBean) bundle.getSerializable(getString(R.string.app_extra_object));
			showEdit = bundle.getBoolean(getString(R.string.app_extra_boolean), true);
		}
	}

	@Override
	protected final void initData() {
		
		titleView = (TitleView) findViewById(R.id.title_view);
		
		remarkText = (TextView) findViewById(R.id.text_remark);
		nameText = (TextView) findViewById(R.id.text_member_name);
		phoneText = (TextView) findViewById(R.id.text_phone);
		genderText = (TextView) findViewById(R.id.text_gender);
		addressText = (TextView) findViewById(R.id.text_address);
		emailText = (TextView) findViewById(R.id.text_email);
		idText = (TextView) findViewById(R.id.text_id_info);
		
		idList = (LinearLayout) findViewById(R.id.list_ids);
		idHeader = (LinearLayout) findViewById(R.id.header_id);
		
		contactList = (LinearLayout) findViewById(R.id.list_contacts);
		contactHeader = (LinearLayout) findViewById(R.id.header_contact);
		
		avatarView = (ImageView) findViewById(R.id.image_avatar);
		
		callPanel = (RelativeLayout) findViewById(R.id.panel_call);
		editPanel = (RelativeLayout) findViewById(R.id.panel_edit);
		
		findViewById(R.id.view_divider);
		
		contactSection = (LinearLayout) findViewById(R.id.section_contacts);
		
		titleView.setTitle(R.string.str_member_info);
		
		refreshView();
	}

	@Override
	protected final void initListeners() {
		titleView.showLeftIcon();
		// The edit button in the title bar is only added when showEdit is true.
		if (showEdit) {
			titleView.setRightButtonRes(R.string.str_edit, new MemberInfoEditClickListener(this));
		}
		callPanel.setOnClickListener(this);
		editPanel.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The screen is updated in place and RESULT_OK is set with the new member. The caller then
		// receives the edited data even though this screen stays open.
		if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
			member = (MemberBean) intent.getSerializableExtra(getString(R.string.app_extra_object));
			refreshView();
			Intent data = new Intent();
			data.putExtra(getString(R.string.app_extra_object), member);
			setResult(RESULT_OK, data);
		}
		
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.panel_call:
				// 拨打电话
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.getMemberCountry()));
				startActivity(intent);
				break;
			case R.id.panel_edit:
				// The edit panel only creates MemberListLoadTask on the shared thread pool.
				new MemberListLoadTask(MemberInfoActivity.this, TApplication.threadPool);
				break;
			default:
				break;
		}
	}

}
