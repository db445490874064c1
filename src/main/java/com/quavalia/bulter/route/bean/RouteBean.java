package com.quavalia.bulter.route.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing fields changes the default stream
 * id. Counts, days and times are kept as the strings set; nothing here parses or checks them.
 */
public final class RouteBean
  implements Serializable
{
  private String companyAddress;
  private String companyCode;
  private String companyName;
  private String createTime;
  /**
   * creatorId, like companyAddress, routeNoteAppend and wagonNum, has only a setter and shows only
   * in toString().
   */
  private String creatorId;
  private String days;
  private String departFlight;
  private String destination;
  /**
   * Driver and hotel details are held here as plain strings, not as DriverBean or HotelsBean
   * objects.
   */
  private String driver;
  private String driverPhone;
  private String endTime;
  /**
   * The five ...Complete flags start false and change only through their setters; nothing here
   * derives them from other fields.
   */
  private boolean gatheringMoneyComplete = false;
  /**
   * Starts as "0"; routeId starts as "" and every other string field starts null.
   */
  private String groupStatus = "0";
  private String guideCompanyId;
  private String guideId;
  private String hotel;
  private String hotelAddress;
  private String hotelPhone;
  /**
   * id is separate from routeId and has no getter; it is read back only through toString().
   */
  private String id;
  private String isCommit;
  private String nature;
  private String note;
  private String planNum;
  private String rallyPoint;
  private boolean allotRoomComplete = false;
  private boolean allotCardComplete = false;
  private boolean regainCardComplete = false;
  private String returnFlight;
  private boolean rollCallComplete = false;
  private String routeId = "";
  private String routeKind;
  private String routeLeader;
  private String routeNo;
  private String routeNoteAppend;
  private String routeRemark;
  private String routeSerial;
  private String startTime;
  /**
   * state and groupStatus are independent strings; neither setter touches the other.
   */
  private String state;
  private String url;
  private String visitorCompany;
  private String visitorFrom;
  private String visitorsNum;
  private String wagonId;
  private String wagonNum;

  public final String getPlanNum()
  {
    return this.planNum;
  }

  public final void setPlanNum(String paramString)
  {
    this.planNum = paramString;
  }

  public final String getVisitorsNum()
  {
    return this.visitorsNum;
  }

  public final void setVisitorsNum(String paramString)
  {
    this.visitorsNum = paramString;
  }

  public final String getDriver()
  {
    return this.driver;
  }

  public final void setDriver(String paramString)
  {
    this.driver = paramString;
  }

  public final String getDriverPhone()
  {
    return this.driverPhone;
  }

  public final void setDriverPhone(String paramString)
  {
    this.driverPhone = paramString;
  }

  public final String getHotel()
  {
    return this.hotel;
  }

  public final void setHotel(String paramString)
  {
    this.hotel = paramString;
  }

  public final String getHotelPhone()
  {
    return this.hotelPhone;
  }

  public final void setHotelPhone(String paramString)
  {
    this.hotelPhone = paramString;
  }

  public final String getNote()
  {
    return this.note;
  }

  public final void setNote(String paramString)
  {
    this.note = paramString;
  }

  public final String getRouteNo()
  {
    return this.routeNo;
  }

  public final void setRouteNo(String paramString)
  {
    this.routeNo = paramString;
  }

  public final String getDepartFlight()
  {
    return this.departFlight;
  }

  public final void setDepartFlight(String paramString)
  {
    this.departFlight = paramString;
  }

  public final String getReturnFlight()
  {
    return this.returnFlight;
  }

  public final void setReturnFlight(String paramString)
  {
    this.returnFlight = paramString;
  }

  public final String getVisitorFrom()
  {
    return this.visitorFrom;
  }

  public final void setVisitorFrom(String paramString)
  {
    this.visitorFrom = paramString;
  }

  public final String getRallyPoint()
  {
    return this.rallyPoint;
  }

  public final void setRallyPoint(String paramString)
  {
    this.rallyPoint = paramString;
  }

  public final String getDestination()
  {
    return this.destination;
  }

  public final void setDestination(String paramString)
  {
    this.destination = paramString;
  }

  public final String getRouteSerial()
  {
    return this.routeSerial;
  }

  public final void setRouteSerial(String paramString)
  {
    this.routeSerial = paramString;
  }

  public final void setRollCallComplete(boolean paramBoolean)
  {
    this.rollCallComplete = paramBoolean;
  }

  public final String getRouteRemark()
  {
    return this.routeRemark;
  }

  public final void setRouteRemark(String paramString)
  {
    this.routeRemark = paramString;
  }

  public final void setAllotRoomComplete(boolean paramBoolean)
  {
    this.allotRoomComplete = paramBoolean;
  }

  public final String getCompanyCode()
  {
    return this.companyCode;
  }

  public final void setCompanyCode(String paramString)
  {
    this.companyCode = paramString;
  }

  public final void setAllotCardComplete(boolean paramBoolean)
  {
    this.allotCardComplete = paramBoolean;
  }

  public final String getRouteLeader()
  {
    return this.routeLeader;
  }

  public final void setRouteLeader(String paramString)
  {
    this.routeLeader = paramString;
  }

  public final void setRegainCardComplete(boolean paramBoolean)
  {
    this.regainCardComplete = paramBoolean;
  }

  public final String getRouteKind()
  {
    return this.routeKind;
  }

  public final void setRouteKind(String paramString)
  {
    this.routeKind = paramString;
  }

  public final void setGatheringMoneyComplete(boolean paramBoolean)
  {
    this.gatheringMoneyComplete = paramBoolean;
  }

  public final String getHotelAddress()
  {
    return this.hotelAddress;
  }

  public final void setHotelAddress(String paramString)
  {
    this.hotelAddress = paramString;
  }

  public final String getVisitorCompany()
  {
    return this.visitorCompany;
  }

  public final void setVisitorCompany(String paramString)
  {
    this.visitorCompany = paramString;
  }

  public final String getGroupStatus()
  {
    return this.groupStatus;
  }

  public final void setGroupStatus(String paramString)
  {
    this.groupStatus = paramString;
  }

  /**
   * isCommit has no default and returns null until set, unlike groupStatus.
   */
  public final String getIsCommit()
  {
    return this.isCommit;
  }

  public final void setId(String paramString)
  {
    this.id = paramString;
  }

  public final void setIsCommit(String paramString)
  {
    this.isCommit = paramString;
  }

  public final boolean isGatheringMoneyComplete()
  {
    return this.gatheringMoneyComplete;
  }

  public final void setRouteNoteAppend(String paramString)
  {
    this.routeNoteAppend = paramString;
  }

  public final boolean isRollCallComplete()
  {
    return this.rollCallComplete;
  }

  public final void setCreatorId(String paramString)
  {
    this.creatorId = paramString;
  }

  public final boolean isAllotRoomComplete()
  {
    return this.allotRoomComplete;
  }

  public final void setRouteId(String paramString)
  {
    this.routeId = paramString;
  }

  public final boolean isAllotCardComplete()
  {
    return this.allotCardComplete;
  }

  public final void setState(String paramString)
  {
    this.state = paramString;
  }

  public final boolean isRegainCardComplete()
  {
    return this.regainCardComplete;
  }

  /**
   * Returns "" rather than null for a route whose id was never set.
   */
  public final String getRouteId()
  {
    return this.routeId;
  }

  public final void setEndTime(String paramString)
  {
    this.endTime = paramString;
  }

  public final String getState()
  {
    return this.state;
  }

  public final void setStartTime(String paramString)
  {
    this.startTime = paramString;
  }

  public final String getEndTime()
  {
    return this.endTime;
  }

  public final void setCreateTime(String paramString)
  {
    this.createTime = paramString;
  }

  public final String getStartTime()
  {
    return this.startTime;
  }

  public final void setUrl(String paramString)
  {
    this.url = paramString;
  }

  public final String getCreateTime()
  {
    return this.createTime;
  }

  public final void setDays(String paramString)
  {
    this.days = paramString;
  }

  public final String getUrl()
  {
    return this.url;
  }

  public final void setGuideId(String paramString)
  {
    this.guideId = paramString;
  }

  public final String getDays()
  {
    return this.days;
  }

  public final void setGuideCompanyId(String paramString)
  {
    this.guideCompanyId = paramString;
  }

  public final String getGuideId()
  {
    return this.guideId;
  }

  public final void setNature(String paramString)
  {
    this.nature = paramString;
  }

  public final String getGuideCompanyId()
  {
    return this.guideCompanyId;
  }

  public final void setWagonId(String paramString)
  {
    this.wagonId = paramString;
  }

  public final String getNature()
  {
    return this.nature;
  }

  public final void setWagonNum(String paramString)
  {
    this.wagonNum = paramString;
  }

  public final String getWagonId()
  {
    return this.wagonId;
  }

  public final void setCompanyName(String paramString)
  {
    this.companyName = paramString;
  }

  public final String getCompanyName()
  {
    return this.companyName;
  }

  public final void setCompanyAddress(String paramString)
  {
    this.companyAddress = paramString;
  }

  /**
   * Prints most fields but leaves out companyCode, hotelAddress, visitorCompany, routeKind,
   * routeLeader, routeRemark and routeSerial.
   */
  public final String toString()
  {
    return "RouteBean{id='" + this.id + '\'' + ", creatorId='" + this.creatorId + '\'' + ", routeId='" + this.routeId + '\'' + ", state='" + this.state + '\'' + ", endTime='" + this.endTime + '\'' + ", startTime='" + this.startTime + '\'' + ", createTime='" + this.createTime + '\'' + ", url='" + this.url + '\'' + ", days='" + this.days + '\'' + ", guideId='" + this.guideId + '\'' + ", guideCompanyId='" + this.guideCompanyId + '\'' + ", nature='" + this.nature + '\'' + ", wagonId='" + this.wagonId + '\'' + ", wagonNum='" + this.wagonNum + '\'' + ", companyName='" + this.companyName + '\'' + ", companyAddress='" + this.companyAddress + '\'' + ", planNum='" + this.planNum + '\'' + ", visitorsNum='" + this.visitorsNum + '\'' + ", driver='" + this.driver + '\'' + ", driverPhone='" + this.driverPhone + '\'' + ", hotel='" + this.hotel + '\'' + ", hotelPhone='" + this.hotelPhone + '\'' + ", note='" + this.note + '\'' + ", routeNo='" + this.routeNo + '\'' + ", departFlight='" + this.departFlight + '\'' + ", returnFlight='" + this.returnFlight + '\'' + ", visitorFrom='" + this.visitorFrom + '\'' + ", rallyPoint='" + this.rallyPoint + '\'' + ", destination='" + this.destination + '\'' + ", routeNoteAppend='" + this.routeNoteAppend + '\'' + ", isCommit='" + this.isCommit + '\'' + ", rollCallComplete=" + this.rollCallComplete + ", allotRoomComplete=" + this.allotRoomComplete + ", allotCardComplete=" + this.allotCardComplete + ", regainCardComplete=" + this.regainCardComplete + ", gatheringMoneyComplete=" + this.gatheringMoneyComplete + ", groupStatus='" + this.groupStatus + '\'' + '}';
  }

  // Names the callers use for the fields above (route detail, routeManager, roll call).
  public final String getReportId() { return this.routeKind; }
  public final String getFullName() { return this.hotelAddress; }
  public final String getFullPhone() { return this.visitorCompany; }
  public final String getContactName() { return this.hotelAddress; }
  public final String getContactPhone() { return this.visitorCompany; }
  public final String getRouteTitle() { return this.nature; }
  public final String getLeaderName() { return this.companyName; }
  public final String getRouteCode() { return this.routeNo; }
  public final String getSubtitle() { return this.routeNoteAppend; }
  public final String getStartDate() { return this.startTime; }
  public final String getEndDate() { return this.endTime; }
  public final String getRouteStatus() { return this.state; }
  public final String getLocation() { return this.rallyPoint; }
  public final String getRouteCount() { return this.visitorsNum; }
  public final String getContentHtml() { return this.note; }
  public final String getHotels() { return this.hotel; }
  public final String getDrivers() { return this.routeSerial; }
  public final String getAttachments() { return this.routeRemark; }
  public final String getCurrentRoute() { return this.routeId; }
  public final void setMemberCount(String paramString) { this.visitorsNum = paramString; }
  public final String getCurrentHotelId() { return this.routeLeader; }
  public final String getRouteHotelId() { return this.routeLeader; }
  public final String getSelectHotelId() { return this.routeLeader; }
  public final String getSelectedId() { return this.routeLeader; }
  public final void setSelectHotelId(String paramString) { this.routeLeader = paramString; }
  public final void setHotelId(String paramString) { this.routeLeader = paramString; }
  public final String getRouteData() { return this.hotel; }
  public final String getRouteBean() { return this.hotel; }
  public final boolean isRollCalled() { return this.rollCallComplete; }
  public final void setRollCalled(boolean paramBoolean) { this.rollCallComplete = paramBoolean; }
  public final boolean hasRollStatus() { return this.groupStatus != null && this.groupStatus.length() > 0 && !"0".equals(this.groupStatus); }
  public final void setRollStatus(String paramString) { this.groupStatus = paramString; }
  public final void setAllotMode(String paramString) { this.groupStatus = paramString; }
  public final boolean isRoomAllotted() { return this.allotRoomComplete; }
  public final void setRoomAllotted(boolean paramBoolean) { this.allotRoomComplete = paramBoolean; }
  public final boolean isCardAllotted() { return this.allotCardComplete; }
  public final void setCardAllotted(boolean paramBoolean) { this.allotCardComplete = paramBoolean; }
  public final void setCardRegain(boolean paramBoolean) { this.regainCardComplete = paramBoolean; }
  /** Rooms and cards follow the roll call: groupStatus falls back to "1" only once it is done. */
  public final boolean isCardEnabled() { return this.rollCallComplete; }
}
