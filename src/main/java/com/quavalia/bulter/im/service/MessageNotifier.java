/*
 * Runnable that turns one XMPP message into a stored InfoBean, an in-app broadcast and, when
 * enabled, a status-bar notification. The message body is parsed as JSON into a string map, and
 * its fields are copied into the bean and inserted through TableDao. The bean then travels as an
 * extra under the shared string-resource key.
 */
package com.quavalia.bulter.im.service;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.NotifacationTransitActivity;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.NotificationHelper;
import com.quavalia.bulter.system.util.TableDao;

import java.util.HashMap;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;

final class MessageNotifier implements Runnable {

    private IMService service;
    private Message message;

    MessageNotifier(IMService service, Message message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // A body that is not valid JSON throws JSONException, caught below, and nothing is
            // stored or sent for that message.
            HashMap<String, String> map = JsonUtils.toMap(message.getBody());
            InfoBean bean = new InfoBean();
            bean.setValue6(map.get("message_content"));
            bean.setValue7(map.get("message_title"));
            bean.setValue2(map.get("message_create_time"));
            bean.setValue1(map.get("message_from"));
            bean.setValue3(map.get("message_id"));
            bean.setValue13(map.get("message_from"));
            bean.setValue12("0");
            bean.setValue11(TApplication.locationInfo.getGuideId());
            new TableDao().insertMessage(bean);
            final Intent intent = new Intent();
            intent.putExtra(service.getString(R.string.object), bean);
            // This broadcast goes out for every parsed message, whether or not
            // TApplication.enabled is set.
            intent.setAction("com.quavalia.frog.im.service.IMService.downloadfinish");
            service.sendBroadcast(intent);
            LogUtils.debug("消息通知广播发送成功。。。。。。。");
            if (TApplication.enabled) {
                Intent intent2 = new Intent();
                intent2.putExtra(service.getString(R.string.object),bean);
                intent2.setClass(service, NotifacationTransitActivity.class);
                // CLEAR_TOP makes opening the notification reuse an existing transit activity in
                // the task and remove the activities above it.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NotificationHelper notifaction = new NotificationHelper();
                // Cancelling and reshowing the same fixed id keeps a single notification for all
                // messages, showing the latest content.
                notifaction.cancelNotification(service, 19900123);
                notifaction.showNotification(service, 19900123, service.getString(R.string.common_message_group), service.getString(R.string.common_message_group), bean.getValue6(), intent2, 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
