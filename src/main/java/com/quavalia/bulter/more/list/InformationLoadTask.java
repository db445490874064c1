/*
 * Fetches one page of information for the owner's category and pageNumber in doInBackground, then
 * merges it into the owner's lists and views in onResult. Page 1 replaces the rows and later pages
 * append them, while banners are replaced on every successful load. When banners exist, the header
 * view is attached once and the carousel is fed; otherwise the header is removed. Both outcomes
 * end the refresh animation.
 */
package com.quavalia.bulter.more.list;

import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.api.InformationRepository;
import com.quavalia.bulter.more.bean.BannerBean;
import com.quavalia.bulter.more.bean.InformationBean;
import com.quavalia.bulter.store.advertise.AdvertiseBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import common.AppUtils;

import java.util.ArrayList;

final class InformationLoadTask extends BackgroundTask
{
    private InformationListFragment owner;

    InformationLoadTask(InformationListFragment owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    protected void onPrepare()
    {

    }

    @Override
    protected void onResult(Object o)
    {
        // The result is cast without a check. On success, getData is also expected to be an
        // InformationBean.
        ResponseBean bean = (ResponseBean) o;
        if (bean.isSuccess())
        {
            //如果是第一页，清空列表
            if(owner.pageNumber == 1)
            {
                // Only page 1 clears the rows, so later pages add to what is already shown.
                owner.headerItems.clear();
            }
            // Banners are cleared on every success, so the carousel reflects only the latest
            // response, whatever the page.
            owner.items.clear();
            owner.result = (InformationBean) bean.getData();
            owner.items.addAll(owner.result.getBanners());
            owner.headerItems.addAll(owner.result.getInfoLists());

            if(owner.pageNumber > 1)
            {
                // A later page with fewer than 10 rows is treated as the last. For example, page 3
                // returning 4 rows shows no more data. Page 1 never reaches this check.
                if (owner.result.getInfoLists().size() < 10)
                {
                    owner.listView.showNoMoreData();
                }
            }

            owner.adapter.notifyDataSetChanged();

            // Checking the header count before adding keeps repeated loads from stacking the
            // header. With no banners, the header is removed instead.
            if (owner.items.size() > 0)
            {
                //添加头部视图
                if (((ListView) owner.listView.getRefreshableView()).getHeaderViewsCount() == 0)
                {
                    ((ListView) owner.listView.getRefreshableView()).addHeaderView(owner.headerView);
                }

                //显示轮播图
                ArrayList<AdvertiseBean> list = new ArrayList<>();
                // Each banner becomes an AdvertiseBean carrying its image and title, in
                // owner.items order, which the select listener relies on.
                for (BannerBean item : owner.items)
                {
                    AdvertiseBean vo = new AdvertiseBean();
                    vo.setImgPath(item.getImg());
                    vo.setRemark(item.getTitle());
                    list.add(vo);
                }
                //设置广告图文
                owner.advertisement.setDraweeItems(list);
                //显示指示器
                owner.advertisement.hideIndicator(false);
                // The carousel drives the indicator group and title view found in the header
                // layout.
                owner.advertisement.setIndicator(owner.filterGroup, R.drawable.advertisment_state);
                owner.advertisement.hideTitle(false);
                owner.advertisement.setTitleView(owner.headerText);
            }
            else
            {
                ((ListView) owner.listView.getRefreshableView()).removeHeaderView(owner.headerView);
            }
            //结束刷新
            owner.listView.onRefreshComplete();
        }
        else
        {
            // On failure the toast is shown and both lists keep their rows; a failed pull-up steps
            // pageNumber back, so the next one asks for that page again.
            AppUtils.showToast(owner.context, bean.getInfo());
            // For example, a pull-up that moved pageNumber from 2 to 3 and failed sets it back to
            // 2. Page 1 is never decremented.
            if (owner.pageNumber > 1) owner.pageNumber--;
            //结束刷新
            owner.listView.onRefreshComplete();
        }
    }

    @Override
    protected Object doInBackground()
    {
        InformationRepository repository = new InformationRepository();

        // pageNumber is read when the task runs, which is why the pull handlers change it before
        // creating the task.
        return repository.loadInformationList(owner.category, owner.pageNumber);
    }
}
