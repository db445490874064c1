/*
 * Shopping account list page. The constructor inflates the layout, adds two list footers, binds an
 * AccountAdapter over items with an AccountHandler for deletions, and wires the scroll and
 * add-button listeners. setItems replaces the rows, and updateVisibility shows or hides the bottom
 * bar with the paid total. AccountDeleteTask edits items and then calls updateVisibility.
 */
package com.quavalia.bulter.tally.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.adapter.AccountAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 购物商店
 */
public final class AccountListView extends RelativeLayout {

	private ListView listView;
	private View footerView;
	private LinearLayout footerAddButton;

	private TextView totalText;
	private LinearLayout totalBar;
	LinearLayout addBar;

	Context context;
	/**
	 * Created once and mutated in place; the adapter was given this same list object, so it must
	 * never be reassigned.
	 */
	ArrayList<ReportAccountBean> items;
	AccountAdapter adapter;
	private Handler handler = new AccountHandler(this);

	public AccountListView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(this.context).inflate(R.layout.tally_account_list_view,
				this);

		addBar = (LinearLayout) findViewById(R.id.bar_add);
		totalBar = (LinearLayout) findViewById(R.id.bottom_buttonbar);
		listView = (ListView) findViewById(R.id.list_account_listview);
		totalText = (TextView) findViewById(R.id.text_shopping_total);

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

		listView.setOnScrollListener(new AddBarScrollListener(this));
		addBar.setOnClickListener(new ShoppingAddClickListener(this));
		footerAddButton.setOnClickListener(new ShoppingAddButtonListener(this));
	}

	/*
	 * 更新渲染统计费用
	 */
	private void updateTotal(ArrayList<ReportAccountBean> items) {
		// Only rows whose paytype equals the second entry of shopping_purchase_type are summed;
		// other paytypes, null included, add nothing.
		double total = 0;
		for (int i = 0; i < items.size(); i++) {
			if (TextUtils.equals(items.get(i).getPaytype(), getResources()
					.getStringArray(R.array.shopping_purchase_type)[1])) {
				total += items.get(i).getAmountAsDouble();
			}
		}
		// The "0.##" pattern drops trailing zeros and keeps at most two decimals: 12.0 shows as
		// 12, 12.5 as 12.5, and 3.456 as 3.46.
		totalText.setText(String.format(this.context.getString(R.string.settlement_price_prefix), new DecimalFormat("0.##").format(total)));
	}

	public final void updateVisibility() {

		// An empty list hides the bar without recomputing, so the old total text stays but is not
		// shown.
		if (items.size() > 0) {
			totalBar.setVisibility(View.VISIBLE);
			updateTotal(items);
		} else {
			totalBar.setVisibility(View.GONE);
		}
	}

	/*
	 * 设置列表数据
	 */
	public final void setItems(ArrayList<ReportAccountBean> items) {
		// A null argument throws at addAll after the old rows have already been cleared.
		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();
		if (items.size() > 0) {
			totalBar.setVisibility(View.VISIBLE);
			updateTotal(items);
		} else {
			totalBar.setVisibility(View.GONE);
		}
		updateVisibility();
	}

	/*
	 * 获取购物费用总额
	 */
	public final double getTotal() {
		// Same sum as updateTotal, but it returns the raw double without touching the views; an
		// empty list gives 0.
		double total = 0;
		@SuppressWarnings("unused")
		DecimalFormat format = new DecimalFormat("￥###,###,###.##");

		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				if (TextUtils.equals(items.get(i).getPaytype(), getResources()
						.getStringArray(R.array.shopping_purchase_type)[1])) {
					total += items.get(i).getAmountAsDouble();
				}
			}
		}
		return total;
	}
}
