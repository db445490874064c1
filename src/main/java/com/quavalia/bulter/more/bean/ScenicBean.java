/*
 * Serializable holder for one ticket offering at a scenic spot: names, a note, an image URL, a
 * count, ids, phones, opening time, price, location, a free-text information field and a list of
 * TicketTimeBean sessions. Every value, including money and count, is a String, so no numeric
 * parsing or validation happens here. Fields start null and are filled one by one through setters.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;
import java.util.ArrayList;

public  final class ScenicBean implements Serializable {
    /**
     * ticketTypeName, ticketInfoCount and ticketTypeId have setters but no getters, so they can be
     * read back only through toString.
     */
    private String ticketTypeName;
    private String ticketInfoName;
    private String ticketInfoNote;
    private String ticketInfoImgUrl;
    private String ticketInfoCount;
    private String ticketInfoId;
    private String ticketInfoBizPhone;
    private String scenicSpotId;
    private String ticketInfoOpenTime;
    private String ticketTypeId;
    private String ticketInfoMoney;
    private String ticketInfoPhone;
    private String ticketInformation;

    /**
     * Null until setSessionList is called. The setter stores the given list itself and
     * getSessionList returns that same list, so changes made through either reference are shared.
     */
    private ArrayList<TicketTimeBean> sessionList;
    private String scenicSpotLocation;

    public final String getTicketInformation() {
        return ticketInformation;
    }

    public final void setTicketInformation(String ticketInformation) {
        this.ticketInformation = ticketInformation;
    }

    public final void setSessionList(ArrayList<TicketTimeBean> sessionList) {
        this.sessionList = sessionList;
    }

    public final String getScenicSpotLocation() {
        return scenicSpotLocation;
    }

    public final void setScenicSpotLocation(String scenicSpotLocation) {
        this.scenicSpotLocation = scenicSpotLocation;
    }

    public final ArrayList<TicketTimeBean> getSessionList() {
        return sessionList;
    }

    /**
     * Stores whatever is passed as scenicName into ticketTypeName; there is no matching getter.
     */
    public final void setTicketTypeName(String scenicName) {
        this.ticketTypeName = scenicName;
    }

    public final String getTicketInfoName() {
        return ticketInfoName;
    }

    public final void setTicketInfoName(String ticketName) {
        this.ticketInfoName = ticketName;
    }

    public final String getTicketInfoNote() {
        return ticketInfoNote;
    }

    public final void setTicketInfoNote(String ticketNote) {
        this.ticketInfoNote = ticketNote;
    }

    public final String getTicketInfoImgUrl() {
        return ticketInfoImgUrl;
    }

    public final void setTicketInfoImgUrl(String ticketImagePath) {
        this.ticketInfoImgUrl = ticketImagePath;
    }

    public final String getTicketInfoId() {
        return ticketInfoId;
    }

    public final void setTicketInfoCount(String ticketInfoCount) {
        this.ticketInfoCount = ticketInfoCount;
    }

    public final String getTicketInfoBizPhone() {
        return ticketInfoBizPhone;
    }

    public final void setTicketInfoId(String ticketInfoId) {
        this.ticketInfoId = ticketInfoId;
    }

    public final String getScenicSpotId() {
        return scenicSpotId;
    }

    public final void setTicketInfoBizPhone(String ticketInfoBizPhone) {
        this.ticketInfoBizPhone = ticketInfoBizPhone;
    }

    public final String getTicketInfoPhone() {
        return ticketInfoPhone;
    }

    public final void setScenicSpotId(String scenicSpotId) {
        this.scenicSpotId = scenicSpotId;
    }

    public final void setTicketInfoOpenTime(String ticketInfoOpenTime) {
        this.ticketInfoOpenTime = ticketInfoOpenTime;
    }

    public final void setTicketTypeId(String ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    /**
     * The price comes back as the raw string it was set with, so callers must parse it and handle
     * non-numeric text if they need a number.
     */
    public final String getTicketInfoMoney() {
        return ticketInfoMoney;
    }

    public final String getTicketInfoOpenTime() {
        return ticketInfoOpenTime;
    }

    public final void setTicketInfoMoney(String ticketInfoMoney) {
        this.ticketInfoMoney = ticketInfoMoney;
    }

    public final void setTicketInfoPhone(String ticketInfoPhone) {
        this.ticketInfoPhone = ticketInfoPhone;
    }

    /**
     * Lists every field, including those without getters, under snake_case labels; sessionList
     * prints each TicketTimeBean through its own toString, or as null when unset.
     */
    @Override
    public final String toString() {
        return "ScenicBean{" +
                "ticket_type_name='" + ticketTypeName + '\'' +
                ", ticket_info_name='" + ticketInfoName + '\'' +
                ", ticket_info_note='" + ticketInfoNote + '\'' +
                ", ticket_info_img_url='" + ticketInfoImgUrl + '\'' +
                ", ticket_info_count='" + ticketInfoCount + '\'' +
                ", ticket_info_id='" + ticketInfoId + '\'' +
                ", ticket_info_biz_phone='" + ticketInfoBizPhone + '\'' +
                ", scenic_spot_id='" + scenicSpotId + '\'' +
                ", ticke_info_open_time='" + ticketInfoOpenTime + '\'' +
                ", ticket_type_id='" + ticketTypeId + '\'' +
                ", ticket_info_money='" + ticketInfoMoney + '\'' +
                ", ticket_info_phone='" + ticketInfoPhone + '\'' +
                ", sessionList=" + sessionList +
                ", scenic_spot_location='" + scenicSpotLocation + '\'' +
                ", ticket_information='" + ticketInformation + '\'' +
                '}';
    }
}
