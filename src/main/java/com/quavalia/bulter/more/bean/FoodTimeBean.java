/*
 * Serializable holder for one opening-time slot: the open time text, an amount and a list of
 * RestaurantNormBean entries. The list is stored and returned by reference, so changes made
 * through the getter affect this bean.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;
import java.util.ArrayList;

public final class FoodTimeBean implements Serializable {
    /*"restaurant_ticke_info_open_time": "周五—周日",
	"restaurant_ticket_info_money": "60",*/
    private String openTime;
    /**
     * Kept as text with no numeric parsing.
     */
    private String money;
    /**
     * Null until setNormList is called; the list and its RestaurantNormBean items are serialized
     * with this bean.
     */
    private ArrayList<RestaurantNormBean> normList;

    public ArrayList<RestaurantNormBean> getNormList() {
        return normList;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setNormList(ArrayList<RestaurantNormBean> normList) {
        this.normList = normList;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Labels use JSON-style key names rather than the field names.
     */
    @Override
    public String toString() {
        return "FoodTimeBean{" +
                "restaurant_ticke_info_open_time='" + openTime + '\'' +
                ", restaurant_ticket_info_money='" + money + '\'' +
                ", restaurant_norm_beans=" + normList +
                '}';
    }
}
