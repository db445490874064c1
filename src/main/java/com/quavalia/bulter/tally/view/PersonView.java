/*
 * Form for seven tourist counts bound to a ReportAccountBean. Every constructor routes to
 * initViews, which inflates the layout, finds the fields and attaches one shared PersonTextWatcher
 * to all of them. fillData copies a loaded bean into the fields and keeps it. collectData writes
 * the trimmed field texts back into that bean, or into a new one when none was loaded.
 */
package com.quavalia.bulter.tally.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

public class PersonView extends RelativeLayout {

	private View contentView;
	private EditText adultNumField;
	private EditText elder60NumField;
	private EditText elder70NumField;
	private EditText childrenNumField;
	private EditText accompanyNumField;
	private EditText freeNumField;
	private EditText studentNumField;

	/**
	 * Set by fillData and reused by collectData, so edits are written into the loaded bean itself
	 * and its other fields, such as ids and data type, are kept.
	 */
	private ReportAccountBean data;
	private Context context;

	public PersonView(Context context) {
		super(context);
		this.initViews(context);
	}

	/**
	 * Used when the view is inflated from XML, as in AccountEditView's layout.
	 */
	public PersonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public PersonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.account_edit_person, null);
		this.addView(contentView);

		adultNumField = (EditText) contentView.findViewById(R.id.number_text_adult);
		accompanyNumField = (EditText) contentView.findViewById(R.id.number_text_accompany);
		childrenNumField = (EditText) contentView.findViewById(R.id.number_text_children);
		elder60NumField = (EditText) contentView.findViewById(R.id.number_text_elder60);
		elder70NumField = (EditText) contentView.findViewById(R.id.number_text_elder70);
		studentNumField = (EditText) contentView.findViewById(R.id.number_text_student);
		freeNumField = (EditText) contentView.findViewById(R.id.number_text_free);

		// One watcher instance serves all seven fields and receives this view as its owner.
		PersonTextWatcher watcher = new PersonTextWatcher(this);
		adultNumField.addTextChangedListener(watcher);
		accompanyNumField.addTextChangedListener(watcher);
		childrenNumField.addTextChangedListener(watcher);
		elder60NumField.addTextChangedListener(watcher);
		elder70NumField.addTextChangedListener(watcher);
		studentNumField.addTextChangedListener(watcher);
		freeNumField.addTextChangedListener(watcher);
	}

	/*
	 * 采集数据
	 */
	public final ReportAccountBean collectData() {
		// 初始化数据
		if (data == null) {
			// With no loaded bean, a new one gets the current guide id, the static route id and
			// data type "3".
			data = new ReportAccountBean();
			data.setGuideId(TApplication.locationInfo.getGuideId());
			data.setRouteId(RenderAccountActivity.accountId);
			data.setDataType("3");
		}

		// Texts are only trimmed: an empty field is stored as an empty string, and no number check
		// happens here.
		data.setAdultCounts(adultNumField.getText().toString().trim());
		data.setAllaccompanyCounts(accompanyNumField.getText().toString().trim());
		data.setChildCounts(childrenNumField.getText().toString().trim());
		data.setElder60Counts(elder60NumField.getText().toString().trim());
		data.setElder70Counts(elder70NumField.getText().toString().trim());
		data.setStudentCounts(studentNumField.getText().toString().trim());
		data.setFreeCounts(freeNumField.getText().toString().trim());

		return data;
	}

	/*
	 * 填充数据
	 */
	public final void fillData(ReportAccountBean item) {
		// item must be non-null; AccountEditView.setRecord checks this before calling.
		this.data = item;
		adultNumField.setText(item.getAdultCounts());
		accompanyNumField.setText(item.getAllaccompanyCounts());
		childrenNumField.setText(item.getChildCounts());
		elder60NumField.setText(item.getElder60Counts());
		elder70NumField.setText(item.getElder70Counts());
		studentNumField.setText(item.getStudentCounts());
		freeNumField.setText(item.getSipeiroomCounts());
	}
}
