/*
 * Holds one attachment's id, name, URL and creation time as strings. getTitle and getContent
 * return the same values as getAttachName and getAttachUrl, so either pair of names can be used
 * for display.
 */
package com.quavalia.bulter.route.bean;

public final class AttachBean
{
  private String attachId;
  private String attachName;
  private String attachUrl;
  private String createTime;

  public final String getAttachName()
  {
    return this.attachName;
  }

  public final void setAttachId(String attachId)
  {
    this.attachId = attachId;
  }

  public final String getAttachUrl()
  {
    return this.attachUrl;
  }

  public final void setAttachName(String attachName)
  {
    this.attachName = attachName;
  }

  public final void setAttachUrl(String attachUrl)
  {
    this.attachUrl = attachUrl;
  }

  public final void setCreateTime(String createTime)
  {
    this.createTime = createTime;
  }

  /**
   * attachId and createTime are read only here within this class, so this string is the way to see
   * them.
   */
  public final String toString()
  {
    return "AttachBean{attachId='" + this.attachId + '\'' + ", attachName='" + this.attachName + '\'' + ", attachUrl='" + this.attachUrl + '\'' + ", createTime='" + this.createTime + '\'' + '}';
  }

  public final String getTitle() { return this.attachName; }
  public final String getContent() { return this.attachUrl; }
}
