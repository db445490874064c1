/*
 * Custom layout for one tally record panel that shows either the last record's name as a title
 * with up to four thumbnails gathered from all records, or an empty-state panel when there are no
 * records. setRecords switches visibility, joins every record's paper paths with commas and has
 * loadItems rebuild the items list that the grid adapter reads. The listeners from initListeners
 * and ClearRecordsTask use this view's package-visible context, records and layouts.
 */
package com.quavalia.bulter.tally.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.widgets.CustomGridView;
import com.quavalia.bulter.tally.adapter.ImageGridAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.bean.UploadImageBean;
import common.AppUtils;

import java.util.ArrayList;

/**
 * 用于显示记账记录及其图片网格的自定义视图
 */
public final class TallyRecordView extends RelativeLayout
{
    /**
     * 每行显示的图片数量
     */
    private static final int FOUR_IMAGE_NUMBER = 4;
    /**
     * 图片的最大下标，也是每行图片之间的间隔数
     */
    private static final int THREE_IMAGE_NUMBER = 3;
    /**
     * 图片之间的间距(dp)
     */
    private static final int STROKE_WIDTH = 6;
    /**
     * 图片网格布局
     */
    private CustomGridView gridView;
    /**
     * 自定义imagegridview的adapter
     */
    private ImageGridAdapter adapter;
    /**
     * Must be an Activity, since the constructor casts it to one to read the display width.
     */
    Context context;
    /**
     * 多张图片对应的图片的地址，附带缩略图
     */
    ArrayList<UploadImageBean> items;
    /**
     * 当前界面中渲染的记帐记录
     */
    ArrayList<ReportAccountBean> records;
    /**
     * 所有记账记录的图片路径，以逗号拼接
     */
    private String ids;
    /**
     * 记账记录的标题
     */
    private TextView titleView;
    /**
     * 有记账记录时出现的图片区和底部
     */
    LinearLayout contentLayout;
    /**
     * 无记账记录时出现的文字说明
     */
    LinearLayout emptyLayout;
    /**
     * 用户删除记账记录时用户点击的界面
     */
    private LinearLayout actionLayout;
    /**
     * 移动删除的滚动区域
     */
    SwipeLayout swipeLayout;


    public TallyRecordView(Context context)
    {
        super(context);
        this.context = context;
        ids = "";
        // Created before the adapter, which is handed this list; loadItems clears and refills it
        // instead of replacing it, which keeps the adapter bound to the same list.
        items = new ArrayList<UploadImageBean>();
        records = new ArrayList<ReportAccountBean>();
        //加载单条收入支出视图布局
        LayoutInflater.from(this.context).inflate(R.layout.tally_record_view, this);
        gridView = (CustomGridView) findViewById(R.id.tally_record_view_image_grid);
        titleView = (TextView) findViewById(R.id.tally_record_view_title);
        contentLayout = (LinearLayout) findViewById(R.id.tally_record_view_content);
        emptyLayout = (LinearLayout) findViewById(R.id.tally_record_view_empty);
        actionLayout = (LinearLayout) findViewById(R.id.tally_record_view_clear_action);
        swipeLayout = (SwipeLayout) findViewById(R.id.tally_record_view_swipe);
        // The display width is used because the view has not been measured yet at this point.
        int windowWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // Width per cell: subtract 12dp on each side (the shift doubles it) and three 6dp gaps,
        // then divide by four columns. For example, a 1080px screen where 12dp is 36px and 6dp is
        // 18px gives (1080 - 72 - 54) / 4 = 238 after integer division.
        int imageWidth = (windowWidth - (DensityUtil.dipToPx(context, 12) << 1) - DensityUtil.dipToPx(
                context, STROKE_WIDTH) * THREE_IMAGE_NUMBER) / FOUR_IMAGE_NUMBER;
        adapter = new ImageGridAdapter(context, imageWidth, items);
        gridView.setAdapter(adapter);
        // Listeners are attached last because initListeners uses the layouts found above.
        initListeners();
    }


    private void initListeners()
    {
        actionLayout.setOnClickListener(new ClearClickListener(this));
        emptyLayout.setOnClickListener(new ShowMenuClickListener(this));
        titleView.setOnClickListener(new EditPaperClickListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        gridView.setOnTouchListener(new MoveTouchListener(this));
        gridView.setValidationCallback(new LongPressListener(this));
    }


    /**
     * 根据拼接的图片路径加载图片数组，最多四张
     *
     * @param imageIds 所有记录对应的图片路径拼接内容
     */
    private void loadItems(String imageIds)
    {
        items.clear();
        String[] imagePaths = imageIds.split(",");
        UploadImageBean bean;
        for (int i = 0; i < imagePaths.length; i++)
        {
            // Only indices 0 to 3 pass, so at most four images load; with six paths the last two
            // are skipped.
            if (i <= THREE_IMAGE_NUMBER)
            {
                bean = new UploadImageBean();
                bean.setImagePath(imagePaths[i]);
                // The thumbnail path is the image path with TApplication.imageDir replaced by
                // thumbDir, and the image URL is set to that same thumbnail path.
                bean.setThumbPath(imagePaths[i].replace(TApplication.imageDir, TApplication.thumbDir));
                bean.setImageUrl(imagePaths[i].replace(TApplication.imageDir, TApplication.thumbDir));
                bean.setNeedUpload(true);
                items.add(bean);
            }

        }
    }


    /**
     * 设置要显示的记账记录并刷新界面
     *
     * @param list 要显示的记账记录
     */
    public final void setRecords(ArrayList<ReportAccountBean> list)
    {
        // Keeps the caller's list object itself, so later changes to it, such as the clear in
        // ClearRecordsTask, are seen through both references.
        records = list;
        // An empty list hides the title, content and swipe areas and shows the empty panel; list
        // must not be null, or size() throws.
        if (records.size() == 0)
        {
            contentLayout.setVisibility(GONE);
            swipeLayout.setVisibility(GONE);
            titleView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        }
        else
        {
            contentLayout.setVisibility(VISIBLE);
            swipeLayout.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            titleView.setText(records.get(records.size() - 1).getName());
        }
        ArrayList<ReportAccountBean> temp = list;
        String stringBuilder = "";
        if (temp.size() > 0)
        {
            for (int i = 0; i < temp.size(); i++)
            {
                // A comma is added only once something has been accumulated, so paths "a,b" and
                // "c" join to "a,b,c" with no leading comma.
                if (AppUtils.isEmpty(stringBuilder))
                {
                    stringBuilder = stringBuilder
                            + temp.get(i).getPaperPaths();
                }
                else
                {
                    stringBuilder = stringBuilder + "," + temp.get(i).getPaperPaths();
                }
            }
        }
        // The adapter is notified after loadItems so the grid redraws from the rebuilt list.
        ids = stringBuilder;
        loadItems(ids);
        adapter.notifyDataSetChanged();
    }
}
