/*
 * Screen for adding or editing one record of data type 7. initViews takes an optional record from
 * the intent extras. initData binds the views, gives the selector buttons their first defaults
 * from resource arrays, and shows or hides panels by category and price type. If a record was
 * passed, it then copies that record's fields into the form. onClick opens selection dialogs, and
 * on save it validates, fills a ReportAccountBean and constructs a save or update task with this
 * activity and the shared thread pool. The back key opens a confirm dialog handled by
 * OthersFinishListener.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

/**
 * @desc 其他添加
 */
public class OthersAddActivity extends BaseActivity {

	TitleView titleView;
	private ScrollView scrollView;
	private LinearLayout saveLayout;
	/**
	 * These are used only for categoryNames[7]: field1 holds the award total and field2 the bonus
	 * proportion, both when loading and when saving.
	 */
	private EditText field1Edit,field2Edit;
	private EditText nameEdit,signNumEdit,countEdit,customEdit,remarksEdit;
	/**
	 * The layout and save branches below compare against fixed array positions, not texts, so
	 * reordering these resource arrays changes which panels show.
	 */
	String[] payTypeNames,categoryNames,elderPriceNames;
	private String[] routeNames;
	private TextView totalLabel,timeLabel;
	RelativeLayout priceLayout;
	Button categoryButton, priceButton, routeButton, payTypeButton;
	/**
	 * standardPanel and customPanel switch on the price type. otherPanel and remarkPanel switch on
	 * the category.
	 */
	View standardPanel, customPanel, otherPanel, remarkPanel;
	/**
	 * Only categoryNames[7] hides page, detail and price layouts together and shows otherLayout
	 * instead.
	 */
	LinearLayout pageLayout,detailLayout,otherLayout;
	
	/**
	 * bill is non-null only when a record arrived under the R.string.intent_key_content extra. On save it
	 * picks update over add, and after the first add it holds the new record.
	 */
	ReportAccountBean bill;
	@Override
	protected final int getLayoutResId() {
		return R.layout.others_add;
	}

	@Override
	protected final void initViews() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bill = (ReportAccountBean) bundle.getSerializable(getString(R.string.intent_key_content));
		}
	}

	@Override
	protected final void initData() {
		payTypeNames = getResources().getStringArray(R.array.restaurant_pay_types);
		categoryNames = getResources().getStringArray(R.array.bill_types);
		routeNames = getResources().getStringArray(R.array.zone_route_array);
		elderPriceNames = getResources().getStringArray(R.array.elder_pay_types);
		
		titleView = (TitleView) findViewById(R.id.my_title_view);
		titleView.setTitle(R.string.bill_title);
		scrollView = (ScrollView) findViewById(R.id.scroll_layout);		
		field1Edit = (EditText) findViewById(R.id.field1_edit);
		field2Edit = (EditText) findViewById(R.id.field2_edit);
		signNumEdit = (EditText) findViewById(R.id.sign_num_edit);
		nameEdit = (EditText) findViewById(R.id.others_name_edit);
		countEdit = (EditText) findViewById(R.id.count_edit);
		saveLayout =  (LinearLayout) findViewById(R.id.save_layout);
		otherLayout = (LinearLayout) findViewById(R.id.other_layout);
		detailLayout = (LinearLayout) findViewById(R.id.detail_info);
		pageLayout = (LinearLayout) findViewById(R.id.page_info);
		priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
		
		totalLabel = (TextView) findViewById(R.id.total_text);
		timeLabel = (TextView) findViewById(R.id.time_text);
		
		standardPanel = findViewById(R.id.standard_panel);
		otherPanel = findViewById(R.id.other_panel);
		remarkPanel = findViewById(R.id.remark_panel);
		customPanel = findViewById(R.id.custom_panel);
		customEdit = (EditText) findViewById(R.id.custom_edit);
		categoryButton = (Button) findViewById(R.id.category_button);
		priceButton = (Button) findViewById(R.id.price_button);
		routeButton = (Button) findViewById(R.id.route_button);
		remarksEdit = (EditText) findViewById(R.id.remarks_edit);

		// Defaults are the first pay type, the second route and the first category. With
		// categoryNames[0] selected, the chain below reaches the final else unless that entry
		// equals one it compares against.
		priceButton.setText(payTypeNames[0]);
		routeButton.setText(routeNames[1]);
		categoryButton.setText(categoryNames[0]);
		
		String categoryName = categoryButton.getText().toString().trim();

		// [1] shows remarkPanel; [8], [4] and [5] show otherPanel; [7] swaps in otherLayout; every
		// other value shows only the three detail layouts.
		if (categoryName.equals(categoryNames[1])) {
			otherPanel.setVisibility(View.GONE);
			remarkPanel.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
			pageLayout.setVisibility(View.VISIBLE);
			detailLayout.setVisibility(View.VISIBLE);
			otherLayout.setVisibility(View.GONE);
		} else if (categoryName.equals(categoryNames[8])) {
			otherPanel.setVisibility(View.VISIBLE);
			remarkPanel.setVisibility(View.GONE);
			priceLayout.setVisibility(View.VISIBLE);
			pageLayout.setVisibility(View.VISIBLE);
			detailLayout.setVisibility(View.VISIBLE);
			otherLayout.setVisibility(View.GONE);
		} else if(categoryName.equals(categoryNames[4])|| categoryName.equals(categoryNames[5])){
			otherPanel.setVisibility(View.VISIBLE);
			remarkPanel.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);
            pageLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
			otherLayout.setVisibility(View.GONE);
		} else if(categoryName.equals(categoryNames[7])){
			// This branch leaves otherPanel and remarkPanel as the layout file set them.
			priceLayout.setVisibility(View.GONE);
			pageLayout.setVisibility(View.GONE);
			detailLayout.setVisibility(View.GONE);
			otherLayout.setVisibility(View.VISIBLE);
		} else {
			detailLayout.setVisibility(View.VISIBLE);
			pageLayout.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
			otherPanel.setVisibility(View.GONE);
			remarkPanel.setVisibility(View.GONE);
			otherLayout.setVisibility(View.GONE);
		}

		// If the text matches neither of the first two pay types, neither panel changes.
		String priceType = priceButton.getText().toString().trim();
		if (priceType.equals(payTypeNames[0])) { // 标准价
			standardPanel.setVisibility(View.VISIBLE);
			customPanel.setVisibility(View.GONE);
		} else if (priceType.equals(payTypeNames[1])) {// 自定义价格
			standardPanel.setVisibility(View.GONE);
			customPanel.setVisibility(View.VISIBLE);
		}
		// 如果有数据
		if (bill != null) {
			// Each branch repeats the visibility set from above and also restores the value that
			// category keeps: route for [1], pay type for [8], [4] and [5], the two fields for
			// [7]. A null getCategory2 throws on equals.
			String category = bill.getCategory2();
			if (category.equals(categoryNames[1])) {
				otherPanel.setVisibility(View.GONE);
				remarkPanel.setVisibility(View.VISIBLE);
				priceLayout.setVisibility(View.VISIBLE);
				pageLayout.setVisibility(View.VISIBLE);
				detailLayout.setVisibility(View.VISIBLE);
				otherLayout.setVisibility(View.GONE);
				routeButton.setText(bill.getIshandup());
			} else if (category.equals(categoryNames[8])) {
				otherPanel.setVisibility(View.VISIBLE);
				otherLayout.setVisibility(View.GONE);
				remarkPanel.setVisibility(View.GONE);
				priceLayout.setVisibility(View.VISIBLE);
				pageLayout.setVisibility(View.VISIBLE);
				detailLayout.setVisibility(View.VISIBLE);
				priceButton.setText(bill.getPaytype());
			} else if(category.equals(categoryNames[4])||category.equals(categoryNames[5])){
				otherPanel.setVisibility(View.VISIBLE);
				remarkPanel.setVisibility(View.GONE);
				otherLayout.setVisibility(View.GONE);
				priceLayout.setVisibility(View.VISIBLE);
				pageLayout.setVisibility(View.VISIBLE);
				detailLayout.setVisibility(View.VISIBLE);
				priceButton.setText(bill.getPaytype());
			} else if(category.equals(categoryNames[7])){
				priceLayout.setVisibility(View.GONE);
				pageLayout.setVisibility(View.GONE);
				detailLayout.setVisibility(View.GONE);
				otherLayout.setVisibility(View.VISIBLE);
				field2Edit.setText(bill.getBonusProportion());
				field1Edit.setText(bill.getAwardTotal());
			} else { 
				detailLayout.setVisibility(View.VISIBLE);
				pageLayout.setVisibility(View.VISIBLE);
				priceLayout.setVisibility(View.VISIBLE);
				otherLayout.setVisibility(View.GONE);
				otherPanel.setVisibility(View.GONE);
				remarkPanel.setVisibility(View.GONE);
			}
			// Set after the branches, so the button shows the stored category even when it matches
			// no array entry.
			categoryButton.setText(category);
			
			// Read again because the branches may have replaced the price text with the stored pay
			// type.
			priceType = priceButton.getText().toString().trim();
			// Save writes the standard price into amount and the custom price into signNum, so
			// each is read back from that field.
			if (priceType.equals(payTypeNames[0])) { // 标准价
				standardPanel.setVisibility(View.VISIBLE);
				customPanel.setVisibility(View.GONE);
				signNumEdit.setText(bill.getAmount());
			} else if (priceType.equals(payTypeNames[1])) {// 自定义价格
				standardPanel.setVisibility(View.GONE);
				customPanel.setVisibility(View.VISIBLE);
				customEdit.setText(bill.getSignNum());
			}
			
			nameEdit.setText(bill.getName());
			// Puts the cursor at the end of the name. getName must not be null here.
			nameEdit.setSelection(bill.getName().length());
			timeLabel.setText(bill.getTime());
			countEdit.setText(bill.getCounts());
			signNumEdit.setText(bill.getAmount());
			// The label gets the fixed total_price text, not a value from the record.
			totalLabel.setText(getString(R.string.total_price));
			remarksEdit.setText(bill.getRemarks());
		}
	}

	@Override
	protected final void initListeners() {
		timeLabel.setOnClickListener(new OpenDateSelectClickListener(this));
		titleView.setLeftIcon(R.drawable.cancel, new BackConfirmClickListener(this));
		categoryButton.setOnClickListener(this);
		routeButton.setOnClickListener(this);
		priceButton.setOnClickListener(this);
		saveLayout.setOnClickListener(this);
		scrollView.setOnTouchListener(new DismissPopupTouchListener(this));
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only a RESULT_OK reply with non-null data under request code 10 changes timeLabel. The
    	// date comes under the extra named by R.string.summary_date.
    	if (requestCode == 10) {
    		if (resultCode == RESULT_OK) {
    			if (data != null) {
					String time = data.getStringExtra(getString(R.string.summary_date));
    				timeLabel.setText(time);
    			}
    		}
    	}
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_type_text:
			AppUtils.showSelectDialog(this, getString(R.string.choose_pay_type), getResources().getColor(R.color.bm_gray_gradient), ((TextView) null).getText().toString().trim(), payTypeNames, new SelectItemDialogListener(this));
			break;

		case R.id.category_button:
			// The dialog preselects the current button text, and TypeSelectDialogListener receives
			// the pick.
			AppUtils.showSelectDialog(this, getString(R.string.choose_category), getResources().getColor(R.color.bm_gray_gradient),this.categoryButton.getText().toString().trim(), categoryNames, new TypeSelectDialogListener(this));
			break;
			
		case R.id.route_button:
			AppUtils.showSelectDialog(this, getString(R.string.choose_pay_type), getResources().getColor(R.color.bm_gray_gradient), routeButton.getText().toString().trim(), routeNames, new OthersItemSelector(this));
			break;
			
		case R.id.price_button:
			// Categories [4] and [5] offer elderPriceNames and all others payTypeNames. The panel
			// and save code compare the chosen text only with payTypeNames[0] and [1].
			String bt = categoryButton.getText().toString().trim();
			String[] nn = null;
			
			if (bt.equals(categoryNames[4])||bt.equals(categoryNames[5])) {
				nn = elderPriceNames;
			}else{
				nn = payTypeNames;
			}
			AppUtils.showSelectDialog(this,
					getString(R.string.choose_pay_type),
					getResources().getColor(R.color.bm_gray_gradient),
					priceButton.getText().toString().trim(), nn,new OthersTypeSelector(this));
			break;
			
		case R.id.save_layout:
			titleView.hideSoftInput(false);
			// chk becomes 1 only when validation passes. Each failing branch shows one toast and
			// leaves chk at 0, so nothing is saved. The name is checked first, then the count (not
			// for [7]). [7] needs nothing else. [8] needs the price field that matches its price
			// type. Every other category needs signNumEdit.
			int chk = 0;
			if (AppUtils.isEmpty(nameEdit.getText().toString())) {
				AppUtils.showToast(this, getString(R.string.hint_others_name));
			} else if(AppUtils.isEmpty(countEdit.getText().toString()) && !this.categoryButton.getText().toString().trim().equals(categoryNames[7])) {
				AppUtils.showToast(this,getString(R.string.hint_others_counts));
			} else if(this.categoryButton.getText().toString().trim().equals(categoryNames[7])) {
				
				chk = 1;
			} else if (this.categoryButton.getText().toString().trim().equals(categoryNames[8])) {
				String curPayType = priceButton.getText().toString().trim();
				if (curPayType.equals(this.payTypeNames[0])) {// 标准价
					if (AppUtils.isEmpty(signNumEdit.getText().toString())) {
						AppUtils.showToast(this, getString(R.string.hint_total_price));
					} else {
						chk = 1;
					}
				} else if (AppUtils.isEmpty(customEdit.getText().toString())) {
					AppUtils.showToast(this, getString(R.string.hint_custom_price));
				} else {
					chk = 1;
				}
			} else if (AppUtils.isEmpty(signNumEdit.getText().toString())) {
				AppUtils.showToast(this, getString(R.string.hint_total_price));
			} else {
				chk = 1;
			}

			if (chk != 0) {
				String time = this.timeLabel.getText().toString().trim();
				String signNum = this.signNumEdit.getText().toString().trim();
				String customPrice = this.customEdit.getText().toString().trim();
				String remarks = this.remarksEdit.getText().toString();
				// Only one price survives. Standard empties customPrice, and custom forces signNum
				// to "0". Any other pay type keeps both as typed. Example: custom with 120 typed
				// saves amount "0" and signNum "120".
				if (priceButton.getText().toString().trim().equals(this.payTypeNames[0])) { // 标准价
					customPrice = "";
				} else if (priceButton.getText().toString().trim().equals(this.payTypeNames[1])) {//自定义价格
					signNum = "0";
				}

				ReportAccountBean others = null;
				String name = nameEdit.getText().toString().trim();
				String counts = this.countEdit.getText().toString().trim();
				String category = this.categoryButton.getText().toString().trim();
				String category2 = this.categoryButton.getText().toString().trim();
				String paytype = "";
				String ishandup = "";
				String awardtotal = "";
				String bonusProportion = "";
				// Category [7] stores award and bonus instead of time and pay type, so time and
				// pay type are saved empty for it.
				if (TextUtils.equals(category2, categoryNames[7])) {
					awardtotal = this.field1Edit.getText().toString().trim();
					bonusProportion = this.field2Edit.getText().toString().trim();
					time = "";
					paytype = "";
				}else{
					paytype = this.priceButton.getText().toString().trim();
				}
				// ishandup is kept only for category 1 (refund), whose hand-up the total reads.
				// Saving any other category writes an empty string over it.
				if (TextUtils.equals(category2,categoryNames[1])) {
					ishandup = this.routeButton.getText().toString().trim();
				}

				//修改
				if (bill != null) {
					bill.setName(name);
					bill.setTime(time);
					bill.setAwardTotal(awardtotal);
					bill.setBonusProportion(bonusProportion);
					bill.setAmount(signNum);
					bill.setSignNum(customPrice);
					bill.setCounts(counts);
					bill.setCategory(category);
					bill.setPaytype(paytype);
					bill.setIshandup(ishandup);
					bill.setRemarks(remarks);
					new OthersAddUpdateTask(OthersAddActivity.this, TApplication.threadPool);
				} else { //添加
					// A new record gets data type "7", the guide id from TApplication.locationInfo
					// and RenderAccountActivity.accountId as its route id.
					others = new ReportAccountBean();
					others.setDataType("7");
					others.setGuideId(TApplication.locationInfo.getGuideId());
					others.setRouteId(RenderAccountActivity.accountId);
					others.setName(name);
					others.setTime(time);
					others.setAwardTotal(awardtotal);
					others.setBonusProportion(bonusProportion);
					others.setAmount(signNum);
					others.setSignNum(customPrice);
					others.setCounts(counts);
					others.setCategory(category);
					others.setPaytype(paytype);
					others.setIshandup(ishandup);
					others.setRemarks(remarks);
					// With bill set, a second save on this screen takes the update branch instead
					// of adding another record.
					bill = others;
					new OthersAddSaveTask(OthersAddActivity.this, TApplication.threadPool);
				}
			}
			break;		

		default:
			break;
		}
	}


	@Override
	/** Handle "back" key */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.showConfirmDialog(this, this.getString(R.string.confirm_exit),
									   this.getString(R.string.no_continue),
									   this.getString(R.string.ok),
									   this.getString(R.string.cancel),
									   new OthersFinishListener(this));
			// The back key never reaches super here, so whether the screen closes is left to
			// OthersFinishListener.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
