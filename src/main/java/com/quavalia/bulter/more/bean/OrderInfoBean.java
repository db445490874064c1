/*
 * Serializable record of one order, holding ids and number, name, times, status and settlement,
 * prices, count and total, per-group headcounts, remark, paid amount, location, phones and image
 * URL, all as strings. Nothing is converted except in getTotal, which parses the five headcount
 * fields through parseIntOrZero before returning the stored total as text. The headcount fields
 * have setters but no getters.
 */
package com.quavalia.bulter.more.bean;

import android.text.TextUtils;

import java.io.Serializable;

public final class OrderInfoBean implements Serializable {

    public static String DEFAULT_VALUE = "0";

    /**
     * Status of an order that can still be cancelled.
     */
    public static final String STATUS_CANCELABLE = "0";

    private String id;

    private String orderNumber;

    private String name;

    private String orderTime;

    private String status;
    private String arrivedTime;
    private String settlement;
    /**
     * price, count, total and unitPrice are independent strings; none is computed from the others.
     */
    private String price;
    private String count;
    private String total;
    private String unitPrice;

    /**
     * These five headcounts have only setters; getTotal is the only reader in this class.
     */
    private String adultNum;
    private String teacherNum;
    private String childrenNum;
    private String sixtyNum;
    private String seventyNum;
    private String remark;
    private String payMoney;
    private String location;
    private String bizPhone;
    private String ticketPhone;
    private String imgUrl;

    /**
     * Returns 0 for null or an empty string, both covered by TextUtils.isEmpty, and
     * Integer.parseInt otherwise: "3" gives 3, "" gives 0, and non-numeric text such as "a" throws
     * NumberFormatException.
     */
    private static int parseIntOrZero(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBizPhone() {
        return bizPhone;
    }

    public void setBizPhone(String bizPhone) {
        this.bizPhone = bizPhone;
    }

    public String getTicketPhone() {
        return ticketPhone;
    }

    public void setTicketPhone(String ticketPhone) {
        this.ticketPhone = ticketPhone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setSeventyNum(String seventyNum) {
        this.seventyNum = seventyNum;
    }

    public String getCount() {
        return count;
    }

    public void setSixtyNum(String sixtyNum) {
        this.sixtyNum = sixtyNum;
    }

    /**
     * Can throw NumberFormatException when any headcount holds non-numeric text, since each is
     * parsed before the return.
     */
    public String getTotal() {
        // the counts are only parsed; the stored total is returned
        parseIntOrZero(adultNum);
        parseIntOrZero(teacherNum);
        parseIntOrZero(childrenNum);
        parseIntOrZero(sixtyNum);
        parseIntOrZero(seventyNum);
        // Concatenating with "" turns a null total into the text "null" rather than returning
        // null; a total of "120" comes back as "120".
        return "" + total;
    }

    public void setChildrenNum(String childrenNum) {
        this.childrenNum = childrenNum;
    }

    public String getPrice() {
        return price;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public void setAdultNum(String adultNum) {
        this.adultNum = adultNum;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getId() {
        return id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getStatus() {
        return status;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Only id, number, name, order and arrival times, settlement and status are printed; the other
     * fields are left out.
     */
    @Override
    public String toString() {
        return "OrderInfoBean [id=" + id + ", orderNumber=" + orderNumber + ", name=" + name + ", orderTime="
                + orderTime + ", arrivedTime=" + arrivedTime + ", settlement=" + settlement + ", status=" + status
                + "]";
    }
}
