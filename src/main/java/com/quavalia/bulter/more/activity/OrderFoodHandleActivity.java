/*
 * Runs a restaurant meal-booking form built from the RestaurantBean passed in the launching
 * intent. Each serving period is listed by its open-time text, and periods whose start time today
 * has already passed are marked disabled. The chosen period supplies slotNames from its norm list,
 * and the chosen slot supplies the adult, student and child price hints. Date, period, slot,
 * option and type are picked in dialogs handled by separate listener objects. Submitting reads the
 * three head counts, checks the form in a fixed order and hands the activity to FoodConsumeTask,
 * while buildOrderTicket copies the current fields into an OrderTicketBean.
 */
package com.quavalia.bulter.more.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.FoodTimeBean;
import com.quavalia.bulter.more.bean.OrderTicketBean;
import com.quavalia.bulter.more.bean.RestaurantBean;
import com.quavalia.bulter.more.bean.RestaurantNormBean;
import com.quavalia.bulter.more.api.RestaurantService;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.PopupDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import common.AppUtils;

public class OrderFoodHandleActivity extends BaseActivity {
	TitleView titleView;
	private ScrollView scrollView;
	private RelativeLayout dateRow;
	TextView dateText;
	private RelativeLayout periodRow, slotRow;
	TextView periodText, slotText;
	private EditText firstCountInput, thirdCountInput, secondCountInput;
	EditText nameInput;
	private TextView firstCountHint, thirdCountHint, secondCountHint;
	private RelativeLayout optionRow;
	TextView optionText;
	private RelativeLayout typeRow;
	TextView typeText;
	RelativeLayout addressRow;
	EditText addressInput;
	private RelativeLayout submitButton;
	private PopupDialog dialog;
	private DatePicker datePicker;
	private Calendar calendar;
	private String selectedDate;
	String[] slotNames;
	String[] periodNames;
	String[] optionNames;
	String[] typeOptions;
	String remark;
	RestaurantService orderService;
	/**
	 * An empty string means no period is chosen; updateHints, the slot row and the submit check
	 * all test the trimmed value for emptiness.
	 */
	String selectedPeriod = "";
	String placeholder;
	RestaurantBean order;
	/**
	 * Keys are period indexes as decimal strings ("0", "1", ...) and values are the period names;
	 * the period dialog receives this map as the set to exclude.
	 */
	HashMap<String, String> disabledPeriods;
	ArrayList<FoodTimeBean> periods;
	FoodTimeBean currentPeriod;
	RestaurantNormBean currentSlot;
	OrderTicketBean orderTicket;

	/**
	 * Raw trimmed text of the first count input, captured on submit; blank text is replaced with
	 * the dapanshu string before parsing.
	 */
	String firstCount;

	String secondCount;

	String thirdCount;
	/**
	 * Sum of the three parsed counts; submit requires it to be above zero.
	 */
	private int total;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_restaurant_order_form;
	}

	@Override
	protected final void initViews() {
		// getExtras() returns null when the intent has no extras, so launching without a
		// serialized RestaurantBean under the restaurant_flag key fails here.
		order = (RestaurantBean) getIntent().getExtras().getSerializable(getString(R.string.restaurant_flag));
		periods = order.getFoodTimeBeans();
	}

	@Override
	protected final void initData() {
		disabledPeriods = new HashMap<String, String>();
		orderService = new RestaurantService();
		calendar = Calendar.getInstance();
		this.titleView = (TitleView) findViewById(R.id.titleview);
		this.titleView.setTitle(getString(R.string.order_food));
		this.scrollView = (ScrollView) findViewById(R.id.sv);
		this.dateRow = (RelativeLayout) findViewById(R.id.rl_order_date);
		this.dateText = (TextView) findViewById(R.id.tv_order_date);
		// The form starts on today's date, formatted with the date pattern resource.
		this.dateText.setText(TimeUtils.formatMillis(TimeUtils.now(), getString(R.string.date)));
		this.periodRow = (RelativeLayout) findViewById(R.id.rl_order_period);
		this.periodText = (TextView) findViewById(R.id.tv_order_period);
		this.slotRow = (RelativeLayout) findViewById(R.id.rl_order_time);
		this.slotText = (TextView) findViewById(R.id.tv_order_time);
		this.firstCountInput = (EditText) findViewById(R.id.et_first_count);
		this.thirdCountInput = (EditText) findViewById(R.id.et_third_count);
		this.secondCountInput = (EditText) findViewById(R.id.et_second_count);
		this.nameInput = (EditText) findViewById(R.id.et_consumer_name);
		this.firstCountHint = (TextView) findViewById(R.id.tv_first);
		this.thirdCountHint = (TextView) findViewById(R.id.tv_third);
		this.secondCountHint = (TextView) findViewById(R.id.tv_second);
		this.optionRow = (RelativeLayout) findViewById(R.id.rl_consume_form);
		this.optionNames = getResources().getStringArray(R.array.normList);
		this.optionText = (TextView) findViewById(R.id.tv_consume_form);
		// The option and type rows default to the first entry of their string arrays.
		this.optionText.setText(optionNames[0]);
		this.placeholder = getString(R.string.dapanshu);
		this.typeRow = (RelativeLayout) findViewById(R.id.rl_consume_type);
		this.typeOptions = getResources().getStringArray(R.array.orderType);
		this.typeText = (TextView) findViewById(R.id.tv_consume_type);
		this.typeText.setText(typeOptions[0]);
		// remark is what buildOrderTicket sends as the consume type.
		this.remark = getString(R.string.dapanshu);
		this.addressRow = (RelativeLayout) findViewById(R.id.rl_order_address);
		this.addressInput = (EditText) findViewById(R.id.et_order_address);
		this.submitButton = (RelativeLayout) findViewById(R.id.srl_btn_confirm_reservation);
		// periodNames mirrors periods index for index, so an index into one is valid for the
		// other.
		periodNames = new String[periods.size()];
		for (int i = 0; i < periods.size(); i++) {
			periodNames[i] = periods.get(i).getOpenTime();
		}
		// loadPeriods reads periodNames, so it must run after the loop above has filled it.
		loadPeriods();
	}

	/**
	 * Marks past periods, then picks a default. With none disabled it picks period 0; with all
	 * disabled it clears the selection. Otherwise it picks index disabledPeriods.size(), which is
	 * the first open period only when the passed periods lead the list. For example, with three
	 * periods and the first two past, size 2 selects period 2.
	 */
	private void loadPeriods() {
		for (int i = 0; i < periodNames.length; i++) {
			String[] periodIndex = periodNames[i].split("\\-");
			// The start time is the text before the dash, e.g. "11:00" from "11:00-14:00", and it
			// is always joined to today's date, not to dateText.
			String date = TimeUtils.formatMillis(TimeUtils.now(), getString(R.string.date)) + " " + periodIndex[0].trim();
			LogUtils.debug("date----->" + date);
			try {
				// The all-day period is never disabled.
				if (!TextUtils.equals(periodNames[i], getString(R.string.all_day))) {
					if (TimeUtils.parseToMillis(date, getString(R.string.full_time)) < TimeUtils.now()) {
						disabledPeriods.put(i + "", periodNames[i]);
					}
				}
			} catch (ParseException e) {
				// A start time that fails to parse leaves that period enabled.
				e.printStackTrace();
			}
		}
		if (disabledPeriods != null) {
			if (disabledPeriods.size() == 0) {
				currentPeriod = periods.get(0);
				// Each selectable period must have at least one norm; the first becomes the
				// default slot and its money text is shown.
				currentSlot = (RestaurantNormBean) currentPeriod.getNormList().get(0);
				selectedPeriod = periodNames[0];
				periodText.setText(periodNames[0]);
				slotNames = new String[currentPeriod.getNormList().size()];
				for (int i = 0; i < currentPeriod.getNormList().size(); i++) {
					slotNames[i] = ((RestaurantNormBean) currentPeriod.getNormList().get(i)).getMoney();
				}

				slotText.setText(currentSlot.getMoney());
				updateHints();
			} else if (disabledPeriods.size() == periodNames.length) {
				// With every period past there is no slot, so the hints fall back to the
				// placeholder through the empty selectedPeriod.
				selectedPeriod = "";
				periodText.setText(getString(R.string.please_select_period));
				slotText.setText("");
				updateHints();
			} else {
				currentPeriod = periods.get(disabledPeriods.size());
				currentSlot = (RestaurantNormBean) currentPeriod.getNormList().get(0);
				slotNames = new String[currentPeriod.getNormList().size()];
				for (int i = 0; i < currentPeriod.getNormList().size(); i++) {
					slotNames[i] = ((RestaurantNormBean) currentPeriod.getNormList().get(i)).getMoney();

				}

				selectedPeriod = periodNames[disabledPeriods.size()];
				periodText.setText(periodNames[disabledPeriods.size()]);
				slotText.setText(currentSlot.getMoney());
				updateHints();
			}
		}

	}

	/**
	 * With no period selected, all three hints show the dapanshu string. Otherwise they show
	 * currentSlot's prices: the first input gets the adult price, the second the student price and
	 * the third the child price.
	 */
	final void updateHints() {
		if (AppUtils.isEmpty(selectedPeriod.trim())) {
			firstCountHint.setHint(getString(R.string.dapanshu));
			secondCountHint.setHint(getString(R.string.dapanshu));
			thirdCountHint.setHint(getString(R.string.dapanshu));
		} else {
			firstCountHint.setHint(currentSlot.getAdultPrice());
			thirdCountHint.setHint(currentSlot.getChildPrice());
			secondCountHint.setHint(currentSlot.getStudentPrice());
		}
	}

	// Fills orderTicket from the current form values.
	static void buildOrderTicket(OrderFoodHandleActivity activity) {
		// Needs currentSlot set and TApplication.locationInfo non-null, and reads the count fields
		// captured by the last submit.
		activity.orderTicket = new OrderTicketBean();
		activity.orderTicket.setTimeId(activity.currentSlot.getId());
		activity.orderTicket.setCompanyGuideId(TApplication.locationInfo.getGuideId());
		// A timed period sends the text before its dash, e.g. "11:00-14:00" gives dateText, a
		// space, "11:00", then second_suffix. The all-day name takes index 1 after splitting, so
		// it must contain a dash.
		if (!TextUtils.equals(activity.selectedPeriod.trim(), activity.getString(R.string.all_day))) {
			activity.orderTicket.setOrderDate(activity.dateText.getText().toString().trim() + " "
					+ activity.selectedPeriod.trim().split("\\-")[0] + activity.getString(R.string.second_suffix));
		} else {
			activity.orderTicket.setOrderDate(activity.dateText.getText().toString().trim() + " "
					+ activity.selectedPeriod.trim().split("\\-")[1] + activity.getString(R.string.second_suffix));
		}
		activity.orderTicket.setStartMoney(activity.currentSlot.getMoney());
		activity.orderTicket.setTicketCollector(activity.nameInput.getText().toString().trim());
		activity.orderTicket.setAdultNum(activity.firstCount);
		activity.orderTicket.setChildrenNum(activity.thirdCount);
		activity.orderTicket.setTeacherNum(activity.secondCount);
		activity.orderTicket.setRestaurantId(activity.order.getRestaurantId());
		activity.orderTicket.setConsumeType(activity.remark);
		activity.orderTicket.setFromLocation(activity.addressInput.getText().toString().trim());
	}

	@Override
	protected final void initListeners() {
		// The return icon goes through CancelClickListener's confirm dialog instead of finishing
		// at once.
		this.titleView.setLeftIconListener(R.drawable.selector_return, new CancelClickListener(this));
		this.scrollView.setOnTouchListener(new ScrollTouchListener(this));
		this.dateRow.setOnClickListener(this);
		this.periodRow.setOnClickListener(this);
		this.slotRow.setOnClickListener(this);
		this.optionRow.setOnClickListener(this);
		this.typeRow.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		// Each count input gets its own TotalPriceWatcher paired with the hint view that holds its
		// price.
		this.firstCountInput.addTextChangedListener(new TotalPriceWatcher(this, firstCountInput, firstCountHint));
		this.secondCountInput.addTextChangedListener(new TotalPriceWatcher(this, secondCountInput, secondCountHint));
		this.thirdCountInput.addTextChangedListener(new TotalPriceWatcher(this, thirdCountInput, thirdCountHint));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_order_date:
			LogUtils.debug("预约日期");
			// The dialog's confirm button is given this activity as listener, so its click arrives
			// in the pb_confirm case below.
			dialog = new PopupDialog(this);
			dialog.setContentView(R.layout.dialog_datepicker);
			dialog.setTitle(getString(R.string.select_date));
			datePicker = (DatePicker) dialog.findViewById(R.id.datepicker);
			// The picker opens on calendar's value: today at first, then the last confirmed date.
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
					null);
			dialog.findViewById(R.id.pb_confirm).setOnClickListener(this);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			break;
		case R.id.rl_order_period:
			LogUtils.debug("订餐时段");
			AppUtils.showExcludingChoiceDialog(this, getString(R.string.select_period),
					getResources().getColor(R.color.theme_color), selectedPeriod.trim(), periodNames, disabledPeriods,
					new SessionSelectListener(this));
			break;
		case R.id.rl_order_time:
			// With no period there is no slot list, so the row only clears the slot text and
			// resets the hints.
			if (AppUtils.isEmpty(selectedPeriod.trim())) {
				slotText.setText("");
				updateHints();
			} else {
				AppUtils.showChoiceDialog(this, getString(R.string.select_stage),
						getResources().getColor(R.color.theme_color), slotText.getText().toString().trim(), slotNames,
						new SlotSelectListener(this));
			}
			break;
		case R.id.rl_consume_form:
			AppUtils.showChoiceDialog(this, getString(R.string.select_normal),
					getResources().getColor(R.color.theme_color), optionText.getText().toString().trim(), optionNames,
					new FoodSpinnerListener(this));
			break;
		case R.id.rl_consume_type:
			AppUtils.showChoiceDialog(this, getString(R.string.select_normal),
					getResources().getColor(R.color.theme_color), typeText.getText().toString().trim(), typeOptions,
					new FoodTypeSelectListener(this));
			break;
		case R.id.pb_confirm:
			// Hours, minutes and seconds are zeroed so only the chosen day counts.
			calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
			LogUtils.debug("date--->" + calendar.getTime());
			SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.mdate));
			selectedDate = sdf.format(calendar.getTime());
			LogUtils.debug("date--->" + selectedDate);
			try {
				// Both sides use the same default_time, so only the days are compared. The switch
				// treats -1 as an earlier day (a toast, and the dialog stays open), 0 as today and
				// 1 as a later day.
				switch (TimeUtils.compareDateTimes(selectedDate + " " + getString(R.string.default_time),
						TimeUtils.formatMillis(TimeUtils.now(), getString(R.string.date)) + " "
								+ getString(R.string.default_time))) {
				case -1:
					AppUtils.showToast(this, getString(R.string.wrong_date));
					break;
				case 0:
					// loadPeriods only adds entries, so the map is cleared before past periods are
					// worked out again for today.
					disabledPeriods.clear();
					loadPeriods();
					// Only the first space-separated part of the formatted date is shown.
					dateText.setText(TextUtils.split(selectedDate, " ")[0]);
					dialog.dismiss();
					break;
				case 1:
					dateText.setText(TextUtils.split(selectedDate, " ")[0]);
					// On a later day no period has passed, so all are enabled and period 0 with
					// its first slot becomes the default.
					disabledPeriods.clear();
					currentPeriod = periods.get(0);
					currentSlot = (RestaurantNormBean) currentPeriod.getNormList().get(0);
					selectedPeriod = periodNames[0];
					periodText.setText(periodNames[0]);
					slotNames = new String[currentPeriod.getNormList().size()];
					for (int i = 0; i < currentPeriod.getNormList().size(); i++) {
						slotNames[i] = ((RestaurantNormBean) currentPeriod.getNormList().get(i)).getMoney();

					}
					slotText.setText(currentSlot.getMoney());
					updateHints();
					dialog.dismiss();
					break;
				default:
					break;
				}

			} catch (Exception e) {
				// Any exception leaves the dialog open and the form unchanged.
				e.printStackTrace();
			}
			break;
		case R.id.srl_btn_confirm_reservation:
			LogUtils.debug("确认预订");

			firstCount = firstCountInput.getText().toString().trim();
			secondCount = secondCountInput.getText().toString().trim();
			thirdCount = thirdCountInput.getText().toString().trim();

			// Integer.parseInt below needs each value to be decimal digits; for example "2", "0"
			// and "1" give a total of 3.
			if (firstCount.equals("")) {
				firstCount = getString(R.string.dapanshu);
			}

			if (secondCount.equals("")) {
				secondCount = getString(R.string.dapanshu);
			}

			if (thirdCount.equals("")) {
				thirdCount = getString(R.string.dapanshu);
			}

			total = Integer.parseInt(firstCount) + Integer.parseInt(secondCount) + Integer.parseInt(thirdCount);
			LogUtils.debug("getOrderNumber---->" + total);
			// The checks run in order and only the first failure is toasted: date, period, total
			// above zero, then a name that is either empty or at least two characters long.
			Boolean valid = true;
			if (AppUtils.isEmpty(dateText.getText().toString().trim())) {
				valid = false;
				AppUtils.showToast(this, getString(R.string.reserve_date_error));
			} else if (AppUtils.isEmpty(selectedPeriod.trim())) {
				valid = false;
				AppUtils.showToast(this, getString(R.string.please_select_period));
			} else if (total <= 0) {
				valid = false;
				AppUtils.showToast(this, getString(R.string.reserve_number_error));
			} else if (!AppUtils.isEmpty(nameInput.getText().toString().trim())
					&& nameInput.getText().toString().trim().length() < 2) {
				valid = false;
				AppUtils.showToast(this, getString(R.string.name_error));
			} else {
				// Only the second type option requires an address, which must be non-empty and
				// pass AppUtils.isValidText.
				if (typeText.getText().toString().trim().equals(typeOptions[1])) {
					if (AppUtils.isEmpty(addressInput.getText().toString())) {
						valid = false;
						AppUtils.showToast(this, getString(R.string.need_address));
					} else if (!AppUtils.isValidText(addressInput.getText().toString().trim())) {
						valid = false;
						AppUtils.showToast(this, this.getString(R.string.remark_error));
					}
				}

			}

			if (valid) {
				// FoodConsumeTask is created only when every check passed.
				new FoodConsumeTask(this);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key shows the exit confirm dialog and returns without calling super, so the
		// default back handling does not finish the activity; ExitConfirmListener does that on
		// confirm.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.showConfirmDialog(this, this.getString(R.string.exit), this.getString(R.string.exit_advice),
					this.getString(R.string.cancel), this.getString(R.string.sure_exit), new ExitConfirmListener(this));
			return false;
		}

		// Every other key keeps its default handling.
		return super.onKeyDown(keyCode, event);
	}

}
