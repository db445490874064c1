/*
 * Flat string record of one booking request. It holds timeId, the order's total number,
 * consumeType, companyGuideId, scenicId, the order date, the collector's name and phone, a price
 * and a count for each of five groups, sumPrice, and restaurantId, fromLocation and startMoney.
 * Every field has a setter and all but companyGuideId have a getter. Nothing is parsed or checked,
 * so numbers stay as text and unset fields stay null.
 */
package com.quavalia.bulter.more.bean;

public final class OrderTicketBean {

    private String timeId;
    /**
     * orderSumNum and the five per-group counts below are separate strings; nothing here keeps
     * orderSumNum equal to their sum.
     */
    private String orderSumNum;
    private String consumeType;
    private String companyGuideId;
    private String scenicId;
    private String orderDate;
    private String ticketCollector;
    private String collectorPhone;
    /**
     * Per-group prices, stored as set; sumPrice below is not computed from them and the counts.
     */
    private String adultPrice;
    private String teacherPrice;
    private String childrenPrice;
    private String sixtyPrice;
    private String seventyPrice;
    private String adultNum;
    private String teacherNum;
    private String childrenNum;
    private String sixtyNum;
    private String seventyNum;
    /**
     * Setting adultPrice "50" and adultNum "2" leaves sumPrice null until setSumPrice is called.
     */
    private String sumPrice;

    /**
     * These three fields are set independently of the ticket fields above, and any of them may
     * stay null.
     */
    private String restaurantId;
    private String fromLocation;
    private String startMoney;

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getOrderSumNum() {
        return orderSumNum;
    }

    public void setOrderSumNum(String orderSumNum) {
        this.orderSumNum = orderSumNum;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getScenicId() {
        return scenicId;
    }

    /**
     * companyGuideId has no getter; toString is the only reader of it in this class.
     */
    public void setCompanyGuideId(String companyGuideId) {
        this.companyGuideId = companyGuideId;
    }

    public String getTicketCollector() {
        return ticketCollector;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setTicketCollector(String ticketCollector) {
        this.ticketCollector = ticketCollector;
    }

    public String getCollectorPhone() {
        return collectorPhone;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getAdultPrice() {
        return adultPrice;
    }

    public void setCollectorPhone(String collectorPhone) {
        this.collectorPhone = collectorPhone;
    }

    public String getTeacherPrice() {
        return teacherPrice;
    }

    public void setAdultPrice(String adultPrice) {
        this.adultPrice = adultPrice;
    }

    public String getChildrenPrice() {
        return childrenPrice;
    }

    public void setTeacherPrice(String teacherPrice) {
        this.teacherPrice = teacherPrice;
    }

    public String getSixtyPrice() {
        return sixtyPrice;
    }

    public void setChildrenPrice(String childrenPrice) {
        this.childrenPrice = childrenPrice;
    }

    public String getSeventyPrice() {
        return seventyPrice;
    }

    public void setSixtyPrice(String sixtyPrice) {
        this.sixtyPrice = sixtyPrice;
    }

    public String getAdultNum() {
        return adultNum;
    }

    public void setSeventyPrice(String seventyPrice) {
        this.seventyPrice = seventyPrice;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public void setAdultNum(String adultNum) {
        this.adultNum = adultNum;
    }

    public String getChildrenNum() {
        return childrenNum;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
    }

    public String getSixtyNum() {
        return sixtyNum;
    }

    public void setChildrenNum(String childrenNum) {
        this.childrenNum = childrenNum;
    }

    public String getSeventyNum() {
        return seventyNum;
    }

    public void setSixtyNum(String sixtyNum) {
        this.sixtyNum = sixtyNum;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSeventyNum(String seventyNum) {
        this.seventyNum = seventyNum;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    /**
     * Prints the fields in declaration order, plus a routeId entry that always shows the text null
     * because a null literal is concatenated in place of a field.
     */
    @Override
    public String toString() {
        return "OrderTicketBean{" +
                "timeId='" + timeId + '\'' +
                ", orderSumNum='" + orderSumNum + '\'' +
                ", consumeType='" + consumeType + '\'' +
                ", companyGuideId='" + companyGuideId + '\'' +
                ", scenicId='" + scenicId + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", ticketCollector='" + ticketCollector + '\'' +
                ", collectorPhone='" + collectorPhone + '\'' +
                ", routeId='" + null + '\'' +
                ", adultPrice='" + adultPrice + '\'' +
                ", teacherPrice='" + teacherPrice + '\'' +
                ", childrenPrice='" + childrenPrice + '\'' +
                ", sixtyPrice='" + sixtyPrice + '\'' +
                ", seventyPrice='" + seventyPrice + '\'' +
                ", adultNum='" + adultNum + '\'' +
                ", teacherNum='" + teacherNum + '\'' +
                ", childrenNum='" + childrenNum + '\'' +
                ", sixtyNum='" + sixtyNum + '\'' +
                ", seventyNum='" + seventyNum + '\'' +
                ", sumPrice='" + sumPrice + '\'' +
                ", restaurantId='" + restaurantId + '\'' +
                ", fromLocation='" + fromLocation + '\'' +
                ", startMoney='" + startMoney + '\'' +
                '}';
    }
}
