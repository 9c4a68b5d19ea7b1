package com.ixrotro.sport.mqtt;

import android.net.Uri;
import android.text.TextUtils;

import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.utils.DongDongSpUtils;

/**
 * Topics, operation names and the broker setting of the MQTT remote control. A device listens on
 * topic_toHardware + its id and answers on topic_toApp + its id.
 */
public class Constant {

    /** 硬件回复app的topic前缀，后接设备id */
    public static final String topic_toApp = "toApp/";
    /** app发给硬件的topic前缀，后接设备id */
    public static final String topic_toHardware = "toHardware/";

    /**
     * The device being controlled. MqttClient.connect sets it, so it is null before the first
     * connect.
     */
    public static String DEVICE_ID;

    /**
     * Stored setting (DongDongSpUtils) holding the broker URI, e.g. "tcp://127.0.0.1:1883". Without
     * it the broker is taken to be on the API host (ApiConfig.HOST) at MQTT_PORT.
     */
    public static final String KEY_MQTT_HOST = "MqttHost";
    public static final int MQTT_PORT = 1883;

    /**
     * Stored setting (DongDongSpUtils) holding the Base64 RSA public key of the device's replies.
     * Without it the key given in the code is used.
     */
    public static final String KEY_DEVICE_KEY = "MqttDeviceKey";

    /**
     * Operation names, sent and compared through name(). The lower-case ones are the names the
     * device uses in its replies.
     */
    public enum Operation {
        CREATE_CONNECTION,  //创建连接，硬件返回hardwarekey
        GET_DEV_STATUS,     //获取设备状态，硬件以base_info回复
        base_info,          //设备状态
        SET_PAUSE_PLAY,     //暂停/播放
        CHANGE_PROGRAM,     //切换节目
        PLAY_CHANNEL,       //播放频道
        SET_VOLUME,         //设置音量
        voice_insertion,    //语音插播
        microphone          //麦克风
    }

    public static String getBrokerUri() {
        String host = Uri.parse(ApiConfig.HOST).getHost();
        return DongDongSpUtils.getInstance().getString(KEY_MQTT_HOST, "tcp://" + host + ":" + MQTT_PORT);
    }

    /**
     * The device's public key: the stored setting when there is one, else codeKey.
     */
    public static String getDeviceKey(String codeKey) {
        String key = DongDongSpUtils.getInstance().getString(KEY_DEVICE_KEY, null);
        return TextUtils.isEmpty(key) ? codeKey : key;
    }
}
