/*
 * An editable list of key/value items. Two text fields feed items, which RouteListAdapter shows in
 * a CaculSizeListView. submit adds the typed pair only when both trimmed fields are non-empty, and
 * otherwise shows a hint. getEntries rejects a half-filled pair by returning null; if both fields
 * are filled it adds the pair first, so the typed item is not lost. Rows are removed through
 * ItemRemoveHandler, which is passed to the adapter and deletes the item at the index carried in a
 * message's what.
 */
package com.quavalia.bulter.route.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.RouteListAdapter;
import com.quavalia.bulter.route.bean.KeyValueBean;
import com.quavalia.bulter.system.view.CaculSizeListView;

import java.util.ArrayList;

import common.AppUtils;

public class GatheringView extends RelativeLayout {

    private Context context;
    private View rootView;
    private EditText itemKeyEdit, itemValueEdit;
    private CaculSizeListView listView;

    RouteListAdapter adapter;
    /**
     * getEntries returns this list itself, and ItemRemoveHandler removes entries from it directly.
     */
    ArrayList<KeyValueBean> items = new ArrayList<KeyValueBean>();
    

    public GatheringView(Context context) {
        super(context);
        init(context);
    }

    public GatheringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GatheringView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors end here, after super has run.
     */
    private void init(Context c) {
        this.context = c;
        // The view is inflated with a null parent and added afterwards, so layout attributes on
        // the XML root are not applied.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.view_gathering_items, null);
        addView(rootView);
        itemKeyEdit = (EditText) rootView.findViewById(R.id.item_key_edit);
        itemValueEdit = (EditText) rootView.findViewById(R.id.item_value_edit);
        listView = (CaculSizeListView) rootView
                .findViewById(R.id.key_value_list);

        
        adapter = new RouteListAdapter(context, items, handler);
        listView.setAdapter(adapter);
    }

    // 添加一条目
    private void addEntry(String key, String value) {
        KeyValueBean bean = new KeyValueBean();
        bean.setKey(key);
        bean.setValue(value);
        items.add(bean);
        adapter.notifyDataSetChanged();
        // Emptying the fields means a later getEntries will not add the same pair a second time.
        itemKeyEdit.setText("");
        itemValueEdit.setText("");
        // getCurrentFocus may return null, and the context may not be an Activity. Either failure
        // is swallowed, and the keyboard just stays open.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(((Activity) context)
                    .getCurrentFocus().getApplicationWindowToken(), 0);
        } catch (NullPointerException e) {

        } catch (Exception e) {

        }
    }

    public final void submit() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String keyEntry = itemKeyEdit.getText().toString().trim();
        String valueEntry = itemValueEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyEntry)) {
            AppUtils.showMessage(context, context.getString(R.string.hint_enter_item_name));
        } else if (TextUtils.isEmpty(valueEntry)) {
            AppUtils.showMessage(context, context.getString(R.string.hint_enter_item_value));
        } else {
            addEntry(keyEntry, valueEntry);
        }
    }

    /**
     * Replaces the contents of items in place with the given elements, and leaves the typed fields
     * untouched.
     */
    public final void setEntries(ArrayList<KeyValueBean> values) {
        items.clear();
        items.addAll(values);
        adapter.notifyDataSetChanged();
    }
    
    public final ArrayList<KeyValueBean> getEntries() {
        String keyEntry = itemKeyEdit.getText().toString().trim();
        String valueEntry = itemValueEdit.getText().toString().trim();
        // Example: an empty key with value "3" shows the name hint and returns null. Two empty
        // fields skip both checks and return items unchanged.
        if (TextUtils.isEmpty(keyEntry) && !TextUtils.isEmpty(valueEntry)) {
            AppUtils.showMessage(context, context.getString(R.string.hint_enter_item_name));
            return null;
        } else if (!TextUtils.isEmpty(keyEntry) && TextUtils.isEmpty(valueEntry)) {
            AppUtils.showMessage(context, context.getString(R.string.hint_enter_item_value));
            return null;
        }
        
        // 两项都已填写时先添加该条目
        if (!TextUtils.isEmpty(keyEntry) && !TextUtils.isEmpty(valueEntry)) {
            addEntry(keyEntry, valueEntry);
        }
        return items;
    }
    
    
    // 移除条目处理器
    private Handler handler = new ItemRemoveHandler(this);
}
