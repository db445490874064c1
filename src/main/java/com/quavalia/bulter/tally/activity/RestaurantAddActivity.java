/*
 * Form for adding or editing one restaurant meal record. A record passed in the intent under
 * intent_key_content fills the form and is edited in place; with no record, saving builds a new
 * one. The pay type chosen from the pay_types array decides the required field: the first entry
 * needs the amount field, and any other entry needs the sign number. Saving checks the fields in
 * order and stores the record through RestaurantUpdateTask or RestaurantInsertTask on the shared
 * thread pool. The back key asks for confirmation instead of running the default back handling.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import common.AppUtils;

/***
 * 添加餐厅用餐
 */
public class RestaurantAddActivity extends BaseActivity {
    // 标题栏
    TitleView titleView;
    // 内容
    private ScrollView scrollView;
    // 名称
    private EditText nameEdit;
    // 类型
    private RelativeLayout typeLayout;
    /**
     * Holds the selected pay type. onClick compares its trimmed text with typeNames[0] to choose
     * the required field and the saved amount.
     */
    TextView typeText;

    // 时间
    private TextView placeText;

    // 儿童单价
    private EditText amountEdit;
    // 人次
    private EditText firstEdit;
    private EditText secondEdit;
    private EditText thirdEdit;
    // 保存
    private LinearLayout saveLayout;

    private TextView hintText;

    private EditText moneyEdit;
    private EditText payEdit;

    LinearLayout orderLayout;
    LinearLayout priceLayout;

    // 总计
    TextView totalText;
    // 备注
    private EditText remarkEdit;

    /**
     * Record being edited. It is null for a new record until the first save assigns it.
     */
    ReportAccountBean item;
    /**
     * Loaded from R.array.pay_types in initData; onClick treats entry 0 as the cash case.
     */
    String[] typeNames;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_restaurant_add;
    }

    @Override
    protected final void initViews() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            item = (ReportAccountBean) b.getSerializable(getString(R.string.intent_key_content));
        }
    }

    @Override
    protected final void initData() {
        typeNames = this.getResources().getStringArray(R.array.pay_types);
        titleView = (TitleView) this.findViewById(R.id.activity_title);
        scrollView = (ScrollView) this.findViewById(R.id.restaurant_add_scroll);
        titleView.setTitle(this.getString(R.string.diningroom_title));
        nameEdit = (EditText) this.findViewById(R.id.diningroom_name);
        typeLayout = (RelativeLayout) this.findViewById(R.id.diningroom_paytype);
        typeText = (TextView) this.findViewById(R.id.diningroom_paytype_text);
        placeText = (TextView) this.findViewById(R.id.diningroom_date);
        amountEdit = (EditText) this.findViewById(R.id.diningroom_child_price);
        firstEdit = (EditText) this.findViewById(R.id.diningroom_adult_counts);
        secondEdit = (EditText) this.findViewById(R.id.diningroom_child_counts);
        thirdEdit = (EditText) this.findViewById(R.id.diningroom_old_counts);
        saveLayout = (LinearLayout) this.findViewById(R.id.diningroom_btn_layout);
        hintText = (TextView) this.findViewById(R.id.diningroom_giro_hint);
        moneyEdit = (EditText) this.findViewById(R.id.diningroom_giro_edit);
        orderLayout = (LinearLayout) this.findViewById(R.id.diningroom_order_layout);
        priceLayout = (LinearLayout) this.findViewById(R.id.diningroom_price_layout);
        payEdit = (EditText) this.findViewById(R.id.diningroom_pay_text);
        totalText = (TextView) this.findViewById(R.id.diningroom_total_text);
        remarkEdit = (EditText) this.findViewById(R.id.diningroom_remarks_edit);

        // The type text starts at the first pay type, so a new record defaults to the cash case.
        typeText.setText(typeNames[0]);
        if (item != null) {
            nameEdit.setText(item.getName());
            // Puts the cursor after the loaded name; getName must not be null here, since its
            // length is read.
            nameEdit.setSelection(item.getName().length());
            placeText.setText(item.getTime());
            // A record whose paytype equals typeNames[0] shows the order layout and hides the
            // price layout. Any other type shows the price layout and fills in the sign number.
            if (TextUtils.equals(typeNames[0], item.getPaytype())) {
                typeText.setText(this.getString(R.string.hotels_pay_pos));
                priceLayout.setVisibility(View.GONE);
                orderLayout.setVisibility(View.VISIBLE);
            } else {
                priceLayout.setVisibility(View.VISIBLE);
                typeText.setText(this.getString(R.string.subject_other));
                orderLayout.setVisibility(View.GONE);
                payEdit.setText(item.getSignNum());
            }
            amountEdit.setText(item.getChildPrice());
            firstEdit.setText(item.getAdultCounts());
            secondEdit.setText(item.getChildCounts());
            thirdEdit.setText(item.getStudentCounts());
            moneyEdit.setText(item.getAmount());
            hintText.setText(this.getString(R.string.hotels_pay_hint));
            // Runs after the three count fields are filled, so the total reflects the loaded
            // counts: 2, 1 and 0 show "3".
            totalText.setText(sumInputs());
            remarkEdit.setText(item.getRemarks());
        }
    }

    @Override
    protected final void initListeners() {
        placeText.setOnClickListener(new RestaurantAddDateListener(this));
        // The title bar's left icon becomes a delete button handled by
        // RestaurantDeleteClickListener.
        titleView.setLeftIcon(R.mipmap.title_delete_btn, new RestaurantDeleteClickListener(this));
        typeLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        // One watcher instance observes all three count fields.
        thirdEdit.addTextChangedListener(watcher);
        secondEdit.addTextChangedListener(watcher);
        firstEdit.addTextChangedListener(watcher);
        scrollView.setOnTouchListener(new RestaurantTouchListener(this));
    }

    private TextWatcher watcher = new RestaurantTextWatcher(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens an option dialog over typeNames and passes the current type text; the choice
            // goes to RestaurantTypeSelectListener.
            case R.id.diningroom_paytype:
                // 点击类型
                AppUtils.showOptionDialog(this, this.getString(R.string.diningroom_paytype_title),
                        getResources().getColor(R.color.tally_scenery_typedialog), typeText.getText()
                        .toString().trim(), typeNames, new RestaurantTypeSelectListener(this));
                break;
            case R.id.diningroom_btn_layout:
                // 保存
                titleView.hideSoftInput(false);
                // Checks stop at the first failure and show one toast. The order is name, then the
                // price field, then the pay-type field: the amount for the first pay type, the
                // sign number otherwise.
                boolean canAdd = true;
                String diningroomName = nameEdit.getText().toString();
                if (AppUtils.isEmpty(diningroomName)) {
                    canAdd = false;
                    AppUtils.showToast(this, getString(R.string.diningroom_name_empty));
                } else {
                    String diningroomUnitPrice = amountEdit.getText().toString();
                    if (AppUtils.isEmpty(diningroomUnitPrice)) {
                        canAdd = false;
                        AppUtils.showToast(this, getString(R.string.diningroom_unit_price_empty));
                    } else {
                        if (typeText.getText().toString().trim().equals(typeNames[0])) {
                            // 现金
                            String gathering = moneyEdit.getText().toString();
                            if (AppUtils.isEmpty(gathering)) {
                                canAdd = false;
                                AppUtils.showToast(this, getString(R.string.diningroom_no_gathering));
                            }
                        } else {
                            // 其他
                            String signNum = payEdit.getText().toString();
                            if (AppUtils.isEmpty(signNum)) {
                                canAdd = false;
                                AppUtils.showToast(this,
                                        getString(R.string.hotels_empty_sign));
                            }
                        }
                    }
                }
                if (canAdd) {
                    String paytype = typeText.getText().toString().trim();
                    String remarks = remarkEdit.getText().toString();
                    String amount;
                    String signNum;
                    // The first pay type saves the parsed amount field with an empty sign number;
                    // any other type saves amount "0" and the sign number text.
                    if (typeText.getText().toString().trim().equals(typeNames[0])) {
                        // 现金
                        signNum = "";
                        amount = parseIntOrZero(moneyEdit.getText().toString().trim()) + "";
                    } else {
                        // 其他
                        amount = "0";
                        signNum = payEdit.getText().toString().trim();
                    }
                    String name = nameEdit.getText().toString().trim();
                    String time = placeText.getText().toString().trim();
                    String mealPrice = amountEdit.getText().toString().trim();
                    // Counts pass through parseIntOrZero, so an empty field is saved as "0", and
                    // text such as "2.5" makes Integer.parseInt throw NumberFormatException.
                    String adultCounts = parseIntOrZero(firstEdit.getText().toString().trim()) + "";
                    String childCounts = parseIntOrZero(secondEdit.getText().toString().trim()) + "";
                    String studentCounts = parseIntOrZero(thirdEdit.getText().toString().trim()) + "";
                    // An existing record is changed in place before RestaurantUpdateTask is
                    // created. A new record is stored in item first, then RestaurantInsertTask is
                    // created.
                    if (item != null) {
                        item.setName(name);
                        item.setTime(time);
                        item.setMealPrice(mealPrice);
                        item.setAdultCounts(adultCounts);
                        item.setChildCounts(childCounts);
                        item.setStudentCounts(studentCounts);
                        // The total is set only after the three counts are updated, because
                        // sumAmounts reads them back from the record.
                        item.setCounts(sumAmounts(item));
                        item.setAmount(amount);
                        item.setSignNum(signNum);
                        item.setPaytype(paytype);
                        item.setRemarks(remarks);
                        new RestaurantUpdateTask(this, TApplication.threadPool);
                    } else {
                        ReportAccountBean newItem = new ReportAccountBean();
                        // New records get data type "6", the guide id from
                        // TApplication.locationInfo and the route id from the static
                        // RenderAccountActivity.accountId. That id is null unless
                        // RenderAccountActivity.initViews has run in this process.
                        newItem.setDataType("6");
                        newItem.setGuideId(TApplication.locationInfo.getGuideId());
                        newItem.setRouteId(RenderAccountActivity.accountId);
                        newItem.setName(name);
                        newItem.setTime(time);
                        newItem.setMealPrice(mealPrice);
                        newItem.setAmount(amount);
                        newItem.setSignNum(signNum);
                        newItem.setAdultCounts(adultCounts);
                        newItem.setChildCounts(childCounts);
                        newItem.setStudentCounts(studentCounts);
                        newItem.setCounts(sumAmounts(newItem));
                        newItem.setPaytype(paytype);
                        newItem.setRemarks(remarks);
                        item = newItem;
                        new RestaurantInsertTask(this, TApplication.threadPool);
                    }
                }
                break;
        }
    }

    /**
     * 计算人次
     * @param item 记录
     * @return Sum
     */
    private String sumAmounts(ReportAccountBean item) {
        // Adds the record's adult, child, elder60, elder70 and student counts, with each empty
        // value counting as 0. For example, 2 adults, 1 child, 0 students and empty elder counts
        // give "3".
        int sum = 0;
        sum += parseIntOrZero(item.getAdultCounts());
        sum += parseIntOrZero(item.getChildCounts());
        sum += parseIntOrZero(item.getElder60Counts());
        sum += parseIntOrZero(item.getElder70Counts());
        sum += parseIntOrZero(item.getStudentCounts());
        return sum + "";
    }

    /**
     * 计算人次总数
     * @return Sum
     */
    final String sumInputs() {
        // Sums the three count fields as typed, without reading the record; empty fields count as
        // 0, so "2", "" and "1" give "3".
        int sum = 0;
        sum += parseIntOrZero(firstEdit.getText().toString().trim());
        sum += parseIntOrZero(secondEdit.getText().toString().trim());
        sum += parseIntOrZero(thirdEdit.getText().toString().trim());
        return sum + "";
    }

    /**
     * Empty or null text gives 0. Any other text must be a decimal int, or Integer.parseInt throws
     * NumberFormatException.
     */
    private static int parseIntOrZero(String src) {
        return TextUtils.isEmpty(src) ? 0 : Integer.parseInt(src);
    }

    @Override
    protected void onActivityResult(int rc, int result, Intent data) {
        // Request code 10 with result -1 (Activity.RESULT_OK) brings a date string under the
        // summary_date key, and that string replaces the shown date.
        if (rc == 10 && result == -1) {
            if (data != null) {
                String date = data
                        .getStringExtra(getString(R.string.summary_date));
                placeText.setText(date);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a confirm dialog and returns false without calling super.onKeyDown, so the
        // default back handling in onKeyDown is skipped. RestaurantAddCancelListener receives the
        // answer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.showConfirmDialog(this, this.getString(R.string.dialog_title),
                    this.getString(R.string.popu_guide_msg),
                    this.getString(R.string.flag_allor_cancel),
                    this.getString(R.string.flag_resume), new RestaurantAddCancelListener(this));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
