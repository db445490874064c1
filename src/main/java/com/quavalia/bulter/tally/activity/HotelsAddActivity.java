/*
 * Form screen for adding or editing a hotel expense record (ReportAccountBean). initViews reads an
 * optional record from the intent extras, and initData binds the views and fills the form from
 * that record, so initData relies on editingRecord already being set. initListeners wires the
 * date, back, pay-type, save and scroll handlers, and attaches one SummaryTextWatcher to the four
 * numeric fields so totalText follows their sum. On save, the name and the field required by the
 * chosen pay type are checked and inputs are parsed to integers. An existing record is then
 * updated and HotelSaveTask is started; otherwise a new record of data type "5" is built and
 * HotelUpdateTask is started.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.R;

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

import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import common.AppUtils;

import java.util.ArrayList;

public class HotelsAddActivity extends BaseActivity {

    /**
     * Pay-type labels from R.array.pay_type. The code reads indexes 0 to 2, which decide the
     * visible panel and the extra value saved.
     */
    String[] categories;
    private EditText nameEdit;
    private TextView timeText;
    private EditText priceEdit;
    private EditText countEdit;
    private EditText amountEdit;
    private EditText discountEdit;
    TextView totalText;
    private EditText memoEdit;
    LinearLayout payerLayout;
    private EditText payerEdit;
    LinearLayout roomLayout;
    private EditText roomNoEdit;
    private RelativeLayout categoryLayout;
    TextView categoryText;
    private LinearLayout submitLayout;
    private TextView tipText;
    private ScrollView scrollView;
    /**
     * A single watcher shared by the four numeric fields, created in the constructor so it exists
     * before initListeners attaches it.
     */
    private TextWatcher textWatcher;
    /**
     * The record being edited, or null for a new one. After a new record's first save it points to
     * that record, so a second tap on save takes the update branch instead of adding a duplicate.
     */
    ReportAccountBean editingRecord;
    private ArrayList<ReportAccountBean> records;
    TitleView titleView;

    public HotelsAddActivity() {
        this.textWatcher = new SummaryTextWatcher(this);
    }

    /**
     * Null or empty text gives 0; any other text goes to Integer.parseInt, so non-digit text or a
     * value outside the int range throws NumberFormatException. Example: "" gives 0 and "12" gives
     * 12.
     */
    private static int parseOrZero(String text) {
        int ret = 0;
        if (!TextUtils.isEmpty(text)) {
            ret = Integer.parseInt(text);
        }
        return ret;
    }

    /**
     * Adds the record's parsed double-room, multi-room, big-room and category values and returns
     * the sum as a decimal string, which is stored as the record's counts.
     */
    private String sumRecord(ReportAccountBean record) {
        int value = 0;
        value = value + parseOrZero(record.getDoubleroomCounts())
        + parseOrZero(record.getMultiroomCounts())
        + parseOrZero(record.getBigroomCounts())
        + parseOrZero(record.getCategory());
        return "" + value;
    }

    /**
     * Sums count, price, amount and discount through parseOrZero for totalText. Example: "1",
     * "200", "" and "50" give "251".
     */
    final String sumInputs() {
        int value = 0;
        value = value + parseOrZero(countEdit.getText().toString())
        + parseOrZero(priceEdit.getText().toString())
        + parseOrZero(amountEdit.getText().toString())
        + parseOrZero(discountEdit.getText().toString());
        return "" + value;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_tally_add_hotel;
    }

    @Override
    protected final void initViews() {
        // Extras are optional; without them editingRecord stays null and a save creates a new
        // record.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.editingRecord = (ReportAccountBean) extras.getSerializable(getString(R.string.intent_key_content));     
        }
    }

    @Override
    protected final void initData() {
        // Loaded first because categoryText gets categories[0] as its default before any record is
        // applied.
        this.categories = getResources().getStringArray(R.array.pay_type);
        this.scrollView = (ScrollView) this.findViewById(R.id.content_panel);
        this.titleView = (TitleView) findViewById(R.id.top_bar);
        this.timeText = (TextView) findViewById(R.id.report_time);

        this.titleView.setTitle(R.string.hotel_title);
        this.nameEdit = (EditText) findViewById(R.id.acc_hotel_name);
        this.categoryLayout = (RelativeLayout) findViewById(R.id.acc_hotel_type_panel);
        this.categoryText = (TextView) findViewById(R.id.acc_hotel_type_label);
        this.priceEdit = (EditText) findViewById(R.id.acc_hotel_amount);
        this.countEdit = (EditText) findViewById(R.id.acc_hotel_count);
        this.amountEdit = (EditText) findViewById(R.id.acc_hotel_discount);
        this.payerEdit = (EditText) findViewById(R.id.acc_hotel_payer);
        this.discountEdit = (EditText) findViewById(R.id.acc_hotel_surcharges);
        this.submitLayout = (LinearLayout) findViewById(R.id.acc_btn_save);
        this.payerLayout = (LinearLayout) findViewById(R.id.acc_hotel_payer_layout);
        this.tipText = (TextView) findViewById(R.id.cap_room_type);
        this.roomNoEdit = (EditText) findViewById(R.id.acc_room_no);
        this.roomLayout = (LinearLayout) findViewById(R.id.acc_room_no_panel);
        this.totalText = (TextView) findViewById(R.id.acc_hotel_summary);
        this.memoEdit = (EditText) findViewById(R.id.acc_basic_memo);
        // Default label. A record whose pay type matches none of the three labels keeps this label
        // and the layout's own panel visibility.
        this.categoryText.setText(this.categories[0]);

        if (this.editingRecord != null) {
            this.nameEdit.setText(this.editingRecord.getName());
            this.nameEdit.setSelection(this.editingRecord.getName().length());
            this.timeText.setText(this.editingRecord.getTime());
            // Pay type 0 shows only the room-number panel, type 1 hides both panels, and type 2
            // shows the payer panel filled from the record's card value.
            if (TextUtils.equals(this.categories[0], this.editingRecord.getPaytype())) {
                this.categoryText.setText(this.categories[0]);
                this.payerLayout.setVisibility(LinearLayout.GONE);
                this.roomLayout.setVisibility(LinearLayout.VISIBLE);
            } else if (TextUtils.equals(this.categories[1], this.editingRecord.getPaytype())) {
                this.categoryText.setText(this.categories[1]);
                this.payerLayout.setVisibility(LinearLayout.GONE);
                this.roomLayout.setVisibility(LinearLayout.GONE);
            } else if (TextUtils.equals(this.categories[2], this.editingRecord.getPaytype())) {
                this.categoryText.setText(this.categories[2]);
                this.payerLayout.setVisibility(LinearLayout.VISIBLE);
                this.payerEdit.setText(this.editingRecord.getCard());
                this.roomLayout.setVisibility(LinearLayout.GONE);
            }
            // Record-to-field mapping: doubleroomCounts fills priceEdit, bigroomCounts fills
            // countEdit, multiroomCounts fills amountEdit, category fills discountEdit, and amount
            // fills the room-number field.
            this.priceEdit.setText(this.editingRecord.getDoubleroomCounts());
            this.countEdit.setText(this.editingRecord.getBigroomCounts());
            this.amountEdit.setText(this.editingRecord.getMultiroomCounts());
            this.discountEdit.setText(this.editingRecord.getCategory());
            this.roomNoEdit.setText(this.editingRecord.getAmount());

            this.tipText.setText(getString(R.string.bill_numbers));
            // The total is computed from the field contents just set, not read from the record's
            // counts.
            this.totalText.setText(this.sumInputs());
            this.memoEdit.setText(this.editingRecord.getRemarks());
        }
    }

    @Override
    protected final void initListeners() {
        this.timeText.setOnClickListener(new OpenDateClickListener(this));      
        this.titleView.setLeftIcon(R.drawable.slt_back_white, new ExitConfirmClickListener(this));
        // The activity handles these two clicks itself, in onClick, by view id.
        this.categoryLayout.setOnClickListener(this);
        this.submitLayout.setOnClickListener(this);
        this.countEdit.addTextChangedListener(this.textWatcher);
        this.priceEdit.addTextChangedListener(this.textWatcher);
        this.amountEdit.addTextChangedListener(this.textWatcher);
        this.discountEdit.addTextChangedListener(this.textWatcher);
        this.scrollView.setOnTouchListener(new TouchResetListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 carries a picked date under the summary_date key. Other codes, a
        // cancelled result or null data leave the time text unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            String selectTime = data.getStringExtra(getString(R.string.summary_date));
            this.timeText.setText(selectTime);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = 0;
        viewId = v.getId();
        // The pay-type panel opens a choice dialog with the current label passed in, and
        // TypeSelectListener handles the pick. The save button validates the form and stores the
        // record.
        switch (viewId) {
            case R.id.acc_hotel_type_panel:
                AppUtils.showChoiceDialog(this,
                    getString(R.string.pay_type), getResources().getColor(R.color.c4),
                    this.categoryText.getText().toString().trim(), this.categories, new TypeSelectListener(this)
                );
                break;
            case R.id.acc_btn_save:
                String category;
                String payer;
                String amount;
                String doubleRoom;
                String bigRoom;
                String multiRoom;
                String sipeiRoom;
                this.titleView.hideSoftInput(false);

                // Validation stops at the first problem: an empty name, then an empty room number
                // for pay type 0 or an empty payer for pay type 2. Pay type 1 needs only the name.
                // A single toast is shown and nothing is saved.
                boolean canSave = true;
                if (AppUtils.isEmpty(this.nameEdit.getText().toString())) {
                    canSave = false;
                    AppUtils.showToast(this, getString(R.string.name_hotel_name));
                }
                else if (this.categoryText.getText().toString().trim().equals(this.categories[0])) {
                    if (AppUtils.isEmpty(this.roomNoEdit.getText().toString())) {
                        canSave = false;
                        AppUtils.showToast(this, getString(R.string.name_room_no));
                    }
                }
                else if (this.categoryText.getText().toString().trim().equals(this.categories[2])) {
                    if (AppUtils.isEmpty(this.payerEdit.getText().toString())) {
                        canSave = false;
                        AppUtils.showToast(this, getString(R.string.name_card_no));
                    }
                }
                if (!canSave) {
                    return;
                }
                category = this.categoryText.getText().toString().trim();
                String remarks = this.memoEdit.getText().toString();
                // Pay type 0 saves the parsed room number as amount with no payer. Pay type 1
                // saves amount "0" with no payer. Any other label saves the payer text with amount
                // "0".
                if (this.categoryText.getText().toString().trim().equals(this.categories[0])) {
                    payer = "";
                    amount = "" + parseOrZero(this.roomNoEdit.getText().toString());
                }
                else if (this.categoryText.getText().toString().trim().equals(this.categories[1])) {
                    payer = "";
                    amount = "0";
                }
                else {
                    payer = this.payerEdit.getText().toString();
                    amount = "0";
                }
                String hotel = this.nameEdit.getText().toString().trim();
                String time = this.timeText.getText().toString();
                // Each value goes through parseOrZero, so an empty field is saved as "0" and
                // leading zeros are dropped, e.g. "007" becomes "7".
                doubleRoom = "" + parseOrZero(this.priceEdit.getText().toString().trim());
                bigRoom = "" + parseOrZero(this.countEdit.getText().toString().trim());
                multiRoom = "" + parseOrZero(this.amountEdit.getText().toString().trim());
                sipeiRoom = "" + parseOrZero(this.discountEdit.getText().toString().trim());

                // Edit path: the record is changed in place and HotelSaveTask runs on the shared
                // thread pool. The return skips the new-record code below.
                if (this.editingRecord != null) {
                    this.editingRecord.setName(hotel);
                    this.editingRecord.setTime(time);
                    this.editingRecord.setAmount(amount);
                    this.editingRecord.setCard(payer);
                    this.editingRecord.setDoubleroomCounts(doubleRoom);
                    this.editingRecord.setBigroomCounts(bigRoom);
                    this.editingRecord.setMultiroomCounts(multiRoom);
                    this.editingRecord.setSipeiroomCounts(sipeiRoom);
                    // Must follow the room-count setters above, because sumRecord reads those
                    // values back from the record.
                    this.editingRecord.setCounts(sumRecord(editingRecord));
                    this.editingRecord.setPaytype(category);
                    this.editingRecord.setRemarks(remarks);
                    new HotelSaveTask(this, TApplication.threadPool);
                    return;
                }
                // New-record path: data type "5", the guide id from TApplication.locationInfo and
                // the route id from RenderAccountActivity.accountId tag the record before the form
                // values are copied in.
                ReportAccountBean record = new ReportAccountBean();
                record.setDataType("5");
                record.setGuideId(TApplication.locationInfo.getGuideId());
                record.setRouteId(RenderAccountActivity.accountId);
                record.setName(hotel);
                record.setTime(time);
                record.setAmount(amount);
                record.setCard(payer);
                record.setDoubleroomCounts(doubleRoom);
                record.setBigroomCounts(bigRoom);
                record.setMultiroomCounts(multiRoom);
                record.setSipeiroomCounts(sipeiRoom);
                record.setCounts(sumRecord(record));
                record.setPaytype(category);
                record.setRemarks(remarks);
                if (this.records == null) {
                    this.records = new ArrayList<ReportAccountBean>();
                }
                this.records.add(record);
                // Later saves on this screen update this record through the edit path.
                this.editingRecord = record;
                new HotelUpdateTask(this, TApplication.threadPool);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirmation with the give_up_modify message, and CancelFinishListener
        // handles the answer. Returning false without calling super keeps back from closing the
        // screen directly; other keys get default handling.
        boolean isMatched = keyCode == KeyEvent.KEYCODE_BACK;
        if (isMatched) {
            AppUtils.showConfirmDialog(this, getString(R.string.acc_tips),
                getString(R.string.btn_cancel), getString(R.string.btn_confirm),
                getString(R.string.give_up_modify), new CancelFinishListener(this)
            );
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
