/*
 * Shows the user's points records in a ListView. initData finds the views, builds an adapter over
 * a new empty integralList, and hands a progress dialog to IntegralLoadTask. sumIntegral totals
 * the points held in that same list. The rule view and the exchange-record view both answer clicks
 * with the contact_cs toast.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.adapter.NoticeListAdapter;
import com.quavalia.bulter.system.bean.IntegralBean;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换
 *
 */
public class MineIntegralActivity extends BaseActivity {

    private TitleView titleView;
    /**
     * 积分
     */
    TextView integralView;
    /**
     * 规则
     */
    private TextView ruleView;
    /**
     * 兑换记录
     */
    private TextView exchangeView;
    /**
     * 列表视图
     */
    private ListView listView;
    /**
     * 适配器
     */
    NoticeListAdapter adapter;
    /**
     * 数据
     */
    List<IntegralBean> integralList;

    /**
     * 计算积分总数
     */
    static String sumIntegral(MineIntegralActivity activity) {
        // Reads activity.integralList directly, so it must run after initData has created the
        // list. For example, values "20" and "30" give "50", an empty list gives "0", and a
        // non-numeric value throws NumberFormatException.
        int total = 0;
        for (int index = 0; index < activity.integralList.size(); index++) {
            total += Integer.parseInt(activity.integralList.get(index).getSingleIntegral());
        }
        return "" + total;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_mine_integral;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.title);
        integralView = (TextView) findViewById(R.id.tv_integral);
        ruleView = (TextView) findViewById(R.id.tv_rule);
        // The exchange-record view has the id tv_sign, which is why onClick matches tv_sign for
        // it.
        exchangeView = (TextView) findViewById(R.id.tv_sign);
        listView = (ListView) findViewById(R.id.lv_mine_integral);
        // 初始化标题栏
        titleView.setTitle(R.string.integral_record);
        // 初始化列表
        integralList = new ArrayList<>();
        // The adapter is built over integralList itself, the same list that sumIntegral reads.
        adapter = new NoticeListAdapter(this, integralList);
        listView.setAdapter(adapter);
        // The progress dialog is created here and passed to IntegralLoadTask without being shown.
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // 加载数据
        new IntegralLoadTask(this, alertDialog);
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        ruleView.setOnClickListener(this);
        exchangeView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both cases show the same contact_cs toast; no further screen is opened.
        switch (view.getId()) {
            case R.id.tv_rule:
                // 规则
                AppUtils.showToast(this, getString(R.string.contact_cs));
                break;
            case R.id.tv_sign:
                // 兑换记录
                AppUtils.showToast(this, getString(R.string.contact_cs));
                break;
        }
    }
}
