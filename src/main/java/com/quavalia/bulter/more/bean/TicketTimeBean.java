/*
 * Serializable holder for one ticket session: its count, its id, the parent ticket info id, a
 * type, a name, a money value and five prices (adult, teacher, children, elder60, elder70). Every
 * field is a String that stays null until its setter is called, and no setter checks or converts
 * its input. ScenicBean keeps these in its sessionList, so this toString also shapes how a
 * ScenicBean prints.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;

public final class TicketTimeBean implements Serializable {
    /**
     * The count is kept as text; callers that need arithmetic must parse it and handle non-numeric
     * values.
     */
    private String ticketTimeCount;
    private String ticketTimeId;
    /**
     * ticketInfoId has a setter only, so it is read back only through toString.
     */
    private String ticketInfoId;
    /**
     * ticketTimeType and ticketTimeName are free strings; no set of allowed values is enforced
     * here.
     */
    private String ticketTimeType;
    private String ticketTimeName;
    private String ticketTimeMoney;

    /**
     * Five separate prices, each with its own getter and setter. They are independent of
     * ticketTimeMoney, and nothing here keeps them consistent with it.
     */
    private String ticketTimeAdultPrice;
    private String ticketTimeTeacherPrice;
    private String ticketTimeChildrenPrice;
    private String ticketTimeElder60Price;
    private String ticketTimeElder70Price;

    public final String getTicketTimeAdultPrice() {
        return ticketTimeAdultPrice;
    }

    public final void setTicketTimeAdultPrice(String ticketTimeAdultPrice) {
        this.ticketTimeAdultPrice = ticketTimeAdultPrice;
    }

    public final String getTicketTimeTeacherPrice() {
        return ticketTimeTeacherPrice;
    }

    public final void setTicketTimeTeacherPrice(String ticketTimeTeacherPrice) {
        this.ticketTimeTeacherPrice = ticketTimeTeacherPrice;
    }

    public final String getTicketTimeChildrenPrice() {
        return ticketTimeChildrenPrice;
    }

    public final void setTicketTimeChildrenPrice(String ticketTimeChildrenPrice) {
        this.ticketTimeChildrenPrice = ticketTimeChildrenPrice;
    }

    public final String getTicketTimeElder60Price() {
        return ticketTimeElder60Price;
    }

    public final void setTicketTimeElder60Price(String ticketTimeElder60Price) {
        this.ticketTimeElder60Price = ticketTimeElder60Price;
    }

    public final String getTicketTimeElder70Price() {
        return ticketTimeElder70Price;
    }

    public final void setTicketTimeElder70Price(String ticketTimeElder70Price) {
        this.ticketTimeElder70Price = ticketTimeElder70Price;
    }


    public final String getTicketTimeCount() {
        return ticketTimeCount;
    }

    public final void setTicketTimeCount(String ticketTimeCount) {
        this.ticketTimeCount = ticketTimeCount;
    }

    public final String getTicketTimeId() {
        return ticketTimeId;
    }

    public final void setTicketTimeId(String ticketTimeId) {
        this.ticketTimeId = ticketTimeId;
    }

    public final String getTicketTimeName() {
        return ticketTimeName;
    }

    public final void setTicketInfoId(String ticketInfoId) {
        this.ticketInfoId = ticketInfoId;
    }

    public final String getTicketTimeMoney() {
        return ticketTimeMoney;
    }

    public final String getTicketTimeType() {
        return ticketTimeType;
    }

    public final void setTicketTimeType(String ticketTimeType) {
        this.ticketTimeType = ticketTimeType;
    }

    public final void setTicketTimeName(String ticketTimeName) {
        this.ticketTimeName = ticketTimeName;
    }

    public final void setTicketTimeMoney(String ticketTimeMoney) {
        this.ticketTimeMoney = ticketTimeMoney;
    }

    /**
     * Prints all eleven fields in declaration order under snake_case labels, and shows an unset
     * field as the text null.
     */
    @Override
    public final String toString() {
        return "TicketTimeBean{" +
                "ticket_time_count='" + ticketTimeCount + '\'' +
                ", ticket_time_id='" + ticketTimeId + '\'' +
                ", ticket_info_id='" + ticketInfoId + '\'' +
                ", ticket_time_type='" + ticketTimeType + '\'' +
                ", ticket_time_name='" + ticketTimeName + '\'' +
                ", ticket_time_money='" + ticketTimeMoney + '\'' +
                ", ticket_time_adult_price='" + ticketTimeAdultPrice + '\'' +
                ", ticket_time_teacher_price='" + ticketTimeTeacherPrice + '\'' +
                ", ticket_time_children_price='" + ticketTimeChildrenPrice + '\'' +
                ", ticket_time_elder60_price='" + ticketTimeElder60Price + '\'' +
                ", ticket_time_elder70_price='" + ticketTimeElder70Price + '\'' +
                '}';
    }
}
