/*
 * Journey detail screen. initViews binds the views, builds the two list adapters and starts
 * RouteDetailLoadTask behind a progress dialog. showJourney then fills the header fields and
 * starts the hotel, driver and attachment loads. The static helpers let the task and listener
 * classes act on the activity through its package-visible fields. The members, guides and contacts
 * lists are shared: the adapters hold them, and showAttachments reads contacts when it rebuilds
 * the attachment rows.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.DriverSwipeAdapter;
import com.quavalia.bulter.route.adapter.RouteHotelAdapter;
import com.quavalia.bulter.route.bean.AttachBean;
import com.quavalia.bulter.route.bean.DriverBean;
import com.quavalia.bulter.route.bean.HotelsBean;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.CaculSizeListView;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

import java.util.ArrayList;

/**
 * 行程详情页
 *
 */
public class JourneyActivity extends BaseActivity implements View.OnClickListener {

	/**标题栏 */
	TitleView titleView;
	/**标题 */
	TextView titleText;
	/**出发日期 */
	TextView startTimeText;
	/**行程天数 */
	TextView durationText;
	/**结束日期 */
	TextView endTimeText;
	/**路线 */
	TextView routeText;
	/**导游信息 */
	TextView guideText;
	/**价格信息 */
	TextView priceText;
	/**客服电话 */
	TextView phoneText;
	
	TextView nameText;
	
	/**描述 */
	WebView descriptionView;

	private RelativeLayout memberPanel;
	
	private CaculSizeListView memberList;
	RouteHotelAdapter memberAdapter;
	ArrayList<HotelsBean> members;
	
	
	private RelativeLayout guidePanel;
	
	private CaculSizeListView guideList;
	DriverSwipeAdapter guideAdapter;
	ArrayList<DriverBean> guides;
	
	ArrayList<AttachBean> contacts;
	LinearLayout contactContainer;

	/**
	 * Each call constructs a new RouteListLoadTask for this activity. The instance is not kept, so
	 * repeated calls create separate tasks.
	 */
	static void loadHotels(JourneyActivity activity) {
		new RouteListLoadTask(activity);
	}

	/**
	 * Fills the header from the journey, then starts the hotel, driver and attachment loads. Views
	 * must already be bound by initViews.
	 */
	static void showJourney(JourneyActivity activity, RouteBean journey) {
		activity.titleView.setTitle(journey.getRouteNo());
		activity.titleText.setText(journey.getNature());
		activity.nameText.setText(journey.getCompanyName());
		activity.startTimeText.setText(journey.getStartTime());
		activity.endTimeText.setText(journey.getEndTime());
		activity.guideText.setText(journey.getRallyPoint());
		activity.durationText.setText(journey.getDays());
		activity.routeText.setText(journey.getDestination());
		activity.priceText.setText(journey.getPlanNum());
		activity.descriptionView.loadDataWithBaseURL(null, journey.getNote(), "text/html", "utf-8", null);
		// The service line shows nothing when the name is empty, even if a phone number exists. It
		// shows the name alone when there is no phone number.
		TextView phoneView = activity.phoneText;
		String serviceName = journey.getHotelAddress();
		String servicePhone = journey.getVisitorCompany();
		SpannableString text;
		if (TextUtils.isEmpty(serviceName)) {
			text = new SpannableString("");
		} else if (TextUtils.isEmpty(servicePhone)) {
			text = new SpannableString(serviceName);
		} else {
			// The span starts at "(" and runs to the end. For example, name "Desk" and phone "123"
			// give "Desk  (123)", with length 11. The start is 11-2-3=6, so the clickable part is
			// "(123)".
			String content = serviceName + "  (" + servicePhone + ")";
			text = new SpannableString(content);
			// 括号部分设置点击事件
			text.setSpan(new LinkClickSpan(activity, servicePhone), content.length() - 2 - servicePhone.length(),
					content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		phoneView.setText(text);
		// Without LinkMovementMethod, touches on the text would not reach the span set above.
		activity.phoneText.setMovementMethod(LinkMovementMethod.getInstance());
		// The three tasks are created only after the header is filled. None of the instances are
		// kept.
		new RouteListLoadTask(activity);
		new DriverListRefreshTask(activity);
		new RouteUnitLoadTask(activity);
	}

	static void addHotel(JourneyActivity activity, PopupDialog dialog, String title, String content,
			EditText edit) {
		new HotelInfoAddTask(activity, title, content, edit, dialog);
	}

	static void addDriver(JourneyActivity activity, PopupDialog dialog, String title, String content,
			String extra, EditText edit) {
		new DriverInfoAddTask(activity, title, content, extra, edit, dialog);
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in and does not place the call. Empty or
	 * malformed numbers are passed through unchanged.
	 */
	static void callPhone(JourneyActivity activity, String number) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	static void loadDrivers(JourneyActivity activity) {
		new DriverListRefreshTask(activity);
	}

	/**
	 * Clears the container first, so calling this again replaces the rows instead of adding
	 * duplicates. One row is inflated for each entry in contacts.
	 */
	static void showAttachments(JourneyActivity activity) {
		activity.contactContainer.removeAllViews();
		for (int i = 0; i < activity.contacts.size(); i++) {
			View itemView = View.inflate(activity, R.layout.item_attach, null);
			TextView nameView = (TextView) itemView.findViewById(R.id.text_attach_name);
			TextView valueView = (TextView) itemView.findViewById(R.id.text_attach_value);
			nameView.setText(activity.contacts.get(i).getTitle());
			valueView.setText(activity.contacts.get(i).getContent());
			// Tapping the name receives the matching value view, which links each label to its own
			// row.
			nameView.setOnClickListener(new AttachmentOpenListener(activity, valueView));
			activity.contactContainer.addView(itemView);
		}
	}
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_journey;
	}

	@Override
	protected final void initData() {
		
	}

	@Override
	protected final void initViews() {
		// The adapters below receive these same list objects, so the lists must exist before the
		// adapters are built.
		members = new ArrayList<HotelsBean>();
		guides = new ArrayList<DriverBean>();
		contacts = new ArrayList<AttachBean>();

		titleView = (TitleView) findViewById(R.id.title_view);
		
		titleText = (TextView) findViewById(R.id.text_title);
		nameText = (TextView) findViewById(R.id.text_name);
		startTimeText = (TextView) findViewById(R.id.text_start_date);
		durationText = (TextView) findViewById(R.id.text_travel_days);
		endTimeText = (TextView) findViewById(R.id.text_end_date);
		routeText = (TextView) findViewById(R.id.text_route_address);
		guideText = (TextView) findViewById(R.id.text_guide_info);
		priceText = (TextView) findViewById(R.id.text_price_info);
		phoneText = (TextView) findViewById(R.id.text_phone_info);
		descriptionView = (WebView) findViewById(R.id.web_description);

		memberPanel = (RelativeLayout) findViewById(R.id.panel_add_member);
		guidePanel = (RelativeLayout) findViewById(R.id.panel_add_guide);
		contactContainer = (LinearLayout) findViewById(R.id.container_contact);

		memberList = (CaculSizeListView) findViewById(R.id.list_member);
		memberAdapter = new RouteHotelAdapter(JourneyActivity.this, members);
		
		guideList = (CaculSizeListView) findViewById(R.id.list_guides);
		guideAdapter = new DriverSwipeAdapter(JourneyActivity.this, guides);
		
		memberList.setAdapter(memberAdapter);
		guideList.setAdapter(guideAdapter);
		
		// The dialog is handed to the detail task untitled-by-default only in its title text. It
		// cannot be dismissed by tapping outside it.
		SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		dialog.setTitleText(getString(R.string.app_loading_tip));
		dialog.setCanceledOnTouchOutside(false);
		new RouteDetailLoadTask(this, TApplication.threadPool, dialog);
	}

	@Override
	protected final void initListeners() {
		// Relies on initViews having bound the panels, lists and adapters. Otherwise these calls
		// would meet null fields.
		titleView.showLeftIcon();
		memberPanel.setOnClickListener(this);
		guidePanel.setOnClickListener(this);
		memberList.setOnTouchListener(new MoveTouchListener(this));
		guideList.setOnTouchListener(new ScrollTouchListener(this));
		memberAdapter.setListener(new RouteRefreshCallback(this));
		guideAdapter.setListener(new RouteReloadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both add dialogs use the same helper. The member dialog passes null in the slot
			// where the guide dialog passes the exit string. Each dialog gets its own submit
			// listener.
			case R.id.panel_add_member:
				AppUtils.showConfirmDialog(JourneyActivity.this, getString(R.string.str_add_member),
						getString(R.string.str_add_member_tip), getString(R.string.str_add_member_add), getString(R.string.str_exit), getString(R.string.str_exit),
						null, getString(R.string.str_cancel), getString(R.string.str_ok),
						new HotelFormSubmitListener(this));
				break;
			case R.id.panel_add_guide:
				AppUtils.showConfirmDialog(JourneyActivity.this, getString(R.string.str_add_picker),
						getString(R.string.str_add_picker_tip), getString(R.string.str_add_picker_add), getString(R.string.str_exit), getString(R.string.str_exit),
						getString(R.string.str_exit), getString(R.string.str_cancel), getString(R.string.str_ok),
						new RouteFormSubmitListener(this));
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only logs; no data is reloaded on resume.
		LogUtils.debug(" jour   onresum...................");
	}

}
