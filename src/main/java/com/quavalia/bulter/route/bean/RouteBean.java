/*
 * Holds one tour route as strings plus five completion flags, with groupStatus defaulting to "0"
 * and routeId to "". The accessors at the end expose the same fields under other names, so one
 * field can answer to several names. For example, routeLeader is also the current and selected
 * hotel id, hotel is also the route data, and groupStatus serves as both roll status and allot
 * mode. Writing through any alias changes what every other name for that field returns.
 */
package com.quavalia.bulter.route.bean;

import java.io.Serializable;

public final class RouteBean
  implements Serializable
{
  /**
   * Every string field other than groupStatus and routeId starts null.
   */
  private String companyAddress;
  private String companyCode;
  private String companyName;
  private String createTime;
  private String creatorId;
  private String days;
  private String departFlight;
  private String destination;
  private String driver;
  private String driverPhone;
  private String endTime;
  /**
   * The five completion flags all start false. Four of them also have a second pair of names at
   * the end; gatheringMoneyComplete has only its plain accessors.
   */
  private boolean gatheringMoneyComplete = false;
  /**
   * The starting "0" is treated by hasRollStatus the same as an unset value.
   */
  private String groupStatus = "0";
  private String guideCompanyId;
  private String guideId;
  private String hotel;
  private String hotelAddress;
  private String hotelPhone;
  /**
   * id is written by setId and read only by toString.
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
  /**
   * routeId starts as "" rather than null, and getCurrentRoute returns it.
   */
  private String routeId = "";
  private String routeKind;
  private String routeLeader;
  private String routeNo;
  private String routeNoteAppend;
  private String routeRemark;
  private String routeSerial;
  private String startTime;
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

  public final void setPlanNum(String planNum)
  {
    this.planNum = planNum;
  }

  public final String getVisitorsNum()
  {
    return this.visitorsNum;
  }

  public final void setVisitorsNum(String visitorsNum)
  {
    this.visitorsNum = visitorsNum;
  }

  public final String getDriver()
  {
    return this.driver;
  }

  public final void setDriver(String driver)
  {
    this.driver = driver;
  }

  public final String getDriverPhone()
  {
    return this.driverPhone;
  }

  public final void setDriverPhone(String driverPhone)
  {
    this.driverPhone = driverPhone;
  }

  public final String getHotel()
  {
    return this.hotel;
  }

  /**
   * setHotel also changes what getHotels, getRouteData and getRouteBean return.
   */
  public final void setHotel(String hotel)
  {
    this.hotel = hotel;
  }

  public final String getHotelPhone()
  {
    return this.hotelPhone;
  }

  public final void setHotelPhone(String hotelPhone)
  {
    this.hotelPhone = hotelPhone;
  }

  public final String getNote()
  {
    return this.note;
  }

  public final void setNote(String note)
  {
    this.note = note;
  }

  public final String getRouteNo()
  {
    return this.routeNo;
  }

  public final void setRouteNo(String routeNo)
  {
    this.routeNo = routeNo;
  }

  public final String getDepartFlight()
  {
    return this.departFlight;
  }

  public final void setDepartFlight(String departFlight)
  {
    this.departFlight = departFlight;
  }

  public final String getReturnFlight()
  {
    return this.returnFlight;
  }

  public final void setReturnFlight(String returnFlight)
  {
    this.returnFlight = returnFlight;
  }

  public final String getVisitorFrom()
  {
    return this.visitorFrom;
  }

  public final void setVisitorFrom(String visitorFrom)
  {
    this.visitorFrom = visitorFrom;
  }

  public final String getRallyPoint()
  {
    return this.rallyPoint;
  }

  public final void setRallyPoint(String rallyPoint)
  {
    this.rallyPoint = rallyPoint;
  }

  public final String getDestination()
  {
    return this.destination;
  }

  public final void setDestination(String destination)
  {
    this.destination = destination;
  }

  public final String getRouteSerial()
  {
    return this.routeSerial;
  }

  public final void setRouteSerial(String routeSerial)
  {
    this.routeSerial = routeSerial;
  }

  /**
   * Writes the same flag as setRollCalled at the end, so isCardEnabled follows it too.
   */
  public final void setRollCallComplete(boolean rollCallComplete)
  {
    this.rollCallComplete = rollCallComplete;
  }

  public final String getRouteRemark()
  {
    return this.routeRemark;
  }

  public final void setRouteRemark(String routeRemark)
  {
    this.routeRemark = routeRemark;
  }

  public final void setAllotRoomComplete(boolean allotRoomComplete)
  {
    this.allotRoomComplete = allotRoomComplete;
  }

  public final String getCompanyCode()
  {
    return this.companyCode;
  }

  public final void setCompanyCode(String companyCode)
  {
    this.companyCode = companyCode;
  }

  public final void setAllotCardComplete(boolean allotCardComplete)
  {
    this.allotCardComplete = allotCardComplete;
  }

  /**
   * Returns the same value as the hotel-id getters at the end, since they all read routeLeader.
   */
  public final String getRouteLeader()
  {
    return this.routeLeader;
  }

  public final void setRouteLeader(String routeLeader)
  {
    this.routeLeader = routeLeader;
  }

  public final void setRegainCardComplete(boolean regainCardComplete)
  {
    this.regainCardComplete = regainCardComplete;
  }

  /**
   * routeKind is also what getReportId returns.
   */
  public final String getRouteKind()
  {
    return this.routeKind;
  }

  public final void setRouteKind(String routeKind)
  {
    this.routeKind = routeKind;
  }

  public final void setGatheringMoneyComplete(boolean gatheringMoneyComplete)
  {
    this.gatheringMoneyComplete = gatheringMoneyComplete;
  }

  public final String getHotelAddress()
  {
    return this.hotelAddress;
  }

  public final void setHotelAddress(String hotelAddress)
  {
    this.hotelAddress = hotelAddress;
  }

  public final String getVisitorCompany()
  {
    return this.visitorCompany;
  }

  public final void setVisitorCompany(String visitorCompany)
  {
    this.visitorCompany = visitorCompany;
  }

  /**
   * Returns the raw value that hasRollStatus interprets and that setRollStatus and setAllotMode
   * overwrite.
   */
  public final String getGroupStatus()
  {
    return this.groupStatus;
  }

  public final void setGroupStatus(String groupStatus)
  {
    this.groupStatus = groupStatus;
  }

  /**
   * isCommit has no default, so this returns null until setIsCommit runs.
   */
  public final String getIsCommit()
  {
    return this.isCommit;
  }

  public final void setId(String id)
  {
    this.id = id;
  }

  public final void setIsCommit(String isCommit)
  {
    this.isCommit = isCommit;
  }

  public final boolean isGatheringMoneyComplete()
  {
    return this.gatheringMoneyComplete;
  }

  public final void setRouteNoteAppend(String routeNoteAppend)
  {
    this.routeNoteAppend = routeNoteAppend;
  }

  public final boolean isRollCallComplete()
  {
    return this.rollCallComplete;
  }

  public final void setCreatorId(String creatorId)
  {
    this.creatorId = creatorId;
  }

  public final boolean isAllotRoomComplete()
  {
    return this.allotRoomComplete;
  }

  /**
   * Also sets what getCurrentRoute returns.
   */
  public final void setRouteId(String routeId)
  {
    this.routeId = routeId;
  }

  public final boolean isAllotCardComplete()
  {
    return this.allotCardComplete;
  }

  public final void setState(String state)
  {
    this.state = state;
  }

  public final boolean isRegainCardComplete()
  {
    return this.regainCardComplete;
  }

  public final String getRouteId()
  {
    return this.routeId;
  }

  public final void setEndTime(String endTime)
  {
    this.endTime = endTime;
  }

  public final String getState()
  {
    return this.state;
  }

  public final void setStartTime(String startTime)
  {
    this.startTime = startTime;
  }

  public final String getEndTime()
  {
    return this.endTime;
  }

  public final void setCreateTime(String createTime)
  {
    this.createTime = createTime;
  }

  public final String getStartTime()
  {
    return this.startTime;
  }

  public final void setUrl(String url)
  {
    this.url = url;
  }

  public final String getCreateTime()
  {
    return this.createTime;
  }

  public final void setDays(String days)
  {
    this.days = days;
  }

  public final String getUrl()
  {
    return this.url;
  }

  public final void setGuideId(String guideId)
  {
    this.guideId = guideId;
  }

  public final String getDays()
  {
    return this.days;
  }

  public final void setGuideCompanyId(String guideCompanyId)
  {
    this.guideCompanyId = guideCompanyId;
  }

  public final String getGuideId()
  {
    return this.guideId;
  }

  public final void setNature(String nature)
  {
    this.nature = nature;
  }

  public final String getGuideCompanyId()
  {
    return this.guideCompanyId;
  }

  public final void setWagonId(String wagonId)
  {
    this.wagonId = wagonId;
  }

  public final String getNature()
  {
    return this.nature;
  }

  public final void setWagonNum(String wagonNum)
  {
    this.wagonNum = wagonNum;
  }

  public final String getWagonId()
  {
    return this.wagonId;
  }

  public final void setCompanyName(String companyName)
  {
    this.companyName = companyName;
  }

  public final String getCompanyName()
  {
    return this.companyName;
  }

  public final void setCompanyAddress(String companyAddress)
  {
    this.companyAddress = companyAddress;
  }

  /**
   * The log line leaves out companyCode, hotelAddress, routeKind, routeLeader, routeRemark,
   * routeSerial and visitorCompany. The hotel id kept in routeLeader and the contact fields
   * therefore do not show up here.
   */
  public final String toString()
  {
    return "RouteBean{id='" + this.id + '\'' + ", creatorId='" + this.creatorId + '\'' + ", routeId='" + this.routeId + '\'' + ", state='" + this.state + '\'' + ", endTime='" + this.endTime + '\'' + ", startTime='" + this.startTime + '\'' + ", createTime='" + this.createTime + '\'' + ", url='" + this.url + '\'' + ", days='" + this.days + '\'' + ", guideId='" + this.guideId + '\'' + ", guideCompanyId='" + this.guideCompanyId + '\'' + ", nature='" + this.nature + '\'' + ", wagonId='" + this.wagonId + '\'' + ", wagonNum='" + this.wagonNum + '\'' + ", companyName='" + this.companyName + '\'' + ", companyAddress='" + this.companyAddress + '\'' + ", planNum='" + this.planNum + '\'' + ", visitorsNum='" + this.visitorsNum + '\'' + ", driver='" + this.driver + '\'' + ", driverPhone='" + this.driverPhone + '\'' + ", hotel='" + this.hotel + '\'' + ", hotelPhone='" + this.hotelPhone + '\'' + ", note='" + this.note + '\'' + ", routeNo='" + this.routeNo + '\'' + ", departFlight='" + this.departFlight + '\'' + ", returnFlight='" + this.returnFlight + '\'' + ", visitorFrom='" + this.visitorFrom + '\'' + ", rallyPoint='" + this.rallyPoint + '\'' + ", destination='" + this.destination + '\'' + ", routeNoteAppend='" + this.routeNoteAppend + '\'' + ", isCommit='" + this.isCommit + '\'' + ", rollCallComplete=" + this.rollCallComplete + ", allotRoomComplete=" + this.allotRoomComplete + ", allotCardComplete=" + this.allotCardComplete + ", regainCardComplete=" + this.regainCardComplete + ", gatheringMoneyComplete=" + this.gatheringMoneyComplete + ", groupStatus='" + this.groupStatus + '\'' + '}';
  }

  // Names the callers use for the fields above (route detail, routeManager, roll call).
  public final String getReportId() { return this.routeKind; }
  /**
   * getFullName and getContactName both read hotelAddress, and getFullPhone and getContactPhone
   * both read visitorCompany.
   */
  public final String getFullName() { return this.hotelAddress; }
  public final String getFullPhone() { return this.visitorCompany; }
  public final String getContactName() { return this.hotelAddress; }
  public final String getContactPhone() { return this.visitorCompany; }
  /**
   * getRouteTitle reads nature, getLeaderName reads companyName rather than routeLeader, and
   * getRouteCode reads routeNo.
   */
  public final String getRouteTitle() { return this.nature; }
  public final String getLeaderName() { return this.companyName; }
  public final String getRouteCode() { return this.routeNo; }
  /**
   * getSubtitle is the only getter that reads routeNoteAppend.
   */
  public final String getSubtitle() { return this.routeNoteAppend; }
  /**
   * getStartDate and getEndDate return startTime and endTime as stored, with no date parsing, and
   * getRouteStatus reads state.
   */
  public final String getStartDate() { return this.startTime; }
  public final String getEndDate() { return this.endTime; }
  public final String getRouteStatus() { return this.state; }
  /**
   * getLocation reads rallyPoint.
   */
  public final String getLocation() { return this.rallyPoint; }
  public final String getRouteCount() { return this.visitorsNum; }
  /**
   * getContentHtml returns note as stored; nothing here parses it or checks that it is HTML.
   */
  public final String getContentHtml() { return this.note; }
  /**
   * hotel backs getHotel, getHotels, getRouteData and getRouteBean, which all return the same
   * string.
   */
  public final String getHotels() { return this.hotel; }
  /**
   * getDrivers reads routeSerial and getAttachments reads routeRemark.
   */
  public final String getDrivers() { return this.routeSerial; }
  public final String getAttachments() { return this.routeRemark; }
  /**
   * The route id handed out as the current route, which is "" until setRouteId runs.
   */
  public final String getCurrentRoute() { return this.routeId; }
  /**
   * visitorsNum is overwritten here, so getVisitorsNum and getRouteCount change together.
   */
  public final void setMemberCount(String memberCount) { this.visitorsNum = memberCount; }
  /**
   * routeLeader holds the hotel id. Five getters read it, and setSelectHotelId, setHotelId and
   * setRouteLeader all write it, so choosing a hotel replaces the route leader value and the
   * reverse.
   */
  public final String getCurrentHotelId() { return this.routeLeader; }
  public final String getRouteHotelId() { return this.routeLeader; }
  public final String getSelectHotelId() { return this.routeLeader; }
  public final String getSelectedId() { return this.routeLeader; }
  public final void setSelectHotelId(String selectHotelId) { this.routeLeader = selectHotelId; }
  public final void setHotelId(String hotelId) { this.routeLeader = hotelId; }
  public final String getRouteData() { return this.hotel; }
  public final String getRouteBean() { return this.hotel; }
  /**
   * isRollCalled, setRollCalled and isCardEnabled all use rollCallComplete, so marking the roll
   * call done also makes isCardEnabled return true.
   */
  public final boolean isRollCalled() { return this.rollCallComplete; }
  public final void setRollCalled(boolean rollCalled) { this.rollCallComplete = rollCalled; }
  /**
   * True only for a non-null, non-empty value other than "0". The default "0" and "" give false,
   * while "1" or "2" give true.
   */
  public final boolean hasRollStatus() { return this.groupStatus != null && this.groupStatus.length() > 0 && !"0".equals(this.groupStatus); }
  public final void setRollStatus(String rollStatus) { this.groupStatus = rollStatus; }
  /**
   * Writes the same groupStatus as setRollStatus and setGroupStatus. Setting any allot mode other
   * than "0" or "" therefore also makes hasRollStatus true.
   */
  public final void setAllotMode(String allotMode) { this.groupStatus = allotMode; }
  /**
   * isRoomAllotted and setRoomAllotted share allotRoomComplete, and the card pair below shares
   * allotCardComplete.
   */
  public final boolean isRoomAllotted() { return this.allotRoomComplete; }
  public final void setRoomAllotted(boolean roomAllotted) { this.allotRoomComplete = roomAllotted; }
  public final boolean isCardAllotted() { return this.allotCardComplete; }
  public final void setCardAllotted(boolean cardAllotted) { this.allotCardComplete = cardAllotted; }
  /**
   * Writes regainCardComplete, which is read back through isRegainCardComplete.
   */
  public final void setCardRegain(boolean cardRegain) { this.regainCardComplete = cardRegain; }
  /** Rooms and cards follow the roll call: groupStatus falls back to "1" only once it is done. */
  public final boolean isCardEnabled() { return this.rollCallComplete; }
}
