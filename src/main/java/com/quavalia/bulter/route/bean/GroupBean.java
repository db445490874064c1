package com.quavalia.bulter.route.bean;

import java.util.ArrayList;

public final class GroupBean
{
  private String groupId;
  private String groupRegainCardStatus;
  private boolean isShow = false;
  /**
   * Never null: starts empty, has no setter, and clone() fills it with a copy.
   */
  private ArrayList<MemberBean> members = new ArrayList();
  private String roomNum;

  public final void setGroupId(String paramString)
  {
    this.groupId = paramString;
  }

  public final void setShow(boolean paramBoolean)
  {
    this.isShow = paramBoolean;
  }

  public final boolean isShow()
  {
    return this.isShow;
  }

  public final String getGroupId()
  {
    return this.groupId;
  }

  public final void setRoomNum(String paramString)
  {
    this.roomNum = paramString;
  }

  public final String getRoomNum()
  {
    return this.roomNum;
  }

  /**
   * Copies the list but shares its MemberBean objects, so editing a member shows in both; isShow
   * is not copied and stays false.
   */
  public final Object clone()
  {
    GroupBean localGroupBean = new GroupBean();
    localGroupBean.groupId = this.groupId;
    localGroupBean.groupRegainCardStatus = this.groupRegainCardStatus;
    localGroupBean.members = ((ArrayList)this.members.clone());
    localGroupBean.roomNum = this.roomNum;
    return localGroupBean;
  }

  public final ArrayList<MemberBean> getMembers()
  {
    return this.members;
  }

  public final String toString()
  {
    return "GroupBean{groupId='" + this.groupId + '\'' + ", isShow=" + this.isShow + ", roomNum='" + this.roomNum + '\'' + ", members=" + this.members + ", groupRegainCardStatus='" + this.groupRegainCardStatus + '\'' + '}';
  }

  // Names the accommodation dashboard uses for the fields above.
  public final void setRoomId(String paramString) { this.groupId = paramString; }
  public final void setRoomName(String paramString) { this.roomNum = paramString; }
  public final String getRoomCard() { return this.roomNum; }
}
