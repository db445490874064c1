/*
 * List page for other expenses. The constructor inflates the layout, adds two footers, binds an
 * AccountAdapter over items with an OtherHandler for deletions, and wires the scroll and add
 * listeners. setItems replaces the rows and calls refreshSummary, which shows the bottom bar and
 * lets getTotalAmount compute and display the net total.
 */
package com.quavalia.bulter.tally.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.tally.adapter.AccountAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/*
 * 其他
 */
public final class OtherListView extends RelativeLayout {

	private View contentView;
	private ListView listView;
	private View footerView;
	private LinearLayout footerAddButton;

	private TextView totalText;
	private LinearLayout totalBar;
	LinearLayout addBar;

	Context context;
	/**
	 * Mutated in place; the adapter keeps this same list object.
	 */
	ArrayList<ReportAccountBean> items;
	AccountAdapter adapter;
	private Handler handler = new OtherHandler(this);

	public OtherListView(Context context) {
		super(context);
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.tally_other_list_view, null);
		this.addView(contentView);

		addBar = (LinearLayout) findViewById(R.id.bar_add);
		listView = (ListView) contentView.findViewById(R.id.list_income_list);
		totalText = (TextView) contentView
				.findViewById(R.id.text_other_total);
		totalBar = (LinearLayout) findViewById(R.id.bottom_buttonbar);

		items = new ArrayList<ReportAccountBean>();

		footerView = LayoutInflater.from(this.context).inflate(
				R.layout.listview_footview_padding, null);
		footerAddButton = (LinearLayout) footerView
				.findViewById(R.id.bar_add_button);
		listView.addFooterView(footerView);

		// 添加高度为1的尾view
		TextView empty = new TextView(this.context);
		empty.setHeight(1);
		listView.addFooterView(empty);

		adapter = new AccountAdapter(this.context, this.items, handler);
		listView.setAdapter(adapter);

		listView.setOnScrollListener(new ListScrollListener(this));
		footerAddButton.setOnClickListener(new OthersAddClickListener(this));
		addBar.setOnClickListener(new OthersAddButtonListener(this));

	}

	public final void refreshSummary() {

		if (items.size() > 0) {
			totalBar.setVisibility(View.VISIBLE);
			// Called for its side effect of writing totalText; the returned value is not used
			// here.
			getTotalAmount();
		} else {
			totalBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化页面时获得该页面的item集合
	 * 
	 * @param items
	 */
	public final void setItems(ArrayList<ReportAccountBean> items) {
		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();
		refreshSummary();

	}

	/**
	 * 计算其他费用总额并显示
	 */
	public final double getTotalAmount() {
		// price is an int, so each += or -= narrows the result: 10 plus 2.5 leaves 12.
		int price = 0;
		@SuppressWarnings("unused")
		DecimalFormat format = new DecimalFormat("￥###,###,###.##");

		// 类别
		String tipArrays[] = context.getResources().getStringArray(
				R.array.shop_money_type);
		// 追加
		String tipAdd[] = context.getResources().getStringArray(
				R.array.other_add_category_list3);
		// 返点
		String tipRebate[] = context.getResources().getStringArray(
				R.array.other_rebate_category);

		// Each row is checked by category2 against shop_money_type. Entry 1 subtracts the amount
		// unless ishandup equals the first other_add_category_list3 entry, which adds nothing.
		// Entries 4 and 5 add unless paytype is rebate entry 0 or 2. Entry 6 is skipped, and any
		// other category, entries 2 and 3 included, adds.
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				ReportAccountBean item = items.get(i);
				// category2 must be non-null, as must ishandup when category2 matches entry 1 and
				// paytype when it matches entry 4 or 5, since equals is called on them.
				if (item.getCategory2().equals(tipArrays[1])
						&& !item.getIshandup().equals(tipAdd[0])) {
					price -= item.getAmountAsDouble();
				} else if (item.getCategory2().equals(tipArrays[1])
						&& item.getIshandup().equals(tipAdd[0])) {
				} else if ((item.getCategory2().equals(tipArrays[4]) || item.getCategory2().equals(
						tipArrays[5]))
						&& item.getPaytype().equals(tipRebate[0])) {
				} else if ((item.getCategory2().equals(tipArrays[4]) || item.getCategory2().equals(
						tipArrays[5]))
						&& item.getPaytype().equals(tipRebate[1])) {
					price += items.get(i).getAmountAsDouble();
				} else if ((item.getCategory2().equals(tipArrays[4]) || item.getCategory2().equals(
						tipArrays[5]))
						&& item.getPaytype().equals(tipRebate[2])) {
				} else if (item.getCategory2().equals(tipArrays[6])) {
				}
				else if (item.getCategory2().equals(tipArrays[2])
						|| item.getCategory2().equals(tipArrays[3])) {
					price += items.get(i).getAmountAsDouble();
				} else
					price += items.get(i).getAmountAsDouble();
			}
		}
		LogUtils.debug("caculateAmountOther" + price);

		// The int total is passed as a string, e.g. -30 for a single deduction row of 30.
		totalText.setText(String.format(
				this.context.getString(R.string.settlement_price_prefix),
				price + ""));
		return price;
	}

}
