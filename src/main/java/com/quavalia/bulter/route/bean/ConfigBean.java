/*
 * A configuration entry made of a key name, a key value and a remark. It also has two static
 * helpers that read the current account and guide id from TApplication.locationInfo rather than
 * from any instance.
 */
package com.quavalia.bulter.route.bean;

import com.quavalia.bulter.system.interf.TApplication;

import java.io.Serializable;

public final class ConfigBean
  implements Serializable
{
  /**
   * Status codes "0" and "1". As static fields they are shared by every instance and are not part
   * of the serialized form.
   */
  public static String STATUS_NO = "0";
  public static String STATUS_YES = "1";
  private String keyName;
  private String keyValue;
  private String remark;

  public static String getCurrentAccount()
  {
    return TApplication.locationInfo.getAccount();
  }

  public final String getKeyValue()
  {
    return this.keyValue;
  }

  public final void setKeyValue(String keyValue)
  {
    this.keyValue = keyValue;
  }

  public final void setKeyName(String keyName)
  {
    this.keyName = keyName;
  }

  public final String getKeyName()
  {
    return this.keyName;
  }

  public final void setRemark(String remark)
  {
    this.remark = remark;
  }

  public final String getRemark()
  {
    return this.remark;
  }

  /**
   * getId returns keyValue, so the entry's value also serves as its id.
   */
  public final String getId() { return this.keyValue; }
  public static String getCurrentGuideId() { return TApplication.locationInfo.getGuideId(); }
}
