package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.util.TableDao;

/**
 * 功能：存储信息
 */
final class ReportInfoRunnable implements Runnable {

    private String account;

    private String password;

    private String token;

    /**
     * 构造函数
     *
     * @param activity Activity
     * @param account 用户名
     * @param password 密码
     * @param token 登录令牌
     */
    ReportInfoRunnable(LoadingActivity activity, String account, String password, String token) {
        this.account = account;
        this.password = password;
        this.token = token;
    }

    @Override
    public final void run() {
        TableDao dao = new TableDao();
        dao.insertSetting(this.account, this.password, this.token, "", "");
    }
}
