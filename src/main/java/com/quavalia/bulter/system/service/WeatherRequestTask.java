/*
 * Runnable that LocationService queues after a good fix. It passes TApplication.cityCode, the
 * guide's location flag and guide id, and the city and province captured at construction to
 * TableDao.updateSetting.
 */
package com.quavalia.bulter.system.service;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;

final class WeatherRequestTask implements Runnable
{
  private String city;
  private String province;
  
  WeatherRequestTask(LocationService service, String city, String province)
  {
    this.city = city;
    this.province = province;
  }
  
  @Override
  public final void run()
  {
    new TableDao();
    TableDao.updateSetting(TApplication.cityCode, TApplication.locationInfo.getIsLocation(), TApplication.locationInfo.getGuideId(), this.city, this.province);
  }
}
