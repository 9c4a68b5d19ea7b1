/*
 * Shows whether the phone can reach a device over MQTT and, once the device answers, opens the
 * remote control screen. When the "flag" argument is true, it fetches the user's device info from
 * the server. If the server marks the device as MQTT-linked, it connects through the shared
 * MqttClient and starts a 10 s FAILURE timeout on the handler. onConnected cancels the timeout,
 * subscribes to the device's reply topic and sends a create-connection request. The encrypted
 * reply comes back through onMessageReceived, which stores the hardware key and opens
 * RemoteControlFragment, while each failure path calls showUI(false), whose reconnect button
 * restarts the sequence.
 */
package com.ixrotro.sport.module.device.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentDeviceMqttConnBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.remote_control.RemoteControlFragment;
import com.ixrotro.sport.mqtt.Connection;
import com.ixrotro.sport.mqtt.Constant;
import com.ixrotro.sport.mqtt.MqttClient;
import com.ixrotro.sport.mqtt.ReceivedMessage;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.RSAUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Passed to MqttClient.connect as the listener, so connection events and incoming messages for
 * this device arrive in the callbacks below.
 */
public class DeviceMqttConnFragment extends BaseHomeTabFragment implements Connection.IReceivedMessageListener {

    // RSA key used to decrypt messages received from the device
    private static final String SHD_PRIVATE_KEY = "MIGfMA0GCSaUREa1CXWOQHWUN4MCJLJHnUFOqAJyKc3e1vrnOFdLYMksVAc0LnyL7mSFcxENLc2dUayJhDoqepeiMeyeIh318Z0hh+LYa/Zui3qWmI9SjDqOooMRYA5WUl5ujJZ5LkBzRN5EV/PrYhLlKrbzbVi7Hs5QFa6c0aiwW4cZYIurutOha3kMu6whrkvMxGft7SNpepqgTPIIHOEL";

    /**
     * Read from the "flag" argument in onCreateView; when false, the screen starts in the failed
     * state and no device info is fetched until reconnect is tapped.
     */
    private Boolean              flag          = true;
    /**
     * Message code for the connect timeout; onConnected removes it, and onDestroy clears it with
     * everything else.
     */
    static final int FAILURE = 1;
    private FragmentDeviceMqttConnBinding mBinding;
    private TitleBarDisplay               mTitleDisplay;
    /**
     * Set from the server reply in initData and null until then; while it is null, showUI hides
     * the device info panel and a reconnect tap fetches it again.
     */
    private UserDeviceInfoBean            userDeviceInfoBean;
    /**
     * Created in onLazyInitView and set to null in onDestroy; connectMqtt does nothing while it is
     * null, so no timeout is started for a destroyed fragment.
     */
    private Handler                       handler;

    /**
     * A null flag leaves the fragment without arguments; a non-null one is stored under "flag" for
     * onCreateView to read.
     */
    public static DeviceMqttConnFragment newInstance(Boolean flag) {
        DeviceMqttConnFragment fragment = new DeviceMqttConnFragment();
        if(flag != null){
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag",flag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mTitleDisplay = new TitleBarDisplay();
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true); // 不显示title下的线
        mTitleDisplay.setShowTvTitle(true);
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding binding) {
        binding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // Reconnect taps are handled by this fragment's onClick.
        mBinding.tvReconn.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_mqtt_conn, null, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // When flag is true, the first state shown depends only on network reachability; the real
        // result comes later from initData and the MQTT callbacks.
        flag = (Boolean)getArguments().get("flag");
        if(flag){
            if(NetWorkUtils.isConnected()) {
                showUI(true);
            }else {
                showUI(false);
            }
        }else {
            showUI(false);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Device info is fetched only when the flag argument was true; the handler below is
        // created in both cases, so a later reconnect can start its timeout.
        if(flag){
            initData();
        }
       handler = new Handler(){
           @Override
           public void handleMessage(Message msg) {
               super.handleMessage(msg);
               // The timeout fired before onConnected, so the screen shows failure and closes any
               // progress dialog left by a reconnect tap.
               if(msg.what == FAILURE){
                 showUI(false);
                 dismissProgressDialog();
               }
           }
       };
    }

    private void initData() {
           // The server call returns the device's MQTT link status; the progress dialog is
           // dismissed on every outcome, success or error.
           UserAccess.getDeviceInfoByMid().subscribe(new ApiSubscribe<UserDeviceInfoBean>() {
               @Override
               public void onNext(UserDeviceInfoBean bean) {
                   super.onNext(bean);
                   userDeviceInfoBean = bean;
                   JsonUtil.toJson(userDeviceInfoBean);
                   if(userDeviceInfoBean != null) {
                       if(userDeviceInfoBean.isLinkMqtt()) {  //是否连接Mqtt
                           // Shows success right away; connectMqtt's timeout or onConnectError
                           // switches it back to failure.
                           showUI(true);
                           //连接mqtt
                           connectMqtt();
                       }else {
                           showUI(false);  //服务器返回 未连接 直接失败
                       }
                   }else {
                       showUI(false);
                   }
                   dismissProgressDialog();
               }

               @Override
               public void onError(Throwable e) {
                   super.onError(e);
                   showUI(false);
                   dismissProgressDialog();
               }
           });

    }

    private void connectMqtt(){
        // Posts FAILURE 10 s after starting the connect. onConnected and onDestroy remove it.
        if(handler == null) return;
        // Connects first, then starts the timeout: if onConnected has not run within 10000 ms,
        // FAILURE reaches handleMessage and the screen shows failure.
        MqttClient.getInstance().connect(userDeviceInfoBean.getDevice_id(),this);
        handler.sendEmptyMessageDelayed(FAILURE,10000);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler != null){
            // A null token clears every pending message, including a pending FAILURE, before the
            // handler is dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void showUI(boolean isSuccend){
        if(isSuccend) {
            mBinding.tvReconn.setVisibility(View.GONE);
            mBinding.tvNotice.setText(getString(R.string.mqtt_device_conn));
            mBinding.ivMqttDevice.setImageResource(R.drawable.ic_mqtt_conn);
        }else {
            mBinding.tvReconn.setVisibility(View.VISIBLE);
            mBinding.tvNotice.setText(getString(R.string.mqtt_device_conn_failure));
            mBinding.ivMqttDevice.setImageResource(R.drawable.ic_mqtt_conn_failure);
        }
        // The device panel shows whenever the bean has a device id or a service number, whichever
        // state was passed in.
        if(userDeviceInfoBean != null && (!TextUtils.isEmpty(userDeviceInfoBean.getDevice_id()) || !TextUtils.isEmpty(userDeviceInfoBean.getService_no()))) {
            mBinding.llDeviceInfo.setVisibility(View.VISIBLE);
            mBinding.tvDeviceId.setText(ResUtils.fmtStringFromRes(R.string.device_id, userDeviceInfoBean.getDevice_id()));
            mBinding.tvServiceId.setText(ResUtils.fmtStringFromRes(R.string.device_service_id, userDeviceInfoBean.getService_no()));
        }else {
            mBinding.llDeviceInfo.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reconn:
                // Shows the connecting state at once; the fetch or connect that follows either
                // keeps it or reverts it to failure.
                showProgreessDialog();
                showUI(true);
                // With no bean yet, or one the server marked as not linked, device info is
                // requested again; otherwise the known device is reconnected directly.
                if(userDeviceInfoBean == null || !userDeviceInfoBean.isLinkMqtt()) {
                    initData();
                }else {
                    connectMqtt();
                }
                break;
        }
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onMessageReceived(ReceivedMessage message) {
        // Payload bytes are decoded with the platform default charset, and a plain "hello world"
        // payload is skipped before decryption.
        String res = new String(message.getMessage().getPayload());
        if(res.equals("hello world")) return;
        try {
            // The stored setting Constant.KEY_DEVICE_KEY, when present, replaces the key.
            String decryptPrivateKey = RSAUtil.decrypt(Constant.getDeviceKey(SHD_PRIVATE_KEY),res);
            // The decrypted text must be a JSON object with an "operation" string and a "data"
            // object; a decrypt or parse failure, or a missing data object, ends in the catch
            // below, where it is only printed.
            JSONObject jsonObject = new JSONObject(decryptPrivateKey);
            String operation = jsonObject.optString("operation");
            JSONObject jsonObjectData = jsonObject.optJSONObject("data");
            // Acts only on a create-connection reply with a non-empty hardwarekey, and only while
            // MqttClient has no hard key stored, so a repeated reply neither overwrites the key
            // nor opens a second remote control screen.
            if(operation.equals(Constant.Operation.CREATE_CONNECTION.name()) && !TextUtils.isEmpty(jsonObjectData.optString("hardwarekey"))) {
                //创建连接回调
                if(TextUtils.isEmpty(MqttClient.getInstance().getHardKey())) {
                    MqttClient.getInstance().setHardKey(jsonObjectData.optString("hardwarekey"));
                    LogUtils.d("mqtt创建连接返回的hardkey已保存");
                    ToastUtils.getInstance().showShortToast("连接成功",ToastType.Success);
                    // Replaces this fragment with the remote control screen for the same device
                    // info.
                    startWithPop(RemoteControlFragment.newInstance(userDeviceInfoBean));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The raw payload is logged for every message that gets past the "hello world" check,
        // including those that fail to decrypt or are ignored.
        LogUtils.d("mqtt接受消息加密=="+new String(message.getMessage().getPayload()));
    }

    @Override
    public void onConnected() {
        dismissProgressDialog();
        if(handler != null){
            // Cancels the pending timeout so that a successful connection is not later shown as a
            // failure.
            handler.removeMessages(FAILURE);
        }
        // Subscribes to the device's reply topic before publishing the request, so the
        // create-connection answer reaches onMessageReceived.
        MqttClient.getInstance().subscribe(Constant.topic_toApp + userDeviceInfoBean.getDevice_id());
        MqttClient.getInstance().publishCreateConnection();
    }

    @Override
    public void onConnectError() {  //连接设备失败
        showUI(false);
        dismissProgressDialog();
    }
}
