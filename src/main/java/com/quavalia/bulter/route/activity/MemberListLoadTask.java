/*
 * Loads the guide's members from the local table in the background, marks the one that matches the
 * activity's current member, and opens MsmEditActivity with that member preselected. The loaded
 * list replaces the shared TApplication.routeList. The current member is added to
 * MsmEditActivity.selectedMembers and to SendNoteActivity.selectedItems, keyed by its memberPhone.
 * All of this is done before MsmEditActivity starts and reads those static collections.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import common.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * 查询成员列表，选中当前成员后跳转到短信编辑页面
 *
 */
final class MemberListLoadTask extends BackgroundTask {

    private MemberInfoActivity activity;

    /**
     * 构造函数
     * @param memberInfo 页面activity
     * @param backService 线程池
     */
    MemberListLoadTask(MemberInfoActivity memberInfo, ExecutorService backService) {
        super(backService);
        this.activity = memberInfo;
    }

    @Override
    protected final void onPrepare() {
        
    }

    @Override
    protected final void onResult(Object result) {
        ArrayList<MemberBean> data = (ArrayList<MemberBean>) result;
        
        // Members are matched by memberPhone, and only the first match is checked. A list with no
        // match leaves every item unchecked.
        for(int k = 0; k < data.size(); k++){
            if(data.get(k).getMemberPhone().equals(activity.member.getMemberPhone())){
                data.get(k).setChecked(true);
                break;
            }
        }

        TApplication.routeList.clear();
        TApplication.routeList.addAll(data);
        
        //根据ID加入到已选中
        MsmEditActivity.selectedMembers.add(activity.member);

        SendNoteActivity.selectedItems.put(activity.member.getMemberPhone(), activity.member.getPhoneNumber());
        
        AppUtils.startActivity(activity, MsmEditActivity.class);
    }

    @Override
    protected final Object doInBackground() {
        Object obj = new TableDao().getGuideMembers();
        return obj;
    }

}
