/*
 * One row of the guide's report list. ApiService.listReportAccounts creates one for each element
 * of the server's data list and copies the server values into these string fields. uploadTime,
 * processTime and content have setters but no getters here, so in the shown code they are read
 * only by toString. toString prints id, companyID, groupNumber, uploadTime, processTime, content
 * and state, but leaves out companyName, startTime, endTime and visitorsNum.
 */
package com.quavalia.bulter.tally.bean;

import java.io.Serializable;

public final class ReportAccountResultBean implements Serializable {

    /**
     * 数据主键
     */
    private String id;

    /**
     * 公司编号
     */
    private String companyID;

    /**
     * 团号
     */
    private String groupNumber;

    /**
     * 上传时间
     */
    private String uploadTime;

    /**
     * 处理时间
     */
    private String processTime;

    /**
     * 主要内容
     */
    private String content;

    /**
     * 状态
     */
    private String state;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 游客人数
     */
    private String visitorsNum;

    /**
     * Filled from the server key visitors_num and kept as text.
     */
    public final String getVisitorsNum() {
        return visitorsNum;
    }

    public final void setVisitorsNum(String visitorsNum) {
        this.visitorsNum = visitorsNum;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * startTime and endTime come from the keys starttime and endtime, as plain strings with no
     * date parsing.
     */
    public final String getStartTime() {
        return startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getCompanyID() {
        return companyID;
    }

    public final void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * Filled from the server key route_no.
     */
    public final String getGroupNumber() {
        return groupNumber;
    }

    public final void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    /**
     * Filled from report_state. The list request uses the same parameter name when it filters by
     * state.
     */
    public final String getState() {
        return state;
    }

    /**
     * Filled from report_create_time, which is also the column the list request orders by.
     */
    public final void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    /**
     * Filled from the key report_actual_content_html and stored unchanged.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    public final void setState(String state) {
        this.state = state;
    }

    /**
     * A null field prints as the word null, since every value is concatenated directly.
     */
    @Override
    public final String toString() {
        return "ReportAccountResultBean [id=" + id + ", companyID=" + companyID + ", groupNumber=" + groupNumber
                + ", uploadTime=" + uploadTime + ", processTime=" + processTime + ", content=" + content + ", state="
                + state + "]";
    }
}
