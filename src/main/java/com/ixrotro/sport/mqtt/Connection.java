/*
 * Wraps one Paho MqttAsyncClient and relays its events to registered listeners by posting them
 * onto the main looper. connect() starts an asynchronous connect, and success or failure,
 * including an exception thrown at once, reaches listeners as onConnected or onConnectError.
 * connectionLost and messageArrived arrive on Paho's thread and are re-posted the same way.
 * close() clears the listeners before it disconnects and closes the client. subscribe and publish
 * use QoS 1 and pass MqttException to the caller.
 */
package com.ixrotro.sport.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * One connection to the broker. Its listeners are called on the main thread: connected, connect
 * failed, connection lost, and each message that arrives.
 */
public class Connection implements MqttCallback {

    private static final String TAG = "MqttConnection";

    public interface IReceivedMessageListener {
        void onMessageReceived(ReceivedMessage message);

        void onConnected();

        void onConnectError();

        void onConnectionLost();
    }

    private final MqttAsyncClient client;
    /**
     * Copy-on-write lets the posted loops iterate while another thread adds listeners or clear()
     * runs; a loop that has already started keeps iterating its earlier snapshot.
     */
    private final List<IReceivedMessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Every listener call goes through this handler, so listeners run on the main thread in the
     * order the events were posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Connection(String serverUri) throws MqttException {
        // Each Connection gets a freshly generated client id; MemoryPersistence keeps in-flight
        // QoS 1 messages only in memory.
        client = new MqttAsyncClient(serverUri, MqttAsyncClient.generateClientId(), new MemoryPersistence());
        // The callback is registered before any connect, so no connectionLost or messageArrived
        // can come before it.
        client.setCallback(this);
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void addReceivedMessageListener(IReceivedMessageListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void connect() {
        MqttConnectOptions options = new MqttConnectOptions();
        // With a clean session the broker keeps no subscriptions from before, so topics must be
        // subscribed again after every connect.
        options.setCleanSession(true);
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(60);
        try {
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "connected: " + client.getServerURI());
                    // onSuccess runs on Paho's thread, hence the post.
                    mainHandler.post(() -> {
                        for (IReceivedMessageListener listener : listeners) {
                            listener.onConnected();
                        }
                    });
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.d(TAG, "connect failed: " + exception);
                    postConnectError();
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            // An immediate connect failure is reported exactly like an asynchronous one.
            postConnectError();
        }
    }

    private void postConnectError() {
        mainHandler.post(() -> {
            for (IReceivedMessageListener listener : listeners) {
                listener.onConnectError();
            }
        });
    }

    public void subscribe(String topic) throws MqttException {
        client.subscribe(topic, 1);
    }

    public void publish(String topic, String payload) throws MqttException {
        // QoS 1 (at least once) and not retained; getBytes uses the platform charset, UTF-8 on
        // Android.
        client.publish(topic, payload.getBytes(), 1, false);
    }

    /**
     * Disconnects (when connected or connecting) and frees the client; no listener is called after this.
     */
    public void close() {
        // Cleared first, so events posted from here on find no listener to call.
        listeners.clear();
        try {
            if (client.isConnected()) {
                // Waits up to 1000 ms for pending work to finish and up to 1000 ms for the
                // disconnect itself.
                client.disconnectForcibly(1000, 1000);
            }
            try {
                client.close();
            } catch (MqttException closeError) {
                // close() refuses while a connect is still pending. Only that reason is handled,
                // by forcing a disconnect and closing again; any other error is rethrown to the
                // outer catch.
                if (closeError.getReasonCode() != MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
                    throw closeError;
                }
                client.disconnectForcibly(1000, 1000);
                client.close();
            }
        } catch (MqttException e) {
            // Errors are printed and go no further than this method.
            e.printStackTrace();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        Log.d(TAG, "connectionLost: " + cause);
        mainHandler.post(() -> {
            for (IReceivedMessageListener listener : listeners) {
                listener.onConnectionLost();
            }
        });
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        Log.d(TAG, "messageArrived: " + topic);
        // Wrapped before posting, so the runnable carries this message.
        ReceivedMessage receivedMessage = new ReceivedMessage(message);
        mainHandler.post(() -> {
            for (IReceivedMessageListener listener : listeners) {
                listener.onMessageReceived(receivedMessage);
            }
        });
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
