/*
 * Serializable description of one restaurant: phones, id, note, name, location, image, order
 * information, type name and a list of FoodTimeBean slots, all set and read through plain
 * accessors without checks. note has a setter but no getter, so only toString reads it. The slot
 * list is stored and returned by reference, and serializing the bean also writes that list and its
 * FoodTimeBean items, which are Serializable.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;
import java.util.ArrayList;

public final class RestaurantBean implements Serializable {
    private String ticketPhone;
    private String restaurantId;
    private String bizPhone;
    private String note;
    private String name;
    private String location;
    /**
     * Null until setFoodTimeBeans is called, so code that iterates it must allow for null.
     */
    private ArrayList<FoodTimeBean> foodTimeBeans;
    private String img;
    private String orderInformation;
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setFoodTimeBeans(ArrayList<FoodTimeBean> foodTimeBeans) {
        this.foodTimeBeans = foodTimeBeans;
    }

    public String getOrderInformation() {
        return orderInformation;
    }

    public void setOrderInformation(String orderInformation) {
        this.orderInformation = orderInformation;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ArrayList<FoodTimeBean> getFoodTimeBeans() {
        return foodTimeBeans;
    }

    public void setTicketPhone(String ticketPhone) {
        this.ticketPhone = ticketPhone;
    }

    public String getTicketPhone() {
        return ticketPhone;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setBizPhone(String bizPhone) {
        this.bizPhone = bizPhone;
    }

    public String getBizPhone() {
        return bizPhone;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Labels use JSON-style key names such as restaurant_id instead of the field names, and the
     * slot list prints through FoodTimeBean's own toString.
     */
    @Override
    public String toString() {
        return "RestaurantBean{" +
                "restaurant_ticket_phone='" + ticketPhone + '\'' +
                ", restaurant_id='" + restaurantId + '\'' +
                ", restaurant_biz_phone='" + bizPhone + '\'' +
                ", restaurant_note='" + note + '\'' +
                ", restaurant_name='" + name + '\'' +
                ", restaurant_location='" + location + '\'' +
                ", foodTimeBeans=" + foodTimeBeans +
                ", img_restaurant='" + img + '\'' +
                ", order_information='" + orderInformation + '\'' +
                ", restaurant_type_name='" + typeName + '\'' +
                '}';
    }
}
