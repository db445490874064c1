/*
 * Shows the scenic-spot entries of a tally as a list, with a summary that splits payments into
 * card, on-account and cash, plus two add buttons. The constructor hands the items list and a
 * SceneriesHandler for delete requests to AccountAdapter. It also registers a scroll listener that
 * hides the floating add button at the list's end and binds both add buttons to
 * SceneriesAddActivity. setItems loads data. After a delete, the task removes the row from items
 * and calls refresh.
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

public final class SceneriesListView extends RelativeLayout {
    LinearLayout addButton;
    private LinearLayout summaryLayout, footerAddButton;
    private ListView listView;
    private View footerView;
    private TextView totalAmount, totalText;
    ArrayList<ReportAccountBean> items;
    AccountAdapter adapter;
    Context context;
    /**
     * Created during field initialisation, before the constructor body runs, so it is ready to
     * hand to the adapter.
     */
    private Handler handler = new SceneriesHandler(this);

    public SceneriesListView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.survey_item_scenery, this);
        addButton = (LinearLayout) findViewById(R.id.add_button);
        summaryLayout = (LinearLayout) findViewById(R.id.summary_layout);
        totalText = (TextView) findViewById(R.id.scenery_total_text);
        listView = (ListView) findViewById(R.id.scenery_list_view);
        totalAmount = (TextView) findViewById(R.id.scenery_total_amount);
        items = new ArrayList<ReportAccountBean>();
        footerView = LayoutInflater.from(this.context).inflate(R.layout.survey_item_footer, null);
        footerAddButton = (LinearLayout) footerView.findViewById(R.id.footer_add_button);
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
        listView.setOnScrollListener(new SceneriesScrollListener(this));
        addButton.setOnClickListener(new SceneriesAddClickListener(this));
        footerAddButton.setOnClickListener(new SceneriesFooterClickListener(this));
    }

    /**
     * 更新汇总
     */
    private void updateSummary(ArrayList<ReportAccountBean> data) {
        // 现金总和
        double cashTotal = 0;
        // 刷卡总和
        double swiping = 0;
        // 挂账总和
        double suspenseTotal = 0;
        // 现金笔数
        int cashCount = 0;
        // 刷卡笔数
        int swipingCount = 0;
        // 挂账笔数
        int suspenseCount = 0;
        for (int i = 0; i < data.size(); i++) {
            // The second entry of R.array.pay_types_1 counts as card, the third as on-account, and
            // anything else, null included, as cash; the resource array is looked up again for
            // each comparison.
            if (TextUtils.equals(data.get(i).getPaytype(), getResources().getStringArray(R.array.pay_types_1)[1])) {
                // Each running sum is kept as a double so fractional amounts are not dropped.
                swiping = swiping + data.get(i).getAmountAsDouble();
                swipingCount++;
            } else if (TextUtils.equals(data.get(i).getPaytype(), getResources().getStringArray(R.array.pay_types_1)[2])) {
                suspenseTotal = suspenseTotal + data.get(i).getAmountAsDouble();
                suspenseCount++;
            } else {
                cashTotal = cashTotal + data.get(i).getAmountAsDouble();
                cashCount++;
            }
        }
        // 总金额
        double total = cashTotal + swiping + suspenseTotal;
        // The text is cleared first so that repeated refreshes do not stack the summary text.
        totalText.setText("");
        totalText.append(String.format(context.getString(R.string.total_cash), cashCount + ""));
        // DecimalFormat 0.## drops trailing zeros and keeps at most two decimals, so 12.0 shows as
        // 12, 12.5 as 12.5 and 3.456 as 3.46.
        totalText.append(Html.fromHtml(AppUtils.toColoredHtml("#FE8D50", "(" + String.format(context.getString(R.string.amount), new DecimalFormat("0.##").format(cashTotal)) + ")", "")));
        totalText.append("  + ");
        // The card and on-account parts show only their counts; their amounts appear only inside
        // the overall total.
        totalText.append(String.format(context.getString(R.string.total_refresh2), swipingCount + ""));
        totalText.append("+ ");
        totalText.append(String.format(context.getString(R.string.total_hang), suspenseCount + ""));
        // The total covers all three groups, so cash 40, card 25.5 and on-account 10 give 75.5.
        totalAmount.setText(String.format(context.getString(R.string.amount), new DecimalFormat("0.##").format(total)));
        LogUtils.debug("getString" + total);
    }

    /**
     * Redraws the summary from items and hides the summary row when the list is empty.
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
     * Refills the existing items list in place, notifies the adapter, and computes the summary
     * from the passed list, whose contents now equal items.
     */
    public final void setItems(ArrayList<ReportAccountBean> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            summaryLayout.setVisibility(View.VISIBLE);
            updateSummary(list);
        } else {
            summaryLayout.setVisibility(View.GONE);
        }
        // refresh then runs the same visibility and summary step again, this time from items.
        this.refresh();
    }

    /**
     * Sums exact double amounts across all pay types, like the total shown in the summary.
     */
    public final double getTotal() {
        double total = 0.00; // 统计总金额
        new DecimalFormat("\uffe5###,###,###.##");
        // A null or empty list leaves the total at 0.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                total = total + items.get(i).getAmountAsDouble();
            }
        }
        LogUtils.debug("caculateAmountScen" + total);
        return total;
    }
}
