/*
 * Broadcast receiver that LocationService.onStart creates and registers to drive the service's
 * location client and retry timer from three app broadcasts. It reaches into the service's
 * package-private fields to start the client, to post the retry runnable at once on the service
 * handler, or to remove any pending retry.
 */
package com.quavalia.bulter.system.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LocationReceiver extends BroadcastReceiver
{
  private LocationService locationService;
  
  LocationReceiver(LocationService service) {
    this.locationService = service;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("com.quavalia.bulter.requestlocation"))
    {
      if (this.locationService.locationClient != null) {
        this.locationService.locationClient.start();
      }
    }
    else if (intent.getAction().equals("com.quavalia.bulter.request_mine_location"))
    {
      this.locationService.handler.post(this.locationService.retryRunnable);
    }
    else if ((intent.getAction().equals("com.quavalia.bulter.finish_location")) && 
      (this.locationService.retryRunnable != null)) {
      this.locationService.handler.removeCallbacks(this.locationService.retryRunnable);
    }
  }
}
