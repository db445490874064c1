/*
 * Holds one room group: its id, room number, a show flag and the MemberBean list of its members.
 * clone gives a copy whose member list can grow or shrink without touching this one. The
 * room-named methods at the end read and write the same groupId and roomNum fields.
 */
package com.quavalia.bulter.route.bean;

import java.util.ArrayList;

public final class GroupBean
{
  private String groupId;
  private String groupRegainCardStatus;
  private boolean isShow = false;
  private ArrayList<MemberBean> members = new ArrayList();
  private String roomNum;

  public final void setGroupId(String groupId)
  {
    this.groupId = groupId;
  }

  public final void setShow(boolean show)
  {
    this.isShow = show;
  }

  public final boolean isShow()
  {
    return this.isShow;
  }

  public final String getGroupId()
  {
    return this.groupId;
  }

  public final void setRoomNum(String roomNum)
  {
    this.roomNum = roomNum;
  }

  public final String getRoomNum()
  {
    return this.roomNum;
  }

  /**
   * The copy does not take isShow, so it always starts with isShow false.
   */
  public final Object clone()
  {
    GroupBean copy = new GroupBean();
    copy.groupId = this.groupId;
    copy.groupRegainCardStatus = this.groupRegainCardStatus;
    // This is a new list holding the same MemberBean objects. Adding or removing rows in the copy
    // leaves this list alone, but editing a member changes it in both.
    copy.members = ((ArrayList)this.members.clone());
    copy.roomNum = this.roomNum;
    return copy;
  }

  /**
   * Returns the field itself, so callers that add or remove members change this group directly.
   */
  public final ArrayList<MemberBean> getMembers()
  {
    return this.members;
  }

  public final String toString()
  {
    return "GroupBean{groupId='" + this.groupId + '\'' + ", isShow=" + this.isShow + ", roomNum='" + this.roomNum + '\'' + ", members=" + this.members + ", groupRegainCardStatus='" + this.groupRegainCardStatus + '\'' + '}';
  }

  // Names the accommodation dashboard uses for the fields above.
  public final void setRoomId(String roomId) { this.groupId = roomId; }
  /**
   * setRoomName writes roomNum, the same field read by getRoomNum and getRoomCard.
   */
  public final void setRoomName(String roomName) { this.roomNum = roomName; }
  public final String getRoomCard() { return this.roomNum; }
}
