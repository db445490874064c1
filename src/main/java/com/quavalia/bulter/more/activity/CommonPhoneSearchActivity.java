/*
 * Searches a list of phone entries passed in by the launching intent and shows the matches in an
 * IndexedListAdapter. initViews reads the full list from the extras. initData binds the views,
 * creates matchedPhones for the adapter and schedules the soft keyboard. initListeners attaches
 * the cancel, editor, text-change and item-click handlers. searchPhones filters allPhones into
 * matchedPhones, while showPhoneChoices and dialNumber offer a number picker and the dialer.
 */
package com.quavalia.bulter.more.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.IndexedListAdapter;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.bean.TelBean;
import com.quavalia.bulter.system.util.ChineseNameComparator;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.PopupDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 常用电话类
 */
public class CommonPhoneSearchActivity extends BaseActivity {

    private TitleView titleView;
    EditText searchEditText;
    private TextView cancelText;
    TextView emptyText;
    private ListView listView;
    IndexedListAdapter adapter;
    /**
     * Full list taken from the intent; null when no extras are passed.
     */
    ArrayList<TelBean> allPhones;
    /**
     * The adapter holds this instance, so results must be written into it, not into a new list.
     */
    ArrayList<TelBean> matchedPhones;

    /**
     * 按名称、号码或拼音匹配电话
     */
    void searchPhones(String keyword) {
        // The keyword's pinyin is upper-cased before it is compared with each entry's stored
        // pinyin.
        String spelling = AppUtils.toPinyin(keyword).toUpperCase();
        for (int i = 0; i < allPhones.size(); i++) {
            TelBean phone = allPhones.get(i);
            // An entry matches when its name or number contains the keyword as typed, or its
            // pinyin contains the upper-cased spelling. For example, keyword 11 matches number 110
            // because indexOf returns 0.
            if (phone.getName().indexOf(keyword) != -1 || phone.getTel().indexOf(keyword) != -1 || phone.getPinyin().indexOf(spelling) != -1) {
                // Matches are added to matchedPhones, which this method does not clear first.
                matchedPhones.add(phone);
            }
        }
        ChineseNameComparator comparator = new ChineseNameComparator();
        // Results are sorted by ChineseNameComparator before the adapter is told to redraw.
        Collections.sort(matchedPhones, comparator);
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹出号码选择框
     */
    void showPhoneChoices(String[] numbers) {
        PopupDialog dialog = new PopupDialog(this);
        dialog.showChoiceSimple(numbers, getString(R.string.call), -1, new SearchDialogListener(this, numbers));
        dialog.show();
    }

    /**
     * 打开拨号界面
     */
    void dialNumber(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_common_phone_search;
    }

    @Override @SuppressWarnings("unchecked")
    protected final void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        	// Read as a Serializable under the bundle items key; the unchecked cast relies on the
        	// sender putting an ArrayList of TelBean there.
        	allPhones = (ArrayList<TelBean>) bundle.getSerializable(getString(R.string.bundle_items));
        }
    }

    @Override
    protected final void initData() {
        matchedPhones = new ArrayList<TelBean>();

        titleView = (TitleView) findViewById(R.id.title_bar);
        titleView.setTitle(R.string.hint_search_commom_phones);
        searchEditText = (EditText) findViewById(R.id.search_edit_text);

        cancelText = (TextView) findViewById(R.id.cancel_text);
        emptyText = (TextView) findViewById(R.id.phone_search_txt_no_content);
        listView = (ListView) findViewById(R.id.search_phone_list);
        adapter = new IndexedListAdapter(this, matchedPhones);
        listView.setAdapter(adapter);

        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        boolean isFocus = searchEditText.isFocused();
        // Posted 100 ms later so the keyboard runnable runs after setup; isFocus records whether
        // the field took focus.
        new Handler().postDelayed(new SoftInputRunnable(this, isFocus), 100);//放在Handler中执行

    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        cancelText.setOnClickListener(new CloseClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }
}
