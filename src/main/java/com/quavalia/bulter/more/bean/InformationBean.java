/*
 * Groups the banner list and the info list of one information response. Both lists are created
 * empty and have no setters, so callers fill them through the getters.
 */
package com.quavalia.bulter.more.bean;

import java.util.ArrayList;

public final class InformationBean {

    private ArrayList<BannerBean> banners = new ArrayList<BannerBean>();

    private ArrayList<InfoListBean> infoLists = new ArrayList<InfoListBean>();

    public ArrayList<BannerBean> getBanners() {
        return banners;
    }

    public ArrayList<InfoListBean> getInfoLists() {
        return infoLists;
    }

    @Override
    public String toString() {
        return "InformationBean{" +
                "banner=" + banners +
                ", infoLists=" + infoLists +
                '}';
    }
}
