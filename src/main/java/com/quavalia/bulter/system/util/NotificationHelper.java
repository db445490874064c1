/*
 * Posts and cancels a single app notification under one fixed notification ID, so each new message
 * replaces the one shown before. showNotification() builds a custom RemoteViews layout with the
 * current time, a title and a message, and links it to an activity Intent; cancelNotification()
 * removes it. The manager and last notification are kept in fields, but each call fetches the
 * manager again from the Context.
 */
package com.quavalia.bulter.system.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;
import com.quavalia.bulter.R;

public final class NotificationHelper
{
  private Notification notification;
  private NotificationManager notificationManager;

  /**
   * Cancels by the same fixed ID that showNotification() posts under.
   */
  public final void cancelNotification(Context context, int notificationId)
  {
    this.notificationManager = ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE));
    this.notificationManager.cancel(19900123);
  }

  public final void showNotification(Context context, int notificationId, String tickerText, String title, String message, Intent intent, int paramInt2)
  {
    // FLAG_CANCEL_CURRENT with fixed request code 1 replaces any earlier pending intent, so only
    // the latest Intent is delivered. Android 12 and later also require the mutability flag.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
    this.notificationManager = ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE));
    // Android 8 and later post a notification only through a channel.
    if (Build.VERSION.SDK_INT >= 26) {
      this.notificationManager.createNotificationChannel(new NotificationChannel("message", tickerText, NotificationManager.IMPORTANCE_DEFAULT));
      // Both branches end with a Notification whose fields are then set directly, so the setup
      // below applies on old and new platform versions alike.
      this.notification = new Notification.Builder(context, "message").build();
    } else {
      this.notification = new Notification();
    }
    this.notification.icon = R.mipmap.ic_launcher;
    this.notification.defaults = 1;
    this.notification.tickerText = tickerText;
    this.notification.when = System.currentTimeMillis();
    this.notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_message);
    this.notification.contentView.setTextViewText(R.id.txt_time, TimeUtils.formatNow("MM-dd HH:mm"));
    this.notification.contentView.setTextViewText(R.id.txt_title, title);
    this.notification.contentView.setTextViewText(R.id.txt_message, message);
    this.notification.contentIntent = pendingIntent;
    this.notification.flags = 16;
    this.notificationManager.notify(19900123, this.notification);
  }
}
