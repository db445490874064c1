/*
 * Hotel accommodation list page, built like the shopping list: a ListView with two footers, an
 * AccountAdapter over items, and a HotelsHandler that turns delete messages into HotelDeleteTask.
 * setItems and HotelDeleteTask both call refreshSummary. It splits rows by paytype into paid, free
 * and discount groups and writes their counts and totals to the summary line and the bottom bar.
 */
package com.quavalia.bulter.tally.view;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AppUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.tally.adapter.AccountAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/*
 * 酒店列表
 */
// 住宿 酒店
public final class HotelsListView extends RelativeLayout {

	private ListView listView;
	LinearLayout addBar; // 添加按钮，列表滚动到底部时隐藏
	private View footerView;
	private LinearLayout footerAddButton;

	private TextView summaryText;
	private LinearLayout totalBar;
	private TextView totalText;

	Context context;
	/**
	 * Mutated in place only; the adapter holds this same list object.
	 */
	ArrayList<ReportAccountBean> items;
	AccountAdapter adapter; // 酒店列表adapter
	private Handler handler = new HotelsHandler(this);

	public HotelsListView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.tally_hotels_accommodation_list, this);
		addBar = (LinearLayout) findViewById(R.id.bar_add);
		summaryText = (TextView) findViewById(R.id.text_summary_description);
		listView = (ListView) findViewById(R.id.list_hotels_list);
		totalBar = (LinearLayout) findViewById(R.id.bottom_buttonbar);
		totalText = (TextView) findViewById(R.id.text_settlement_price);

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

		adapter = new AccountAdapter(this.context, this.items, handler);// 列表adapter
		listView.setAdapter(adapter);

		listView.setOnScrollListener(new HotelsScrollListener(this));
		addBar.setOnClickListener(new HotelsAddClickListener(this));//页面顶端添加按钮
		footerAddButton.setOnClickListener(new HotelsAddButtonListener(this));//页面列表尾的添加按钮
	}

	public final void refreshSummary() {
		if (items.size() > 0) {
			totalBar.setVisibility(View.VISIBLE);
			ArrayList<ReportAccountBean> items = this.items;
			// All sums are ints, so each += narrows the running total: amounts 10.5 then 2.7 give
			// 10, then 12.
			int total = 0, totalFree = 0, totalDiscount = 0, countFree = 0, countDiscount = 0, countPaid = 0;

			for (int i = 0; i < items.size(); i++) {
				// A paytype equal to entry 1 of shopaccommodation_purchase_type counts as free,
				// and entry 2 counts as discount; any other value, null included, counts as paid.
				if (TextUtils.equals(
						items.get(i).getPaytype(),
						getResources().getStringArray(
								R.array.shopaccommodation_purchase_type)[1])) {
					totalFree += items.get(i).getAmountAsDouble();
					countFree += 1;
				} else if (TextUtils.equals(
						items.get(i).getPaytype(),
						getResources().getStringArray(
								R.array.shopaccommodation_purchase_type)[2])) {
					totalDiscount += items.get(i).getAmountAsDouble();
					countDiscount += 1;
				} else {
					total += items.get(i).getAmountAsDouble();
					countPaid += 1;
				}
			}
			// The summary line is rebuilt from scratch: the paid count, the paid total in colour,
			// then the free and discount counts. For example, rows paid 100, free 50 and discount
			// 30 give counts 1, 1, 1 and a bottom total of 180.
			summaryText.setText("");
			summaryText.append(String.format(
					this.context.getString(R.string.accommodation_house),
					countPaid + ""));
			summaryText
					.append(Html.fromHtml(AppUtils.colorText("#FE8D50", "(" + String.format(this.context.getString(R.string.settlement_price_prefix2), total) + ")", "")));
			summaryText.append("  + ");
			summaryText.append(String.format(
					this.context.getString(R.string.accommodation_free),
					countFree + ""));
			summaryText.append("+ ");
			summaryText.append(String.format(
					this.context.getString(R.string.accommodation_discount),
					countDiscount + ""));
			totalText
					.setText(String.format(this.context.getString(R.string.settlement_price_prefix2), (total + totalFree + totalDiscount)
							+ ""));
		} else {
			// With no rows, only the bar is hidden; summaryText keeps its previous content.
			totalBar.setVisibility(View.GONE);
		}
	}

	public final void setItems(ArrayList<ReportAccountBean> items) {// 初始化页面时获得该页面的item集合
		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();// 通知adapter列表进行更新
		// refreshSummary reads this.items, which now holds the new rows.
		refreshSummary();
	}

	public final double getTotalAmount() {// 酒店费用总额

		int total = 0;

		@SuppressWarnings("unused")
		DecimalFormat format = new DecimalFormat("￥###,###,###.##");

		// Unlike refreshSummary, this adds every row regardless of paytype, also narrowing to int
		// at each step; the value is logged before it is returned as a double.
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				total += items.get(i).getAmountAsDouble();
			}
		}

		LogUtils.debug("caculateAmountHotels" + total);

		return total;
	}
}
