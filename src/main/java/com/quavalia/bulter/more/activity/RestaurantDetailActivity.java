/*
 * Shows one restaurant. initViews takes the RestaurantBean from the intent extras, under the same
 * key resource the ticket screen uses, and initData sets the title from its name, binds the detail
 * views and starts a RestaurantDetailTask with a progress dialog. showCommentList is static and
 * takes the activity; it adds one row per FoodTimeBean in commentList, showing its open time and
 * price. Taps on the info block go to OrderFoodClickListener, and the activity's own onClick does
 * nothing.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.api.RestaurantService;
import com.quavalia.bulter.more.bean.FoodTimeBean;
import com.quavalia.bulter.more.bean.RestaurantBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 餐厅详情活动
 */
public class RestaurantDetailActivity extends BaseActivity {

    //<editor-fold desc="变量定义区域">
    /**
     * 标题栏
     */
    private TitleView titleView;

    /**
     * 餐厅对象,由上个界面传递而来
     */
    RestaurantBean restaurant, restaurantDetail;

    /**
     * 请求辅助类
     */
    RestaurantService restaurantRequest;

    /**
     * 餐厅封面图片
     */
    SimpleDraweeView coverImage;

    /**
     * 餐厅信息展示区
     */
    TextView nameView, phoneView, hoursView, priceView, rateView;

    /**
     * 点击餐厅信息进入订餐界面
     */
    private RelativeLayout infoLayout;

    /**
     * 列表容器
     */
    LinearLayout commentContainer;

    /**
     * 空数据提醒
     */
    TextView emptyView;

    /**
     * 列表数据
     */
    ArrayList<FoodTimeBean> commentList;
    //</editor-fold>

    /**
     * 将列表数据填充到容器中,无数据时显示空提醒
     */
    static void showCommentList(RestaurantDetailActivity activity) {
        // A null list changes no visibility; an empty list hides the container and shows the empty
        // view.
        if (activity.commentList != null) {
            if (activity.commentList.size() != 0) {
                activity.commentContainer.setVisibility(View.VISIBLE);
                // Rows are appended without removing existing children, so each call adds its rows
                // after any already in the container.
                for (int i = 0; i < activity.commentList.size(); i++) {
                    LogUtils.debug("list_bean" + activity.commentList.toString());
                    // Inflated with no parent; the view is attached only by addView below.
                    View itemView = LayoutInflater.from(activity).inflate(R.layout.item_restaurant_food_time, null);
                    TextView nameText = (TextView) itemView.findViewById(R.id.tv_item_name);
                    TextView valueText = (TextView) itemView.findViewById(R.id.tv_item_value);
                    View divider = itemView.findViewById(R.id.v_item_line);
                    nameText.setText(activity.commentList.get(i).getOpenTime());
                    valueText.setText(activity.commentList.get(i).getMoney());
                    //最后一项不显示分割线
                    if (i == activity.commentList.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }
                    activity.commentContainer.addView(itemView);
                }
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.commentContainer.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_restaurant_detail;
    }

    @Override
    protected final void initViews() {
        //获取传递的餐厅对象
        Bundle bundle = getIntent().getExtras();
        restaurant = (RestaurantBean) bundle.getSerializable(getString(R.string.order_sight_ticket_data_tag));
    }

    @Override
    protected final void initData() {
        // Starts as an empty list rather than null, so showCommentList shows the empty view if
        // nothing is added.
        commentList = new ArrayList<>();
        restaurantRequest = new RestaurantService();

        //获取组件引用和初始化
        //标题栏
        titleView = (TitleView) findViewById(R.id.title_bar);
        titleView.setTitle(restaurant.getName());

        //餐厅封面图片
        coverImage = (SimpleDraweeView) findViewById(R.id.iv_cover_bar);
        //餐厅名称
        nameView = (TextView) findViewById(R.id.tv_name_bar);
        //餐厅电话
        phoneView = (TextView) findViewById(R.id.tv_phone_bar);
        //营业时间
        hoursView = (TextView) findViewById(R.id.tv_hours_bar);
        //均价
        priceView = (TextView) findViewById(R.id.tv_price_bar);
        //评星
        rateView = (TextView) findViewById(R.id.tv_rate_bar);

        //餐厅信息键
        infoLayout = (RelativeLayout) findViewById(R.id.bg_info_bar);

        //列表容器
        commentContainer = (LinearLayout) findViewById(R.id.ll_comment_bar);
        //空数据提示
        emptyView = (TextView) findViewById(R.id.tv_empty_view_bar);

        // The progress dialog is handed to the task together with the activity.
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        //发送服务请求,获取餐厅详情
        new RestaurantDetailTask(this, pDialog);
    }

    @Override
    protected final void initListeners() {
        //注册监听事件
        titleView.showLeftIcon();
        //开启预约界面的监听事件
        infoLayout.setOnClickListener(new OrderFoodClickListener(this));
    }

    /**
     * Left empty because the only clickable block has its own listener.
     */
    @Override
    public void onClick(View v) {

    }
}
