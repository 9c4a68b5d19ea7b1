package com.ixrotro.sport.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's single MQTT client for the remote control. Requests go to
 * Constant.topic_toHardware + device id as JSON {operation, hardkey, msgid, data}; the device
 * answers on Constant.topic_toApp + device id and echoes the msgid.
 */
public class MqttClient {

    private static final String TAG = "MqttClient";

    /**
     * Seven characters: RemoteControlViewModel reads the rank from index 7 of a reply's msgid.
     */
    private static final String MSG_ID_PREFIX = "android";
    /** msgid of the create-connection handshake, whose reply is not logged */
    private static final String MSG_ID_HAND = "hand";
    private static final AtomicInteger sRank = new AtomicInteger();

    private Connection mConnection;
    /** 硬件在创建连接时返回的hardwarekey，之后的请求都带上它 */
    private volatile String hardKey;

    public static MqttClient getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final MqttClient INSTANCE = new MqttClient();
    }

    public Connection getConnection() {
        return mConnection;
    }

    public String getHardKey() {
        return hardKey;
    }

    public void setHardKey(String hardKey) {
        this.hardKey = hardKey;
    }

    /**
     * Connects anew to the broker of Constant.getBrokerUri() for the given device; an earlier
     * connection is closed first. The listener hears the outcome on the main thread.
     */
    public synchronized void connect(String deviceId, Connection.IReceivedMessageListener listener) {
        Constant.DEVICE_ID = deviceId;
        if (mConnection != null) {
            mConnection.close();
            mConnection = null;
        }
        try {
            mConnection = new Connection(Constant.getBrokerUri());
        } catch (MqttException | IllegalArgumentException e) {
            e.printStackTrace();
            listener.onConnectError();
            return;
        }
        mConnection.addReceivedMessageListener(listener);
        mConnection.connect();
    }

    public void subscribe(String topic) {
        try {
            if (mConnection != null && mConnection.isConnected()) {
                mConnection.subscribe(topic);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the device for a connection; it answers CREATE_CONNECTION with a new hardwarekey.
     */
    public void publishCreateConnection() {
        try {
            JSONObject request = new JSONObject();
            request.put("operation", Constant.Operation.CREATE_CONNECTION.name());
            request.put("hardkey", "");
            request.put("msgid", MSG_ID_HAND);
            request.put("data", new JSONObject());
            publish(request.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a request for the device, numbered with the next rank. Returns "" while no hard key
     * is held (no connection to the device yet) or when the JSON can't be built.
     */
    public static String generateRequestJson(String operation, JSONObject param) {
        String key = getInstance().getHardKey();
        if (TextUtils.isEmpty(key)) {
            Log.d(TAG, "generateRequestJson: no hardkey, " + operation + " not sent");
            return "";
        }
        try {
            JSONObject request = new JSONObject();
            request.put("operation", operation);
            request.put("hardkey", key);
            request.put("msgid", MSG_ID_PREFIX + sRank.incrementAndGet());
            request.put("data", param == null ? new JSONObject() : param);
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends a request to the device, starts the fragment's reply watchdog (EventBus Boolean) and
     * logs the request to the server.
     */
    public void publish2Hardware(String msg, String operation) {
        publish(msg);
        EventBus.getDefault().post(Boolean.TRUE);
        uploadActionLog(msg, operation);
    }

    private void publish(String msg) {
        try {
            if (mConnection != null && mConnection.isConnected()) {
                mConnection.publish(Constant.topic_toHardware + Constant.DEVICE_ID, msg);
            } else {
                Log.d(TAG, "publish: not connected, dropped " + msg);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a remote-control action (/common/Common/uploadActionLogByRemoter). A request keeps the
     * rank of its msgid, so the device's reply updates the same entry; anything else gets a new
     * rank.
     */
    public void uploadActionLog(String content, String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("remote_code", hardKey == null ? "" : hardKey);
        map.put("device_id", Constant.DEVICE_ID == null ? "" : Constant.DEVICE_ID);
        map.put("rank", rankOf(content));
        map.put("action", action);
        map.put("request_content", content);
        map.put("request_time", TimeUtils.milliseconds2String2(System.currentTimeMillis()));
        AppAccess.uploadActionLogByRemoter(map).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                Log.d(TAG, "uploadActionLog onNext: " + s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.d(TAG, "uploadActionLog onError: " + throwable.getMessage());
            }
        });
    }

    private static int rankOf(String content) {
        try {
            String msgid = new JSONObject(content).optString("msgid");
            if (msgid.startsWith(MSG_ID_PREFIX)) {
                return Integer.parseInt(msgid.substring(MSG_ID_PREFIX.length()));
            }
        } catch (JSONException | NumberFormatException e) {
            // not a request: a new rank below
        }
        return sRank.incrementAndGet();
    }

    /**
     * Closes the connection when the remote control is left. The hard key is kept; callers clear
     * it themselves.
     */
    public synchronized void onDestroy() {
        if (mConnection != null) {
            mConnection.close();
            mConnection = null;
        }
    }
}
