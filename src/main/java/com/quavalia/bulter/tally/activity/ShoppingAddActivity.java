/*
 * Adds or edits one shopping record, stored as a ReportAccountBean with data type "8". initViews
 * takes an existing bean from the intent extras, and initData fills the form from it; when that
 * field stays null, the save creates a new bean. The count and average fields share one text
 * watcher, and calculateTotal derives the total shown and saved from them. On save, a new bean
 * goes to ShoppingUpdateTask and an existing one to ShoppingSaveTask. The date comes back through
 * onActivityResult, and the back key asks for confirmation before leaving.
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
 * 添加/编辑购物记录（data type 8）
 */
public class ShoppingAddActivity extends BaseActivity {
    TitleView titleView;
    private ScrollView scrollView;
    private EditText nameEdit;
    private TextView dateText;
    private RelativeLayout typeLayout;
    TextView typeText;
    // 购物人数
    private EditText countEdit;
    // 人均消费
    private EditText averageEdit;
    // 返利金额
    private EditText amountEdit;
    private EditText remarkEdit;
    private LinearLayout saveLayout;
    // 购物总额
    TextView totalText;

    /**
     * Filled in initData from the shopping_purchase_type array; its first entry is the pay type
     * shown until a stored or chosen one replaces it.
     */
    String[] typeOptions;
    /**
     * Null means a new record. It is set in initViews when editing, or created on the first save,
     * so a later save from this same screen takes the existing-record branch.
     */
    ReportAccountBean reportAccount;
    /**
     * One watcher instance is registered on both countEdit and averageEdit.
     */
    private TextWatcher watcher = new ShoppingAddPriceWatcher(this);

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_shopping_add;
    }

    @Override
    protected final void initViews() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            reportAccount = (ReportAccountBean) b.getSerializable(getString(R.string.intent_key_content));
        }
    }

    @Override
    protected final void initData() {
        typeOptions = getResources().getStringArray(R.array.shopping_purchase_type);
        titleView = (TitleView) findViewById(R.id.title_view);
        scrollView = (ScrollView) findViewById(R.id.shopping_add_scroll);
        nameEdit = (EditText) findViewById(R.id.shopping_name);
        dateText = (TextView) findViewById(R.id.shopping_date);
        typeLayout = (RelativeLayout) findViewById(R.id.shopping_paytype);
        typeText = (TextView) findViewById(R.id.shopping_paytype_text);
        countEdit = (EditText) findViewById(R.id.shopping_counts);
        averageEdit = (EditText) findViewById(R.id.shopping_average);
        amountEdit = (EditText) findViewById(R.id.shopping_amount);
        remarkEdit = (EditText) findViewById(R.id.shopping_remarks_edit);
        saveLayout = (LinearLayout) findViewById(R.id.shopping_btn_layout);
        totalText = (TextView) findViewById(R.id.shopping_total_text);

        // Takes index 4 of tally_render_types, so that array needs at least five entries.
        titleView.setTitle(getResources().getStringArray(R.array.tally_render_types)[4]);
        typeText.setText(typeOptions[0]);
        if (reportAccount != null) {
            nameEdit.setText(reportAccount.getName());
            // Puts the cursor after the name; this needs getName() to be non-null, since a null
            // name would throw here.
            nameEdit.setSelection(reportAccount.getName().length());
            dateText.setText(reportAccount.getTime());
            // An empty stored pay type keeps the default typeOptions[0] set just above.
            if (!TextUtils.isEmpty(reportAccount.getPaytype())) {
                typeText.setText(reportAccount.getPaytype());
            }
            countEdit.setText(reportAccount.getCounts());
            averageEdit.setText(reportAccount.getAverage());
            amountEdit.setText(reportAccount.getAmount());
            remarkEdit.setText(reportAccount.getRemarks());
            // The total is recomputed from the count and average just filled in, not read back
            // from the bean.
            totalText.setText(calculateTotal());
        }
    }

    @Override
    protected final void initListeners() {
        titleView.setLeftIcon(R.mipmap.title_delete_btn, new ShoppingAddDeleteListener(this));
        dateText.setOnClickListener(new ShoppingAddDateListener(this));
        // Both the pay-type row and the save button go to this activity's onClick.
        typeLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        countEdit.addTextChangedListener(watcher);
        averageEdit.addTextChangedListener(watcher);
        scrollView.setOnTouchListener(new ShoppingAddTouchListener(this));
    }

    /**
     * 购物总额 = 购物人数 × 人均消费；空输入按 0 计
     */
    final String calculateTotal() {
        String count = countEdit.getText().toString().trim();
        String average = averageEdit.getText().toString().trim();
        double total;
        try {
            // Count is parsed as an int and average as a double; an empty field counts as 0. For
            // example, "3" × "12.5" gives 37.5, while a count of "2.5" throws and yields 0.
            total = (TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count))
                    * (TextUtils.isEmpty(average) ? 0 : Double.parseDouble(average));
        } catch (NumberFormatException e) {
            total = 0;
        }
        // Whole totals drop the ".0": 4 × 25 = 100.0 becomes "100", but 37.5 stays "37.5".
        return (total == (long) total) ? String.valueOf((long) total) : String.valueOf(total);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_paytype:
                // The current pay type is passed so the dialog can mark it; the pick is handled by
                // ShoppingAddTypeSelectListener.
                AppUtils.showOptionDialog(this, getString(R.string.choose_pay_type),
                        getResources().getColor(R.color.tally_scenery_typedialog), typeText.getText().toString().trim(),
                        typeOptions, new ShoppingAddTypeSelectListener(this));
                break;
            case R.id.shopping_btn_layout:
                // Closes the keyboard before the name check, so the toast is not hidden behind it.
                titleView.hideSoftInput(false);
                if (AppUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    AppUtils.showToast(this, getString(R.string.name_empty));
                    return;
                }
                // Read before the bean is created below, because reportAccount is non-null from
                // then on and could no longer tell new from existing.
                boolean isNew = reportAccount == null;
                if (isNew) {
                    reportAccount = new ReportAccountBean();
                    reportAccount.setDataType("8");
                    // Needs TApplication.locationInfo to be non-null; the route comes from the
                    // static RenderAccountActivity.accountId.
                    reportAccount.setGuideId(TApplication.locationInfo.getGuideId());
                    reportAccount.setRouteId(RenderAccountActivity.accountId);
                }
                String amount = amountEdit.getText().toString().trim();
                reportAccount.setName(nameEdit.getText().toString().trim());
                reportAccount.setTime(dateText.getText().toString().trim());
                reportAccount.setCounts(countEdit.getText().toString().trim());
                reportAccount.setAverage(averageEdit.getText().toString().trim());
                reportAccount.setShopTotal(calculateTotal());
                reportAccount.setPaytype(typeText.getText().toString().trim());
                // An empty rebate amount is saved as "0". Remarks, unlike the other fields, are
                // not trimmed.
                reportAccount.setAmount(TextUtils.isEmpty(amount) ? "0" : amount);
                reportAccount.setRemarks(remarkEdit.getText().toString());
                // ShoppingUpdateTask inserts, ShoppingSaveTask updates.
                if (isNew) {
                    new ShoppingUpdateTask(this, TApplication.threadPool);
                } else {
                    new ShoppingSaveTask(this, TApplication.threadPool);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int rc, int result, Intent data) {
        // Only a successful reply to request code 10 carrying data changes the date; any other
        // result leaves the field unchanged.
        if (rc == 10 && result == RESULT_OK && data != null) {
            dateText.setText(data.getStringExtra(getString(R.string.summary_date)));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.showConfirmDialog(this, getString(R.string.titlebar_btn_common_back),
                    getString(R.string.shopping_add_finish), getString(R.string.btn_sure_finish),
                    getString(R.string.propose_suggest_cancel), new ShoppingAddCancelListener(this));
            // For back, super is not called, so the screen is not closed here; leaving is left to
            // the confirm dialog's listener.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
