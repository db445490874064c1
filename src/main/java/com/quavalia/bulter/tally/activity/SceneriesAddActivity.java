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
import com.quavalia.bulter.system.view.CityPickerDialog;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import common.AppUtils;

/***
 * 添加/编辑景点门票（data type 4）
 */
public class SceneriesAddActivity extends BaseActivity {
    TitleView titleView;
    private ScrollView scrollView;
    private EditText nameEdit;
    private TextView dateText;
    private RelativeLayout typeLayout;
    TextView typeText;
    // 人次与单价：成人、学生、儿童、60岁以上、70岁以上
    private EditText[] countEdits = new EditText[5];
    private EditText[] priceEdits = new EditText[5];
    View firstTypeLayout;
    View secondTypeLayout;
    View thirdTypeLayout;
    private EditText cardEdit;
    private EditText percentEdit;
    private EditText signEdit;
    private EditText remarkEdit;
    private LinearLayout saveLayout;
    TextView totalText;
    TextView subtotalText;

    String[] typeNames;
    String provinceId = "";
    String provinceName = "";
    CityPickerDialog cityDialog;
    ReportAccountBean item;
    private TextWatcher watcher = new SceneriesTextWatcher(this);

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_sceneries_add;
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
        typeNames = getResources().getStringArray(R.array.pay_types_1);
        titleView = (TitleView) findViewById(R.id.title_view);
        scrollView = (ScrollView) findViewById(R.id.scenery_add_scroll);
        nameEdit = (EditText) findViewById(R.id.scenery_name);
        dateText = (TextView) findViewById(R.id.scenery_date);
        typeLayout = (RelativeLayout) findViewById(R.id.scenery_paytype);
        typeText = (TextView) findViewById(R.id.scenery_paytype_text);
        int[] countIds = {R.id.scenery_adult_counts, R.id.scenery_student_counts, R.id.scenery_child_counts,
                R.id.scenery_elder60_counts, R.id.scenery_elder70_counts};
        int[] priceIds = {R.id.scenery_adult_price, R.id.scenery_student_price, R.id.scenery_child_price,
                R.id.scenery_elder60_price, R.id.scenery_elder70_price};
        for (int i = 0; i < countIds.length; i++) {
            countEdits[i] = (EditText) findViewById(countIds[i]);
            priceEdits[i] = (EditText) findViewById(priceIds[i]);
        }
        firstTypeLayout = findViewById(R.id.scenery_cash_layout);
        secondTypeLayout = findViewById(R.id.scenery_card_layout);
        thirdTypeLayout = findViewById(R.id.scenery_sign_layout);
        cardEdit = (EditText) findViewById(R.id.scenery_card_edit);
        percentEdit = (EditText) findViewById(R.id.scenery_percent_edit);
        signEdit = (EditText) findViewById(R.id.scenery_sign_edit);
        remarkEdit = (EditText) findViewById(R.id.scenery_remarks_edit);
        saveLayout = (LinearLayout) findViewById(R.id.scenery_btn_layout);
        totalText = (TextView) findViewById(R.id.scenery_total_text);
        subtotalText = (TextView) findViewById(R.id.scenery_subtotal_text);

        titleView.setTitle(getResources().getStringArray(R.array.tally_render_types)[1]);
        cityDialog = new CityPickerDialog(this);
        cityDialog.setCallback(new SceneriesSelectCallback(this));
        typeText.setText(typeNames[0]);
        if (item != null) {
            nameEdit.setText(item.getName());
            nameEdit.setSelection(item.getName().length());
            dateText.setText(item.getTime());
            provinceName = item.getProvince();
            provinceId = item.getCity();
            String[] counts = {item.getAdultCounts(), item.getStudentCounts(), item.getChildCounts(),
                    item.getElder60Counts(), item.getElder70Counts()};
            String[] prices = {item.getAdultPrice(), item.getStudentPrice(), item.getChildPrice(),
                    item.getElder60Price(), item.getElder70Price()};
            for (int i = 0; i < counts.length; i++) {
                countEdits[i].setText(counts[i]);
                priceEdits[i].setText(prices[i]);
            }
            for (int i = 0; i < typeNames.length; i++) {
                if (TextUtils.equals(typeNames[i], item.getPaytype())) {
                    typeText.setText(typeNames[i]);
                    firstTypeLayout.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                    secondTypeLayout.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                    thirdTypeLayout.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
                }
            }
            cardEdit.setText(item.getCard());
            percentEdit.setText(item.getPercent());
            signEdit.setText(item.getSignNum());
            remarkEdit.setText(item.getRemarks());
            totalText.setText(sumInputs());
            subtotalText.setText(sumSubtotal());
        }
    }

    @Override
    protected final void initListeners() {
        titleView.setLeftIcon(R.mipmap.title_delete_btn, new SceneriesBackClickListener(this));
        titleView.setRightButtonTextWithListener(TextUtils.isEmpty(provinceId) ? getString(R.string.city) : provinceId,
                new SceneriesSubmitClickListener(this));
        dateText.setOnClickListener(new SceneriesDateClickListener(this));
        typeLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        for (int i = 0; i < countEdits.length; i++) {
            countEdits[i].addTextChangedListener(watcher);
            priceEdits[i].addTextChangedListener(watcher);
        }
        scrollView.setOnTouchListener(new SceneriesTouchListener(this));
    }

    /**
     * 人次合计：五个人次输入之和，空为 0
     */
    final String sumInputs() {
        int sum = 0;
        for (int i = 0; i < countEdits.length; i++) {
            sum += parseIntOrZero(countEdits[i].getText().toString().trim());
        }
        return sum + "";
    }

    /**
     * 金额小计：各类人次乘以单价之和
     */
    final String sumSubtotal() {
        double sum = 0;
        for (int i = 0; i < countEdits.length; i++) {
            sum += parseIntOrZero(countEdits[i].getText().toString().trim())
                    * parseDoubleOrZero(priceEdits[i].getText().toString().trim());
        }
        return (sum == (long) sum) ? String.valueOf((long) sum) : String.valueOf(sum);
    }

    private static int parseIntOrZero(String src) {
        try {
            return TextUtils.isEmpty(src) ? 0 : Integer.parseInt(src);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDoubleOrZero(String src) {
        try {
            return TextUtils.isEmpty(src) ? 0 : Double.parseDouble(src);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scenery_paytype:
                AppUtils.showOptionDialog(this, getString(R.string.choose_pay_type),
                        getResources().getColor(R.color.tally_scenery_typedialog), typeText.getText().toString().trim(),
                        typeNames, new SceneriesTypeSelectListener(this));
                break;
            case R.id.scenery_btn_layout:
                titleView.hideSoftInput(false);
                String paytype = typeText.getText().toString().trim();
                if (AppUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    AppUtils.showToast(this, getString(R.string.name_empty));
                    return;
                }
                if (paytype.equals(typeNames[1]) && AppUtils.isEmpty(cardEdit.getText().toString().trim())) {
                    AppUtils.showToast(this, getString(R.string.name_card_no));
                    return;
                }
                if (paytype.equals(typeNames[2]) && AppUtils.isEmpty(signEdit.getText().toString().trim())) {
                    AppUtils.showToast(this, getString(R.string.hotels_empty_sign));
                    return;
                }
                boolean isNew = item == null;
                if (isNew) {
                    item = new ReportAccountBean();
                    item.setDataType("4");
                    item.setGuideId(TApplication.locationInfo.getGuideId());
                    item.setRouteId(RenderAccountActivity.accountId);
                }
                item.setName(nameEdit.getText().toString().trim());
                item.setTime(dateText.getText().toString().trim());
                item.setProvince(provinceName);
                item.setCity(provinceId);
                item.setAdultCounts(parseIntOrZero(countEdits[0].getText().toString().trim()) + "");
                item.setStudentCounts(parseIntOrZero(countEdits[1].getText().toString().trim()) + "");
                item.setChildCounts(parseIntOrZero(countEdits[2].getText().toString().trim()) + "");
                item.setElder60Counts(parseIntOrZero(countEdits[3].getText().toString().trim()) + "");
                item.setElder70Counts(parseIntOrZero(countEdits[4].getText().toString().trim()) + "");
                item.setAdultPrice(priceEdits[0].getText().toString().trim());
                item.setStudentPrice(priceEdits[1].getText().toString().trim());
                item.setChildPrice(priceEdits[2].getText().toString().trim());
                item.setElder60Price(priceEdits[3].getText().toString().trim());
                item.setElder70Price(priceEdits[4].getText().toString().trim());
                item.setCounts(sumInputs());
                item.setAmount(sumSubtotal());
                item.setPaytype(paytype);
                item.setCard(paytype.equals(typeNames[1]) ? cardEdit.getText().toString().trim() : "");
                item.setPercent(paytype.equals(typeNames[1]) ? percentEdit.getText().toString().trim() : "");
                item.setSignNum(paytype.equals(typeNames[2]) ? signEdit.getText().toString().trim() : "");
                item.setRemarks(remarkEdit.getText().toString());
                if (isNew) {
                    new SceneriesInsertTask(this, TApplication.threadPool);
                } else {
                    new SceneriesUpdateTask(this, TApplication.threadPool);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int rc, int result, Intent data) {
        if (rc == 10 && result == RESULT_OK && data != null) {
            dateText.setText(data.getStringExtra(getString(R.string.summary_date)));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.showConfirmDialog(this, getString(R.string.dialog_title), getString(R.string.back_without_save),
                    getString(R.string.cancel_back), getString(R.string.confirm_back), new SceneriesCancelListener(this));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
