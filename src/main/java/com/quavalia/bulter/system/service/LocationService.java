/*
 * Android service that configures a Baidu location client, listens for fixes and publishes each
 * one to the rest of the app. onStart registers the action receiver, creates the client and the
 * retry runnable, and starts the client when configuration succeeded. Each fix either schedules a
 * retry and broadcasts failure, or copies the coordinates and address into
 * TApplication.locationInfo, broadcasts success and queues a weather update through TaskExecutor.
 * onDestroy clears pending retries, unregisters the receiver and stops the client.
 */
package com.quavalia.bulter.system.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;

/**
 * 提供百度定位服务
 */
public class LocationService extends Service implements BDLocationListener
{
  public LocationClient locationClient;
  private LocationClientOption clientOption;
  private BroadcastReceiver locationReceiver;
  private boolean locating = false;
  LocationRefreshThread retryRunnable;
  Handler handler = new Handler();
  
  /**
   * 初始化百度地图定位配置
   */
  private void initLocationOption()
  {
    try
    {
      this.clientOption = new LocationClientOption();
      this.clientOption.setOpenGps(true);
      this.clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
      this.clientOption.setCoorType("bd09ll");
      //设置百度定位间隔
      this.clientOption.setScanSpan(300000);
      this.clientOption.setNeedDeviceDirect(true);
      this.clientOption.setIsNeedAddress(true);
      this.locationClient.setLocOption(this.clientOption);
      this.locating = true;
      // locationReady publishes whether configuration succeeded, and onStart starts the client
      // only when locating is true.
      TApplication.locationReady = this.locating;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.locating = false;
      TApplication.locationReady = this.locating;
    }
  }
  
  /**
   * 绑定百度定位服务
   * unused
   */
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
  
  /**
   * 服务销毁回调函数
   */
  @Override
  public void onDestroy()
  {
    // Passing null removes every pending post on this handler, including a delayed retry, so no
    // retry fires after the service is gone.
    this.handler.removeCallbacksAndMessages(null);
    if (this.locationReceiver != null) {
      // The receiver and the client are null when onStart never ran, hence the checks.
      unregisterReceiver(this.locationReceiver);
    }
    if (this.locationClient != null) {
      this.locationClient.stop();
    }
    super.onDestroy();
  }
  
  /**
   * 接收到百度定位数据回调方法
   */
  @Override
  public void onReceiveLocation(BDLocation location)
  {
    if (location != null) {
      if (TApplication.locationInfo != null)
      {
        // A coordinate equal to Double.MIN_VALUE is treated as a failed fix. The retry runnable is
        // then posted again after 300000 ms, which is five minutes, and a failure broadcast is
        // sent before returning.
        if ((location.getLatitude() == Double.MIN_VALUE) || (location.getLongitude() == Double.MIN_VALUE))
        {
          LogUtils.debug("location=====>\u5931\u8d25");
          
          if (this.retryRunnable != null) {
            this.handler.postDelayed(this.retryRunnable, 300000L);
          }
          Intent intent = new Intent();
          intent.setAction("com.quavalia.bulter.location.fail");
          LocationService.this.sendBroadcast(intent);
          return;
        }
        LogUtils.debug("onReceiveLocation--- \u5b9a\u4f4d\u4e86\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002--");
        TApplication.locationInfo.setLatitude(location.getLatitude());
        TApplication.locationInfo.setLongitude(location.getLongitude());
        // Province, city and city code are overwritten only when the fix carries them, so a fix
        // without a city keeps the previous city in locationInfo.
        if (location.getProvince() != null) {
          TApplication.locationInfo.setLocationProvince(location.getProvince());
        }
        if (location.getCity() != null)
        {
          TApplication.locationInfo.setCityCode(location.getCityCode());
          TApplication.locationInfo.setLocationCity(location.getCity());
          LogUtils.debug("location=====>" + location.getCityCode());
        }
        TApplication.locationInfo.setLocationAddress(location.getAddrStr());
        
        Intent intent = new Intent();
        intent.setAction("com.quavalia.bulter.location.success");
        LocationService.this.sendBroadcast(intent);
        
        // City and province are read back from locationInfo rather than from the fix, so the
        // weather task gets the last known values.
        String cityName = TApplication.locationInfo.getLocationCity();
        String provinceName = TApplication.locationInfo.getLocationProvince();
        TaskExecutor.execute(new WeatherRequestTask(this, cityName, provinceName));
        if (TApplication.routeManager != null) {
          new CoordinatePointTask(this);
        }
      }
    }
  }
  
  /**
   * 定位Service启动回调
   */
  @Override
  public void onStart(Intent intent, int startId)
  {
    IntentFilter locationFilter = new IntentFilter();
    locationFilter.addAction("com.quavalia.bulter.requestlocation");
    locationFilter.addAction("com.quavalia.bulter.request_mine_location");
    locationFilter.addAction("com.quavalia.bulter.finish_location");
    this.locationReceiver = new LocationReceiver(this);
    registerReceiver(this.locationReceiver, locationFilter);
    // The client exists only after onStart, which is why LocationReceiver checks it for null
    // before starting it.
    this.locationClient = new LocationClient(getApplicationContext());
    this.locationClient.registerLocationListener(this);
    this.retryRunnable = new LocationRefreshThread(this, (byte)0);
    initLocationOption();
    if (this.locating) {
      this.locationClient.start();
    }
    super.onStart(intent, startId);
  }
}
