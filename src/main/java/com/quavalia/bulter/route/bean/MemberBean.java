/*
 * Holds one tour member as strings, most defaulting to "" and the status-like ones to "0".
 * setMemberCode is the one setter with side effects: it also rewrites idCardNumber and groupName
 * to give the member a one-character index label. The short getters at the end expose the same
 * fields under the names other code uses, so several getters and setters share one field. Writing
 * through any of them changes what all the others return.
 */
package com.quavalia.bulter.route.bean;

import android.text.TextUtils;

import common.AppUtils;

import java.io.Serializable;

public final class MemberBean
  implements Serializable
{
  /**
   * Fields with a "" default read as null only if a caller stores null. memberName, memberIdCard,
   * memberPhone and groupName have no default and start null.
   */
  private String address = "";
  private String age = "";
  private String birthday = "";
  private String emergencyContact = "";
  private String emergencyPhone = "";
  private String groupName;
  private String idCardNumber = "";
  private String idCardType = "";
  /**
   * isChecked is the only boolean field, and toString does not print it.
   */
  private boolean isChecked = false;
  private String memberCity = "";
  private String memberCode = "";
  private String memberCompany = "";
  private String memberCountry = "";
  private String memberDept = "";
  /**
   * memberDistrict, roomNote, roomNumber, selectStatus and sortOrder start at "0". A fresh bean
   * therefore reports "0" through getRegainCardStatus, getSendCardStatus, getSendRoomStatus,
   * getVisitorGroupId and getMemberGroup, and through the other aliases of those fields.
   */
  private String memberDistrict = "0";
  private String memberEmail = "";
  private String memberIdCard;
  private String memberLevel = "";
  private String memberName;
  private String memberNation = "";
  private String memberPhone;
  private String memberProvince = "";
  private String memberRole = "";
  private String memberSex = "";
  private String memberTitle = "";
  private String nationality = "";
  private String phoneNumber = "";
  private String postcode = "";
  private String relationId = "";
  private String relationNote = "";
  private String remark = "";
  private String roomNote = "0";
  private String roomNumber = "0";
  private String roomType = "";
  private String selectStatus = "0";
  private String sortOrder = "0";

  public final String getSortOrder()
  {
    return this.sortOrder;
  }

  public final void setIdCardType(String idCardType)
  {
    this.idCardType = idCardType;
  }

  public final String getIdCardType()
  {
    return this.idCardType;
  }

  public final void setIdCardNumber(String idCardNumber)
  {
    this.idCardNumber = idCardNumber;
  }

  public final String getIdCardNumber()
  {
    return this.idCardNumber;
  }

  public final void setPhoneNumber(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }

  public final String getPhoneNumber()
  {
    return this.phoneNumber;
  }

  public final void setBirthday(String birthday)
  {
    this.birthday = birthday;
  }

  public final String getBirthday()
  {
    return this.birthday;
  }

  public final void setNationality(String nationality)
  {
    this.nationality = nationality;
  }

  public final String getNationality()
  {
    return this.nationality;
  }

  public final void setAddress(String address)
  {
    this.address = address;
  }

  public final String getAddress()
  {
    return this.address;
  }

  public final void setPostcode(String postcode)
  {
    this.postcode = postcode;
  }

  public final String getPostcode()
  {
    return this.postcode;
  }

  public final void setEmergencyContact(String emergencyContact)
  {
    this.emergencyContact = emergencyContact;
  }

  public final String getEmergencyContact()
  {
    return this.emergencyContact;
  }

  public final void setEmergencyPhone(String emergencyPhone)
  {
    this.emergencyPhone = emergencyPhone;
  }

  public final String getEmergencyPhone()
  {
    return this.emergencyPhone;
  }

  public final String getSelectStatus()
  {
    return this.selectStatus;
  }

  public final void setSelectStatus(String selectStatus)
  {
    this.selectStatus = selectStatus;
  }

  public final void setChecked(boolean checked)
  {
    this.isChecked = checked;
  }

  public final String getRemark()
  {
    return this.remark;
  }

  public final void setRemark(String remark)
  {
    this.remark = remark;
  }

  public final String getRoomType()
  {
    return this.roomType;
  }

  public final void setRoomType(String roomType)
  {
    this.roomType = roomType;
  }

  public final String getMemberName()
  {
    return this.memberName;
  }

  public final void setMemberName(String memberName)
  {
    this.memberName = memberName;
  }

  public final String getMemberIdCard()
  {
    return this.memberIdCard;
  }

  public final void setMemberIdCard(String memberIdCard)
  {
    this.memberIdCard = memberIdCard;
  }

  public final String getMemberSex()
  {
    return this.memberSex;
  }

  public final void setMemberSex(String memberSex)
  {
    this.memberSex = memberSex;
  }

  public final String getAge()
  {
    return this.age;
  }

  public final void setAge(String age)
  {
    this.age = age;
  }

  public final void setRoomNumber(String roomNumber)
  {
    this.roomNumber = roomNumber;
  }

  public final boolean isChecked()
  {
    return this.isChecked;
  }

  public final String getRoomNumber()
  {
    return this.roomNumber;
  }

  public final void setRoomNote(String roomNote)
  {
    this.roomNote = roomNote;
  }

  public final String getRoomNote()
  {
    return this.roomNote;
  }

  /**
   * The value is stored as given, but a later setMemberCode with a non-empty code replaces it with
   * the derived index letter.
   */
  public final void setGroupName(String groupName)
  {
    this.groupName = groupName;
  }

  public final String getRelationNote()
  {
    return this.relationNote;
  }

  public final void setRelationNote(String relationNote)
  {
    this.relationNote = relationNote;
  }

  public final String getGroupName()
  {
    return this.groupName;
  }

  public final void setRelationId(String relationId)
  {
    this.relationId = relationId;
  }

  public final String getRelationId()
  {
    return this.relationId;
  }

  public final void setMemberPhone(String memberPhone)
  {
    this.memberPhone = memberPhone;
  }

  public final String getMemberPhone()
  {
    return this.memberPhone;
  }

  public final void setMemberEmail(String memberEmail)
  {
    this.memberEmail = memberEmail;
  }

  public final String getMemberEmail()
  {
    return this.memberEmail;
  }

  public final void setMemberRole(String memberRole)
  {
    this.memberRole = memberRole;
  }

  public final String getMemberRole()
  {
    return this.memberRole;
  }

  public final void setMemberLevel(String memberLevel)
  {
    this.memberLevel = memberLevel;
  }

  public final String getMemberLevel()
  {
    return this.memberLevel;
  }

  /**
   * Besides storing memberCode, this overwrites idCardNumber with the upper-cased
   * AppUtils.getSpelling result and groupName with its index letter. A value stored earlier
   * through setIdCardNumber or setGroupName is lost, so set those after this when their own values
   * must stay. When AppUtils.isEmpty reports the code empty, only memberCode changes and both
   * derived fields keep their old values.
   */
  public final void setMemberCode(String memberCode)
  {
    this.memberCode = memberCode;
    if (!AppUtils.isEmpty(memberCode))
    {
      // If getSpelling returned "li", idCardNumber would become "LI" and groupName "L".
      this.idCardNumber = AppUtils.getSpelling(memberCode).toUpperCase();
      AppUtils.getInitials(memberCode).toUpperCase();
      // An empty spelling has no first character to use, so the label falls back to "#".
      if (TextUtils.isEmpty(this.idCardNumber))
      {
        this.groupName = "#";
      }
      else
      {
        // index letter: first letter if A-Z, otherwise '#'
        char c = this.idCardNumber.charAt(0);
        // For example, a spelling of "WANG" gives "W", and "9A" gives "#" because '9' lies below
        // 'A'. Adding the char to "" yields a one-character String.
        this.groupName = "" + ((c < 'A') || (c > 'Z') ? '#' : c);
      }
    }
  }

  public final String getMemberCode()
  {
    return this.memberCode;
  }

  public final void setMemberTitle(String memberTitle)
  {
    this.memberTitle = memberTitle;
  }

  public final String getMemberTitle()
  {
    return this.memberTitle;
  }

  public final void setMemberDept(String memberDept)
  {
    this.memberDept = memberDept;
  }

  public final String getMemberDept()
  {
    return this.memberDept;
  }

  public final void setMemberNation(String memberNation)
  {
    this.memberNation = memberNation;
  }

  public final String getMemberNation()
  {
    return this.memberNation;
  }

  /**
   * Prints only relationId, age under the label tourist_relation_id, and relationNote. Names,
   * phones and every other field are left out.
   */
  public final String toString()
  {
    return "MemberBean{relation_id='" + this.relationId + '\'' + ", tourist_relation_id=" + this.age + ", relation_note='" + this.relationNote + '\'' + '}';
  }

  public final void setMemberCompany(String memberCompany)
  {
    this.memberCompany = memberCompany;
  }

  public final String getMemberCompany()
  {
    return this.memberCompany;
  }

  public final void setMemberCountry(String memberCountry)
  {
    this.memberCountry = memberCountry;
  }

  public final String getMemberCountry()
  {
    return this.memberCountry;
  }

  public final void setMemberCity(String memberCity)
  {
    this.memberCity = memberCity;
  }

  public final String getMemberCity()
  {
    return this.memberCity;
  }

  public final void setMemberProvince(String memberProvince)
  {
    this.memberProvince = memberProvince;
  }

  public final String getMemberProvince()
  {
    return this.memberProvince;
  }

  public final void setMemberDistrict(String memberDistrict)
  {
    this.memberDistrict = memberDistrict;
  }

  public final String getMemberDistrict()
  {
    return this.memberDistrict;
  }

  public final void setSortOrder(String sortOrder)
  {
    this.sortOrder = sortOrder;
  }

  // Names the callers use for the fields above (server column -> field map of TableDao.getGuideMembers).
  public final String getId() { return this.memberPhone; }
  /**
   * getId, just above, reads memberPhone, which has no default and is null until setMemberPhone
   * runs. getMemberId reads memberEmail, and getGuideId reads phoneNumber.
   */
  public final String getMemberId() { return this.memberEmail; }
  public final String getGuideId() { return this.phoneNumber; }
  public final String getRouteId() { return this.memberRole; }
  public final String getWagonNum() { return this.memberLevel; }
  /**
   * getName returns memberCode, the same value that sets idCardNumber and groupName in
   * setMemberCode.
   */
  public final String getName() { return this.memberCode; }
  public final String getIdCard() { return this.memberTitle; }
  public final String getSex() { return this.memberDept; }
  public final String getGetSite() { return this.memberCompany; }
  public final String getTel() { return this.memberCountry; }
  public final String getAgencyFund() { return this.memberNation; }
  /**
   * sortOrder also backs getRoomId and getRoomTypeId below, so member group, room id and room type
   * id are always one value.
   */
  public final String getMemberGroup() { return this.sortOrder; }
  /**
   * idCardType backs getRoomNum, getRoomName and getRoomTypeName alike, and setIdCardType changes
   * all of them.
   */
  public final String getRoomNum() { return this.idCardType; }
  /**
   * memberCity backs getRollCallStatus, getCallState and getStatus, and the two setters at the end
   * write it. For example, setCallState("1") also makes getRollCallStatus and getStatus return
   * "1".
   */
  public final String getRollCallStatus() { return this.memberCity; }
  public final String getCallState() { return this.memberCity; }
  public final String getStatus() { return this.memberCity; }
  public final String getRegainCardStatus() { return this.memberDistrict; }
  /**
   * roomNote, default "0", is read by both getSendCardStatus and getCheckInStatus. roomNumber,
   * also "0", is read by getSendRoomStatus, getMemberType and getAllotStatus.
   */
  public final String getSendCardStatus() { return this.roomNote; }
  public final String getSendRoomStatus() { return this.roomNumber; }
  public final String getAgencyFundStatus() { return this.memberProvince; }
  /**
   * getPayment reads birthday and getPayExplain reads nationality; both default to "".
   */
  public final String getPayment() { return this.birthday; }
  public final String getPayExplain() { return this.nationality; }
  public final String getCompanyName() { return this.address; }
  public final String getPosition() { return this.postcode; }
  public final String getSubmitter() { return this.emergencyContact; }
  public final String getRemarks() { return this.emergencyPhone; }
  public final String getTouristRelationId() { return this.age; }
  /**
   * getTouristRelationIsOneRoom reads memberSex. getMoneyReceipt and getAccountPaid read
   * memberName and memberIdCard, which both start null.
   */
  public final String getTouristRelationIsOneRoom() { return this.memberSex; }
  public final String getMoneyReceipt() { return this.memberName; }
  public final String getAccountPaid() { return this.memberIdCard; }
  public final String getRouteVisitorsHotelId() { return this.roomType; }
  /**
   * selectStatus, default "0", serves both getVisitorGroupId and getGroupId, so a member reports
   * the same value under either name.
   */
  public final String getVisitorGroupId() { return this.selectStatus; }
  public final String getGroupId() { return this.selectStatus; }
  /**
   * remark backs getRemark, getVisitorGroupName and getGroupTitle, so setRemark changes all three.
   */
  public final String getVisitorGroupName() { return this.remark; }
  public final String getGroupTitle() { return this.remark; }
  public final String getMemberType() { return this.roomNumber; }
  public final String getAllotStatus() { return this.roomNumber; }
  public final String getRoomId() { return this.sortOrder; }
  public final String getRoomName() { return this.idCardType; }
  public final String getRoomTypeId() { return this.sortOrder; }
  public final String getRoomTypeName() { return this.idCardType; }
  public final String getCheckInStatus() { return this.roomNote; }
  /**
   * These two setters and setMemberCity write the same field, so the last call wins for all three
   * status getters.
   */
  public final void setCallState(String callState) { this.memberCity = callState; }
  public final void setStatus(String status) { this.memberCity = status; }
}
