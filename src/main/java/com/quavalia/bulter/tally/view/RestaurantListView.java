/*
 * Shows the restaurant entries of a tally as a list with a cash and card summary and two ways to
 * add an entry. The constructor inflates the layout and wires the parts together: the items list
 * and a RestaurantHandler go to AccountAdapter, the scroll listener toggles the floating add
 * button, and both add buttons start RestaurantAddActivity. Callers load data through setItems.
 * After a delete, the task removes the row from items and calls refresh to redraw the summary.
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

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.tally.adapter.AccountAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import common.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class RestaurantListView extends RelativeLayout {
	Context context;
	ArrayList<ReportAccountBean> items;
	AccountAdapter adapter;
	private ListView listView;
	LinearLayout addButton;
	private LinearLayout summaryLayout, footerAddButton;
	private View footerView;
	private TextView totalAmount, totalText;
	/**
	 * Created during field initialisation, before the constructor body runs, so it is ready to
	 * hand to the adapter.
	 */
	private Handler handler = new RestaurantHandler(this);

	public RestaurantListView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(this.context).inflate(R.layout.survey_item_restaunt,
				this);

		this.totalText = (TextView) findViewById(R.id.total_text);
		this.addButton = (LinearLayout) findViewById(R.id.add_button);
		listView = (ListView) findViewById(R.id.list_view);
		summaryLayout = (LinearLayout) findViewById(R.id.summary_layout);
		totalAmount = (TextView) findViewById(R.id.total_amount);
		items = new ArrayList<ReportAccountBean>();
		footerView = LayoutInflater.from(this.context).inflate(
				R.layout.survey_item_footer, null);
		footerAddButton = (LinearLayout) footerView
				.findViewById(R.id.footer_add_button);
		// The add footer is followed by a one-pixel empty footer; both count as rows in the scroll
		// listener's end-of-list test.
		listView.addFooterView(footerView);
		TextView empty = new TextView(this.context);
		empty.setHeight(1);
		listView.addFooterView(empty);
		// The adapter is given the items list itself, which setItems and the delete task change in
		// place before notifying it.
		adapter = new AccountAdapter(this.context, items, handler);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new RestaurantScrollListener(this));
		addButton.setOnClickListener(new RestaurantAddClickListener(this));
		footerAddButton.setOnClickListener(new RestaurantFooterClickListener(this));
	}

	/**
	 * 更新汇总
	 */

	private void updateSummary(ArrayList<ReportAccountBean> data) {
		// 现金总和
		int cashTotal = 0;
		// 刷卡总和
		int swiping = 0;
		// 现金笔数
		int cashCount = 0;
		// 刷卡笔数
		int swipingCount = 0;
		for (int i = 0; i < data.size(); i++) {
			// Only a pay type equal to the second entry of R.array.pay_types counts as card; any
			// other value, null included, counts as cash. For example, cash entries of 30 and 20
			// plus one card entry of 15 give cash count 2, cash total 50, card count 1 and 65
			// overall.
			if (TextUtils.equals(data.get(i).getPaytype(), getResources()
					.getStringArray(R.array.pay_types)[1])) {
				swiping = (int) (swiping + data.get(i).getAmountAsDouble());
				swipingCount++;
			} else {
				cashTotal = (int) (cashTotal + data.get(i).getAmountAsDouble());
				cashCount++;
			}
		}

		// The text is cleared before appending so that repeated refreshes do not stack; only the
		// cash part shows an amount, while the card part shows just its count.
		totalText.setText("");
		totalText.append(String.format(context.getString(R.string.total_cash),
				cashCount + ""));
		totalText.append(Html.fromHtml(AppUtils.toColoredHtml(
				"#FE8D50",
				"("
						+ String.format(context.getString(R.string.amount),
								cashTotal) + ")", "")));
		totalText.append("  + ");
		totalText.append(String.format(
				context.getString(R.string.total_refresh), swipingCount + ""));
		totalAmount.setText(String.format(context.getString(R.string.amount),
				(cashTotal + swiping) + ""));

	}

	/**
	 * Recomputes the summary from items and hides the summary row when the list is empty.
	 */
	public final void refresh() {
		if (items.size() > 0) {
			summaryLayout.setVisibility(View.VISIBLE);
			updateSummary(items);
		} else {
			summaryLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies the given entries into the existing list instead of replacing it, then notifies the
	 * adapter and updates the summary as refresh does.
	 */
	public final void setItems(ArrayList<ReportAccountBean> items) {
		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();
		if (this.items.size() > 0) {
			summaryLayout.setVisibility(View.VISIBLE);
			updateSummary(this.items);
		} else {
			summaryLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds up every entry's amount regardless of pay type; a null or empty list gives 0.
	 */
	public final double getTotal() {
		double total = 0.00; // 统计总金额
		new DecimalFormat("\uffe5###,###,###.##");
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				total = total + items.get(i).getAmountAsDouble();
			}
		}
		LogUtils.debug("caculateAmountRest" + total);
		return total;
	}
}
