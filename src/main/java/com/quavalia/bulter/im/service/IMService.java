/*
 * Long-running service that keeps one XMPP session open for stored credentials and passes incoming
 * messages to notification tasks. onStart takes the user name and password from the intent and
 * calls reconnect, which drops any session and hands off to connect. connect queues a ConnectTask
 * on the single background executor, and that task starts a LoginRunnable thread. XmppManager
 * reports closes, errors and failed reconnections back through the ConnectionCallback methods
 * here. The reconnecting flag stops overlapping requests from starting a second cycle until the
 * connection is seen as up.
 */
package com.quavalia.bulter.im.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.quavalia.bulter.R;
import com.quavalia.bulter.im.listener.ConnectionCallback;
import com.quavalia.bulter.im.task.BackgroundExecutor;
import com.quavalia.bulter.im.task.Task;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;

public class IMService extends Service implements ConnectionCallback {

    public IMService() {

    }

    /**
     * Package-private so ConnectTask, LoginRunnable and the listeners can reach the manager
     * directly.
     */
    XmppManager xmppManager;
    /**
     * Read by LoginRunnable for login and by ReconnectThread to decide whether reconnecting is
     * possible yet.
     */
    String userName;
    String password;
    /**
     * member for tracking if current is reconnecting
     */
    boolean reconnecting = false;
    private final Map<String, String> loginMap = new HashMap<String, String>();
    private final Map<String, Long> xmppMap = new HashMap<String, Long>();
    private BroadcastReceiver receiver;
    /**
     * Static, so it is shared across service instances; connect cancels whatever task this still
     * holds before queuing a new one.
     */
    private static Task connectTask;
    private MediaPlayer player = null;
    /**
     * thread for restoring xmpp connection
     */
    ReconnectThread reconnectThread;
    /**
     * handler for tracking reconnectThread
     */
    Handler handler = new Handler();
    private JsonUtils jsonParser;

    /**
     * Synchronized together with the flag, so only the first of overlapping calls (from onStart,
     * onError or ReconnectThread) starts a cycle. Later calls return until connect or ConnectTask
     * sees the connection up and clears the flag.
     */
    final synchronized void reconnect() {
        if (!reconnecting) {
            LogUtils.debug("isReconnecting..............");
            xmppManager.disconnect();
            reconnecting = true;
            connect();
        }
    }

    /**
     * Connect to xmpp server
     */
    final void connect() {
        LogUtils.debug("Open Xmpp Connect ===>" + XmppManager.isConnected());
        // Already connected: the only work left is to end the reconnect cycle.
        if (XmppManager.isConnected()) {
            reconnecting = false;
        } else {
            xmppManager.disconnect();
            // Cancelling interrupts an earlier task still in its retry wait, so at most one retry
            // chain stays active.
            if (connectTask != null) {
                connectTask.cancel();
                connectTask = null;
            }
            // The executor has one thread, so queued ConnectTasks run one at a time in submission
            // order.
            BackgroundExecutor.execute(connectTask = new ConnectTask(this));
        }
    }

    /**
     * Open xmppConnect connection
     */
    final void connectInBackground() {
        // Login runs on its own thread, not the executor, so ConnectTask continues before the
        // login has finished.
        new Thread(new LoginRunnable(this)).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Tries the system notification sound first; on any failure the half-built player is
        // released and the bundled beep is used instead.
        try {
            player = new MediaPlayer();
            String uri = Settings.System.getString(getContentResolver(),
                    Settings.System.NOTIFICATION_SOUND);
            player.setDataSource(uri);
            player.prepare();
        } catch (Exception e) {
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(this, R.raw.short_beep);
            e.printStackTrace();
        }
        xmppManager = new XmppManager();
        jsonParser = new JsonUtils();
        IntentFilter filter = new IntentFilter();
        receiver = new ConnectivityReceiver(this);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        // Undoes the onCreate registration and removes any pending delayed ReconnectThread post
        // before dropping the session.
        unregisterReceiver(receiver);
        if (reconnectThread != null) {
            handler.removeCallbacks(reconnectThread);
        }
        /**
         * Disconnect XmppConnect connection and remove packetListener
         */
        xmppManager.disconnect();
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Connects with the credentials from the intent, or starts the reconnect thread when restarted without one
     *
     * @param intent  start intent, null when the service was restarted
     * @param startId start id
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            userName = intent.getStringExtra(GuideBean.PHONE_KEY);
            password = intent.getStringExtra(GuideBean.PASSWORD_KEY);
            /**
             * Open a new connection
             */
            reconnect();
        } else {
            // Without an intent the credential fields are used as they stand; ReconnectThread
            // reposts itself every minute until both are non-empty.
            reconnectThread = new ReconnectThread(this);
            reconnectThread.start();
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * Called when reconnecting failed; opens a new connection
     */
    @Override
    public final void onReconnectFailed() {
        /**
         * Disconnect server
         */
        xmppManager.disconnect();
        /**
         * Create a new connection
         */
        connectInBackground();
    }

    /**
     * A conflict error means another login with the same resource took over this session. In that
     * case the service stays disconnected and broadcasts a warning, because reconnecting would
     * throw the other login off in turn.
     */
    @Override
    public final void onError(Exception e) {
        /**
         * Disconnect
         */
        xmppManager.disconnect();
        /**
         * Check whether the account was logged in elsewhere
         */
        if ("stream:error (conflict)".equals(e.getMessage())) {
            LogUtils.debug("登录被迫下线啦" + System.currentTimeMillis() + e.getMessage());
            BaseActivity.loginWarningShown = true;
            Intent intent=new Intent();
            intent.setAction("com.quavalia.bulter.im.service.IMService.warning_out_login");
            sendBroadcast(intent);
        } else {
            /**
             * Reconnect
             */
            LogUtils.debug("重新连接" + System.currentTimeMillis() + e.getMessage());
            // Any other error runs a normal reconnect cycle; if one is already running, reconnect
            // returns at once.
            reconnect();
        }
    }

    /**
     * A clean close only drops the session and starts no reconnect.
     */
    @Override
    public final void onClosed() {
        xmppManager.disconnect();
        /**
         * 系统垃圾回收
         */
        System.gc();
    }

    /**
     * Handles a received message in the background
     *
     * @param message XMPP message
     */
    public final void handleMessage(Message message) {
        // Parsing, storage and notification run on TaskExecutor, off the packet listener's thread.
        TaskExecutor.execute(new MessageNotifier(this, message));
    }
}
