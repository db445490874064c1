/*
 * Fetches one page of scenic ticket orders for the current guide, page index and keyword, and
 * merges it into the owner's list. The loading dialog is shown in onPrepare and dismissed in
 * onResult. Page 1 replaces the rows and later pages append. pageIndex moves forward only after a
 * load that leaves at least 10 rows and adds some; otherwise the list is marked as having no more
 * data.
 */
package com.quavalia.bulter.more.list;

import android.widget.ListView;

import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

final class ReserveRecordLoadTask extends BackgroundTask
{
    private ReserveRecordFragment owner;
    private String keyword;

    ReserveRecordLoadTask(ReserveRecordFragment owner, ExecutorService threadService, String keyword)
    {
        // The executor passed in runs doInBackground.
        super(threadService);
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    protected void onPrepare()
    {
        // Skips showing the dialog if it has not been built.
        if (owner.loadingDialog != null)
        {
            owner.loadingDialog.show();
        }
    }

    @Override
    protected void onResult(Object o)
    {
        ResponseBean responseBean = (ResponseBean) o;

        //隐藏头部加载框
        if (owner.loadingDialog != null)
        {
            owner.loadingDialog.dismiss();
        }
        if (responseBean.isSuccess())
        {
            //是第一页
            if (owner.pageIndex == 1)
            {
                // A first-page load clears old rows and the footer's end state.
                owner.items.clear();
                owner.listView.resetLoadMore();
            }
            // Rows before this page. An unchanged count after addAll means the page was empty.
            owner.previousCount = owner.items.size();

            ArrayList<OrderInfoBean> list = (ArrayList<OrderInfoBean>) responseBean.getData();
            owner.items.addAll(list);
            owner.adapter.notifyDataSetChanged();

            owner.listView.onRefreshComplete();
            LogUtils.debug("notifyDataSetChanged" + owner.pageIndex);
            //如果个数满足分页条件且是最新加载数据
            if (owner.items.size() >= 10 &&
                    owner.items.size() != owner.previousCount)
            {
                // Reached when the total is at least 10 and grew. For example, 10 rows plus 10 new
                // gives 20, so pageIndex goes from 2 to 3. 20 rows plus 0 new falls to the else
                // branch.
                if (owner.pageIndex == 1)
                {
                    ((ListView) owner.listView.getRefreshableView()).setSelection(0); // 跳转到第一行
                }
                // The next pull-up fetches the following page.
                owner.pageIndex++;
                LogUtils.debug("notifyDataSetChanged\u9875\u6570\u6dfb\u52a0");
            }
            else
            {
                // A list with no rows is not marked as having no more data.
                if (owner.items.size() > 0)
                {
                    owner.listView.showNoMoreData();
                }
                //跳转到第一项
                if (owner.pageIndex == 1)
                {
                    ((ListView) owner.listView.getRefreshableView()).setSelection(0); // 跳转到第一行
                }
            }
            // First-page results scroll back to the top row.
            if (owner.pageIndex == 1)
            {
                ((ListView) owner.listView.getRefreshableView()).setSelection(0); // 跳转到第一行
            }
        }
        else
        {
            owner.listView.onRefreshComplete();
            // pageIndex is kept on failure. An invalid token with rows shown marks no more data.
            if (responseBean.isTokenInvalid())
            {
                if (owner.items.size() != 0)
                {
                    owner.listView.showNoMoreData();
                }
            }
        }
    }

    @Override
    protected Object doInBackground()
    {
        ScenicService repository = new ScenicService();
        // guideId is read from TApplication.locationInfo when the task runs, and the page index is
        // sent as a string.
        return repository.getScenicTicketConsumeList(TApplication.locationInfo.getGuideId(), "" + owner.pageIndex, keyword);
    }
}
