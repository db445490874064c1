/*
 * A Runnable that stores a string array at construction and, when run on whatever thread executes
 * it, hands that array to TallyDao.updateTourguide.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.tally.data.TallyDao;

/**
 * 在后台通过TallyDao提交数据
 */
final class TallyUploadRunnable implements Runnable{

    /**
     * 待提交的数据
     */
    private String[] urls;

    /**
     * 构造函数
     */
    TallyUploadRunnable(MainActivity activity, String[] mUrls){
        this.urls = mUrls;
    }

    @Override
    public final void run(){
        TallyDao tallyDao = new TallyDao();
        tallyDao.updateTourguide(urls);
    }

}
