/*
 * Serializable price set for one ticket option: adult, student and child prices, an amount and an
 * id, all text with getters and setters and no conversion. FoodTimeBean keeps a list of these.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;

public final class RestaurantNormBean implements Serializable{
    /*	"restaurant_ticket_info_adult_price": "50",
		"restaurant_ticket_info_student_price": "30",
		"restaurant_ticket_info_child_price": "20",
		"restaurant_ticket_info_money": "120",
		"restaurant_ticket_info_id": "10"*/
    private String adultPrice;
    private String studentPrice;
    private String childPrice;
    /**
     * money is stored apart from the three prices and not summed from them; prices "50", "30" and
     * "20" do not make money "100" unless it is set that way.
     */
    private String money;
    private String id;

    public String getAdultPrice() {
        return adultPrice;
    }

    public void setAdultPrice(String adultPrice) {
        this.adultPrice = adultPrice;
    }

    public String getMoney() {
        return money;
    }

    public String getStudentPrice() {
        return studentPrice;
    }

    public String getChildPrice() {
        return childPrice;
    }

    public void setStudentPrice(String studentPrice) {
        this.studentPrice = studentPrice;
    }

    public String getId() {
        return id;
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each field is labelled with its JSON-style key.
     */
    @Override
    public String toString() {
        return "RestaurantNormBean{" +
                "restaurant_ticket_info_adult_price='" + adultPrice + '\'' +
                ", restaurant_ticket_info_student_price='" + studentPrice + '\'' +
                ", restaurant_ticket_info_child_price='" + childPrice + '\'' +
                ", restaurant_ticket_info_money='" + money + '\'' +
                ", restaurant_ticket_info_id='" + id + '\'' +
                '}';
    }
}
