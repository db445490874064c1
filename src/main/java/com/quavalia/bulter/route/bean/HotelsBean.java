/*
 * Serializable record of one hotel: its id, name, phone and a source type, all strings that start
 * as null.
 */
package com.quavalia.bulter.route.bean;

import java.io.Serializable;

public final class HotelsBean
  implements Serializable
{
  private String hotelId;
  private String hotelName;
  private String hotelPhone;
  /**
   * sourceType is stored and returned as given; nothing here checks its values.
   */
  private String sourceType;

  public final String getSourceType()
  {
    return this.sourceType;
  }

  public final void setSourceType(String sourceType)
  {
    this.sourceType = sourceType;
  }

  public final String getHotelPhone()
  {
    return this.hotelPhone;
  }

  public final void setHotelPhone(String hotelPhone)
  {
    this.hotelPhone = hotelPhone;
  }

  public final String getHotelId()
  {
    return this.hotelId;
  }

  public final void setHotelId(String hotelId)
  {
    this.hotelId = hotelId;
  }

  public final String getHotelName()
  {
    return this.hotelName;
  }

  public final void setHotelName(String hotelName)
  {
    this.hotelName = hotelName;
  }

  /**
   * The labels id, name and phone differ from the field names. isSelect=false is fixed text,
   * because this class has no selection field.
   */
  public final String toString()
  {
    return "HotelsBean{id='" + this.hotelId + '\'' + ", name='" + this.hotelName + '\'' + ", phone='" + this.hotelPhone + '\'' + ", isSelect=false" + ", sourceType='" + this.sourceType + '\'' + '}';
  }
}
