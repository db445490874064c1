/*
 * Form that creates or edits one member. initViews reads an optional member from the intent
 * extras. initData binds the fields and, when a member was passed, fills them in and switches to
 * edit mode. On save the fields are copied back into the member, a progress dialog is shown, and
 * either MemberUpdateTask or MemberAddTask is started depending on the editing flag.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.util.JsonUtils;
import com.quavalia.bulter.route.view.GatheringView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

/**
 * 成员信息
 *
 */
public class MemberAddActivity extends BaseActivity {
	TitleView titleView;

	private ScrollView formScroll;
	
	private EditText nameEdit;
	private RadioGroup genderGroup;
	private EditText phoneEdit;
	private EditText idEdit;
	private EditText addressEdit;
	private EditText emailEdit;
	private EditText zipEdit;
	
	private GatheringView idFrontView;
	private ImageButton idFrontButton;
	
	private GatheringView idBackView;
	private ImageButton idBackButton;
	
	private EditText remarkEdit;
	
	private TextView saveText;
	private LinearLayout saveButton;
	
	private MemberBean member;

	/**
	 * Holds the selected gender as a string. It starts at "0" and is overwritten from the member
	 * when editing.
	 */
	String gender = "0";

	/**
	 * True only after initData has loaded a passed member. It selects the update task over the add
	 * task.
	 */
	private boolean editing = false;

	/**
	 * Kept in a field, not a local, when a save starts. Package-visible so the task classes in
	 * this package can reach it.
	 */
	SweetAlertDialog progressDialog = null;

	/**
	 * Builds an untitled progress dialog and passes it with the member to a new MemberAddSaveTask
	 * on the shared thread pool.
	 */
	static void saveMember(MemberAddActivity activity, MemberBean member) {
		SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
		new MemberAddSaveTask(activity, TApplication.threadPool, dialog, member);
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_member_add;
	}

	@Override
	protected final void initViews() {
		// Extras are optional. With none, member stays null and the form opens in add mode.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			//获取member值
			member = (MemberBean) bundle.getSerializable(getString(R.string.app_extra_object));
		}
	}

	@Override
	protected final void initData() {
		
		titleView = (TitleView) findViewById(R.id.title_view);
		
		nameEdit = (EditText) findViewById(R.id.edit_name);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		idEdit = (EditText) findViewById(R.id.edit_id);
		addressEdit = (EditText) findViewById(R.id.edit_address);
		emailEdit = (EditText) findViewById(R.id.edit_email);
		zipEdit = (EditText) findViewById(R.id.edit_zip);
		remarkEdit = (EditText) findViewById(R.id.edit_remark);
		saveButton = (LinearLayout) findViewById(R.id.button_save);
		saveText = (TextView) findViewById(R.id.text_save);
		
		findViewById(R.id.radio_male);
		findViewById(R.id.radio_female);
		
		genderGroup = (RadioGroup) findViewById(R.id.group_gender);
		
		idFrontView = (GatheringView) findViewById(R.id.view_id_front);
		idBackView = (GatheringView) findViewById(R.id.view_id_back);
		
		idFrontButton = (ImageButton) findViewById(R.id.button_id_front);
		idBackButton = (ImageButton) findViewById(R.id.button_id_back);
		
		formScroll = (ScrollView) findViewById(R.id.scroll_form);
		
		titleView.setTitle(R.string.str_title_member_add);
		
		// The field mapping is fixed and must match the save branch below. Name comes from
		// memberCode, phone from memberTitle, email from address, id from memberCountry, remark
		// from emergencyPhone, and address from emergencyContact.
		if (this.member != null) {
			//传递过来的值不为空
			//该成员数据不为空
			MemberBean member = this.member;//成员数据项
			this.member = member;
			nameEdit.setText(member.getMemberCode());
			// memberDept must be numeric, or Integer.valueOf throws. 0 checks female and 1 checks
			// male. Any other number leaves both unchecked but is still copied into gender.
			if(Integer.valueOf(member.getMemberDept())==0){
				genderGroup.check(R.id.radio_female);
			}else if(Integer.valueOf(member.getMemberDept())==1){
				genderGroup.check(R.id.radio_male);
			}
			gender = member.getMemberDept();
			phoneEdit.setText(member.getMemberTitle());
			emailEdit.setText(member.getAddress());
			idEdit.setText(member.getMemberCountry());
			remarkEdit.setText(member.getEmergencyPhone());
			addressEdit.setText(member.getEmergencyContact());
			zipEdit.setText(member.getPostcode());
			// Both entry views are filled from JSON strings on the member.
			idBackView.setEntries(JsonUtils.parseKeyValues(member.getMemberIdCard()));
			idFrontView.setEntries(JsonUtils.parseKeyValues(member.getMemberName()));
			//添加保存
			saveText.setText(getString(R.string.app_save));

			editing = true;
			titleView.setTitle(R.string.str_title_member_edit);			
		}
	}

	@Override
	protected final void initListeners() {
		titleView.showLeftIcon();
		
		// All three buttons route to onClick below.
		saveButton.setOnClickListener(this);
		idFrontButton.setOnClickListener(this);
		idBackButton.setOnClickListener(this);
		
		genderGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
		formScroll.setOnTouchListener(new InputTouchListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_id_front:
				// 如果是身份证正面
				idFrontView.submit();
				break;
			case R.id.button_id_back:
				// 如果是身份证反面
				idBackView.submit();
				break;
			case R.id.button_save:
				// Only the name is required. An empty name shows a toast and skips saving.
				boolean pass = true;

				if (AppUtils.isEmpty(nameEdit.getText().toString())) {
					pass = false;
					AppUtils.showToast(this, getString(R.string.str_member_empty_name));
				}
				
				if (pass) {
					//创建或更新信息
					if (member == null) {
						// In add mode the member is created on the first valid save. A later save
						// then reuses that same object.
						member = new MemberBean();
					}
					// Each saved member is stamped with the guide id taken from
					// TApplication.locationInfo.
					member.setPhoneNumber(TApplication.locationInfo.getGuideId());
					member.setMemberCode(nameEdit.getText().toString().trim());
					member.setMemberDept(gender);
					
					member.setMemberTitle(phoneEdit.getText().toString());
					member.setMemberCountry(idEdit.getText().toString());
					member.setEmergencyPhone(remarkEdit.getText().toString());
					member.setAddress(emailEdit.getText().toString());
					member.setPostcode(zipEdit.getText().toString());
					member.setEmergencyContact(addressEdit.getText().toString());
					
					// The save only starts when both entry views return non-null lists. Otherwise
					// the click ends after filling the fields, with no task and no message.
					if (idBackView.getEntries() != null) {
						member.setMemberIdCard(JsonUtils.toKeyValueJson(idBackView.getEntries()));
						if (idFrontView.getEntries() != null) {
							member.setMemberName(JsonUtils.toKeyValueJson(idFrontView.getEntries()));
							
							LogUtils.debug("addmember=====a===>"+member.getMemberIdCard());//成员身份证
							LogUtils.debug("addmember=====m===>"+member.getMemberName());//成员附加信息
							progressDialog = new SweetAlertDialog(MemberAddActivity.this, SweetAlertDialog.PROGRESS_TYPE);
							progressDialog.setTitleText(getString(R.string.app_loading_tip));
							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.show();
							// editing decides between update and add. The same member object is
							// passed to either task.
							if (editing) {
								new MemberUpdateTask(this, member);
							} else {
								new MemberAddTask(this, member);
							}
						}
					}
				}
				break;
			default:
				break;
		}
	}
}
