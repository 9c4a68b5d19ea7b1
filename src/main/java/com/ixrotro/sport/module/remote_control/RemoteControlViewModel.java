/*
 * Drives a remote-control screen over MQTT. It sends play, pause, next-program and status requests
 * to a paired hardware device, and turns the device's JSON replies into calls on the owning
 * RemoteControlFragment. The usual flow starts with connectedAction, whose CREATE_CONNECTION reply
 * stores the hardware key in MqttClient and then requests device status. The base_info reply then
 * picks the playback mode in parseBaseInfo. Replies carrying a different hardware key stop MQTT,
 * and replies with a numbered msgid are also logged to the server; getChannel separately fills
 * hardwareChannels over HTTP.
 */
package com.ixrotro.sport.module.remote_control;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.ixrotro.sport.message.RemoteControlVolumeMsg;
import com.ixrotro.sport.mqtt.Constant;
import com.ixrotro.sport.mqtt.MqttClient;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.remote_control.DevStatus;
import com.ralnozo.core.bean.remote_control.HardwareChannel;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class writes nothing in writeToParcel and declares no CREATOR field, so the lint check for
 * a missing CREATOR is suppressed.
 */
@SuppressLint("ParcelCreator")
public class RemoteControlViewModel extends BaseViewModel {

    private RemoteControlFragment remoteControlFragment;

    private List<HardwareChannel> hardwareChannels;

    /**
     * Last known device status. Within this class it is set only by parseBaseInfo, in the
     * voice-insertion case, and the pause/play and volume replies update it in place, so it must
     * be non-null before those replies arrive.
     */
    private DevStatus mDevStatus;

    public List<HardwareChannel> getHardwareChannels() {
        return hardwareChannels;
    }

    public void setHardwareChannels(List<HardwareChannel> hardwareChannels) {
        this.hardwareChannels = hardwareChannels;
    }

    public DevStatus getDevStatus() {
        return mDevStatus;
    }

    public void setDevStatus(DevStatus devStatus) {
        this.mDevStatus = devStatus;
    }

    public RemoteControlViewModel(RemoteControlFragment fragment) {
        this.remoteControlFragment = fragment;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Subscribing to the app-bound topic for this device comes before publishing the connection
     * request, so the device's reply on that topic is not missed.
     */
    public void connectedAction() {
        MqttClient.getInstance().subscribe(Constant.topic_toApp + Constant.DEVICE_ID);
        MqttClient.getInstance().publishCreateConnection();
    }

    /*Ⅷ.开始播放
    def pause_play，parms：
    ok:0：暂停 1：播放*/
    public void playAction() {
        // The request is published only when generateRequestJson returns a non-empty string, and
        // any exception, including JSONException from put, is printed and swallowed, so the caller
        // never sees a failure.
        try {
            JSONObject param = new JSONObject();
            param.put("ok", "1");
            String sendMsg = MqttClient.generateRequestJson(Constant.Operation.SET_PAUSE_PLAY.name(), param);
            if (!TextUtils.isEmpty(sendMsg)) {
                MqttClient.getInstance().publish2Hardware(sendMsg, Constant.Operation.SET_PAUSE_PLAY.name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*暂停播放
     * def pause_play，parms：
     * ok:0：暂停 1：播放*/
    public void pauseAction() {
        // Same request as playAction, with ok set to "0".
        try {
            JSONObject param = new JSONObject();
            param.put("ok", "0");
            String sendMsg = MqttClient.generateRequestJson(Constant.Operation.SET_PAUSE_PLAY.name(), param);
            if (!TextUtils.isEmpty(sendMsg)) {
                MqttClient.getInstance().publish2Hardware(sendMsg, Constant.Operation.SET_PAUSE_PLAY.name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*切换节目
     * def change_program*/
    public void nextAction() {
        try {
            JSONObject param = new JSONObject();
            String sendMsg = MqttClient.generateRequestJson(Constant.Operation.CHANGE_PROGRAM.name(), param);
            if (!TextUtils.isEmpty(sendMsg)) {
                MqttClient.getInstance().publish2Hardware(sendMsg, Constant.Operation.CHANGE_PROGRAM.name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*msg处理*/
    public void parseResponseMsg(String msg) {
        // Every reply first dismisses the progress dialog, even one that is then dropped for a
        // hardware-key mismatch.
        try {
            remoteControlFragment.dismissProgressDialog();
            LogUtils.d("mqtt--" + msg);
            JSONObject object = new JSONObject(msg);
            String operation = object.optString("operation");
            String hardkey = object.optString("hardkey");
            String msgid = object.optString("msgid");
            JSONObject data = object.optJSONObject("data");
            String hardwarekey = data.optString("hardwarekey");
            Log.d("RemoteControlFragment", "parseResponseMsg:   MqttClient.getInstance().getHardKey() = "+MqttClient.getInstance().getHardKey() + "            hardwarekey = " + hardwarekey);
            // Only when the stored key and the incoming key are both non-empty and differ is MQTT
            // stopped and the reply dropped. If either key is empty, as before the first
            // CREATE_CONNECTION reply, the message passes through.
            if (!TextUtils.isEmpty(MqttClient.getInstance().getHardKey()) && !hardwarekey.equals(MqttClient.getInstance().getHardKey()) && !TextUtils.isEmpty(hardwarekey)) {
                remoteControlFragment.stopMqtt();
                return;
            }

            // The rank is the integer parsed from msgid after its first seven characters. For
            // example, a msgid whose tail from index 7 is "15" logs rank 15. The server's answer
            // or error is only written to the log.
            if (!TextUtils.isEmpty(msgid) && !msgid.equals("hand")) {
                Map<String, Object> map = new HashMap<>();
                map.put("remote_code", hardkey);
                map.put("rank", Integer.valueOf(msgid.substring(7)));
                map.put("response_content", msg);
                map.put("response_time", TimeUtils.milliseconds2String2(System.currentTimeMillis()));
                AppAccess.modifyActionLogByRemoter(map).subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String baseBean) {
                        super.onNext(baseBean);
                        Log.d("RemoteControlFragment", "onNext: " + baseBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d("RemoteControlFragment", "onError: " + throwable.getMessage());
                    }
                });
            }


            // The key is stored, and status requested, only when the reply carries a non-empty
            // hardwarekey; the status reply then lands in the base_info branch.
            if (operation.equals(Constant.Operation.CREATE_CONNECTION.name())) {//创建连接
                if (!TextUtils.isEmpty(hardwarekey)) {
                    MqttClient.getInstance().setHardKey(data.optString("hardwarekey"));
                    LogUtils.d("mqtt创建连接返回的hardkey=" + MqttClient.getInstance().getHardKey());
                    publishGetDevStatus();
                }
            } else if (operation.equals(Constant.Operation.base_info.name())) { //app端发出获取遥控器状态
                // The parsed status goes to parseBaseInfo for mode handling first, and only then
                // to the fragment's general updateUi.
                DevStatus devStatus = DevStatus.parse(data);
                parseBaseInfo(devStatus);
                remoteControlFragment.updateUi(devStatus);
            } else if (operation.equals(Constant.Operation.SET_PAUSE_PLAY.name())) {//暂停播放
                // ok is "1" for playing and "0" for paused. The same string goes to updateVolume
                // and into mDevStatus.
                String ok = data.optString("ok");
                Log.d("RemoteControlFragment", "parseResponseMsg: " +"开始刷新UI");
                remoteControlFragment.updatePauseOrPlay(ok.equals("1"));
                remoteControlFragment.updateVolume(ok);
                Log.d("RemoteControlFragment", "parseResponseMsg: " +"结束刷新UI");
                mDevStatus.setPause_play(ok);
            } else if (operation.equals(Constant.Operation.voice_insertion.name())) {//遥控器插播
                String isVoice = data.optString("isvoice");

                Log.d("RemoteControlFragment", "VOICE_INSERTION: " + isVoice);
                // During voice insertion, a fresh DevStatus is built from the reply and forced to
                // playing before the UI shows it. When insertion ends, a full status request
                // refreshes the screen instead.
                if ("1".equals(isVoice)) { //正在插播
                    String voice_name = data.optString("voice_name");
                    Log.d("RemoteControlFragment", "parseResponseMsg: ==== " + voice_name);
                    DevStatus devStatus = DevStatus.parse(data);
                    devStatus.setPause_play("1");
                    remoteControlFragment.startPlayVoice();
                    remoteControlFragment.updateUiVoiceUI(devStatus, voice_name);
                    remoteControlFragment.closeDeviceChannelList();
                } else {
                    publishGetDevStatus();
                }
            } else if (operation.equals(Constant.Operation.microphone.name())) {//麦克风设置

                // Only "1" enters microphone playback. Any other value re-requests status, so the
                // UI follows the device's actual mode.
                if (data.optString("is_microphone").equals("1")) {//如果设置成功
                    remoteControlFragment.startPlayMic();
                    remoteControlFragment.closeDeviceChannelList();
                } else {
                    publishGetDevStatus();
                }
            } else if (operation.equals(Constant.Operation.SET_VOLUME.name())) {
                // volume must be an integer string, since Integer.valueOf turns it into the posted
                // RemoteControlVolumeMsg.
                String volume = data.optString("volume");//音量
                mDevStatus.setVolume(volume);
                EventBus.getDefault().post(new RemoteControlVolumeMsg(Integer.valueOf(volume)));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Modes are checked in priority order: microphone, then voice insertion, then plan, then
     * channel, and only the first match acts. In the voice case, this method only stores the
     * status. Whatever the mode, the volume and pause/play state are posted at the end, so
     * getVolume must hold an integer string.
     */
    private void parseBaseInfo(DevStatus devStatus) {
        Log.d("RemoteControlFragment", "parseBaseInfo:  ");
        remoteControlFragment.dismissProgressDialog();
        if (devStatus.isMic()) {//麦克风模式
            remoteControlFragment.startPlayMic();
        } else {//是否是插播状态
            if (devStatus.isVoice()){
                setDevStatus(devStatus);
            } else if (devStatus.isPlan()) {//是否是计划模式
                remoteControlFragment.startPlayPlan();
                remoteControlFragment.updatePlanUi(devStatus);
                remoteControlFragment.closeDeviceChannelList();
                remoteControlFragment.updateVolume(devStatus.getPause_play());
            } else if (devStatus.isChannel()) {//播放频道
                remoteControlFragment.updateContent();
                remoteControlFragment.startPlayChannel();
                remoteControlFragment.updateChannelUI(devStatus);
            }
        }
        EventBus.getDefault().post(new RemoteControlVolumeMsg(Integer.valueOf(devStatus.getVolume()), devStatus.getPause_play()));
    }

    /*Ⅰ.1	获取app端遥控器状态*/
    public void publishGetDevStatus() {
        // The status request takes no arguments, so null parameters are passed; nothing is sent if
        // request generation yields an empty string.
        String sendMsg = MqttClient.generateRequestJson(Constant.Operation.GET_DEV_STATUS.name(), null);
        if (!TextUtils.isEmpty(sendMsg)) {
            MqttClient.getInstance().publish2Hardware(sendMsg, Constant.Operation.GET_DEV_STATUS.name());
        }
    }

    /*获取知识库内容*/
    public void getChannel(String id) {
        // On success, the returned list replaces hardwareChannels before the fragment redraws its
        // channel list. No onError is overridden here, so failures are left to ApiSubscribe's own
        // handling.
        UserAccess.getKnobContent(id).subscribe(new ApiSubscribe<ArrayList<HardwareChannel>>() {
            @Override
            public void onNext(ArrayList<HardwareChannel> hardwareChannels) {
                super.onNext(hardwareChannels);
                setHardwareChannels(hardwareChannels);
                remoteControlFragment.updateChannelTvUI();
            }
        });
    }
}
