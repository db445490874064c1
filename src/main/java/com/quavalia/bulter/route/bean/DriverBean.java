/*
 * Serializable record of one driver: id, name, phone, car number and add type. All are strings
 * that stay null until their setters run, and there is no logic beyond getters, setters and a
 * toString for logging.
 */
package com.quavalia.bulter.route.bean;

import java.io.Serializable;

public final class DriverBean
  implements Serializable
{
  /**
   * driverAddType is stored and returned as given; nothing here checks its values.
   */
  private String driverAddType;
  private String driverCarNumber;
  private String driverId;
  private String driverName;
  private String driverPhone;

  public final String getDriverId()
  {
    return this.driverId;
  }

  public final void setDriverId(String driverId)
  {
    this.driverId = driverId;
  }

  public final String getDriverName()
  {
    return this.driverName;
  }

  public final void setDriverName(String driverName)
  {
    this.driverName = driverName;
  }

  public final String getDriverPhone()
  {
    return this.driverPhone;
  }

  public final void setDriverPhone(String driverPhone)
  {
    this.driverPhone = driverPhone;
  }

  public final String getDriverCarNumber()
  {
    return this.driverCarNumber;
  }

  public final void setDriverCarNumber(String driverCarNumber)
  {
    this.driverCarNumber = driverCarNumber;
  }

  public final String getDriverAddType()
  {
    return this.driverAddType;
  }

  public final void setDriverAddType(String driverAddType)
  {
    this.driverAddType = driverAddType;
  }

  /**
   * Each field is wrapped in quotes, so an unset field prints as the text null in quotes, for
   * example driverPhone='null'.
   */
  public final String toString()
  {
    return "DriverBean{driverId='" + this.driverId + '\'' + ", driverName='" + this.driverName + '\'' + ", driverPhone='" + this.driverPhone + '\'' + ", driverCarNumber='" + this.driverCarNumber + '\'' + ", driverAddType='" + this.driverAddType + '\'' + '}';
  }
}
