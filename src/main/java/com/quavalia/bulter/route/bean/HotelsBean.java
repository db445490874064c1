package com.quavalia.bulter.route.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID; every field is null until set.
 */
public final class HotelsBean
  implements Serializable
{
  private String hotelId;
  private String hotelName;
  private String hotelPhone;
  private String sourceType;

  public final String getSourceType()
  {
    return this.sourceType;
  }

  public final void setSourceType(String paramString)
  {
    this.sourceType = paramString;
  }

  public final String getHotelPhone()
  {
    return this.hotelPhone;
  }

  public final void setHotelPhone(String paramString)
  {
    this.hotelPhone = paramString;
  }

  public final String getHotelId()
  {
    return this.hotelId;
  }

  public final void setHotelId(String paramString)
  {
    this.hotelId = paramString;
  }

  public final String getHotelName()
  {
    return this.hotelName;
  }

  public final void setHotelName(String paramString)
  {
    this.hotelName = paramString;
  }

  /**
   * isSelect is printed as a fixed false; the class holds no such field.
   */
  public final String toString()
  {
    return "HotelsBean{id='" + this.hotelId + '\'' + ", name='" + this.hotelName + '\'' + ", phone='" + this.hotelPhone + '\'' + ", isSelect=false" + ", sourceType='" + this.sourceType + '\'' + '}';
  }
}
