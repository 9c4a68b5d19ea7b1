/*
 * Lets the user step a device's volume between 0 and a maximum, and shows the level on a circular
 * bar. The starting level and the maximum come from the fragment arguments. Each plus or minus tap
 * checks the bound, locks both buttons, changes right_volume by one and publishes a SET_VOLUME
 * request over MQTT. The buttons unlock only when a RemoteControlVolumeMsg event arrives on the
 * main thread, and its volume then replaces the local value and redraws the bar.
 */
package com.ixrotro.sport.module.device.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentDeviceVolumeBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.message.RemoteControlVolumeMsg;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.mqtt.Constant;
import com.ixrotro.sport.mqtt.MqttClient;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.status.SinglerClickUntils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DeviceVolumeFragment extends BaseHomeTabFragment {
    public static final String              RIGHT_VOLUME_TYPE      = "right_volume_type";
    private             FragmentDeviceVolumeBinding        mBinding;
    private TitleBarDisplay mTitleDisplay;
    private UserDeviceInfoBean              userDeviceInfoBean;
    private Handler                         handler;
    /**
     * Upper bound for right_volume, taken from the "maxVol" argument; it is also the full-scale
     * value of the circle bar.
     */
    private int maxVolume;
    private volatile    int                 right_volume           = 1; //右耳音量



    /**
     * vol is the device's current level and maxVolume the upper bound; onCreate reads both back
     * from the arguments.
     */
    public static DeviceVolumeFragment newInstance(int vol ,int maxVolume) {
        Bundle bundle = new Bundle();
        bundle.putInt("vol", vol);
        bundle.putInt("maxVol", maxVolume);
        DeviceVolumeFragment fragment = new DeviceVolumeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing key reads as 0 through getInt's default.
        right_volume = getArguments().getInt("vol");
        maxVolume = getArguments().getInt("maxVol");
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
        binding.ivPlayBack.setOnClickListener(this);
        mBinding.tvVolumeComplete.setOnClickListener(this);
        mBinding.tvVolumePlus.setOnClickListener(this);
        mBinding.tvVolumeSubtract.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_volume, null, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getArguments();
        initData();
        mBinding.circleBar.setPercentData(right_volume, maxVolume,new DecelerateInterpolator());
    }

    private void initData() {
        mBinding.circleBar.setPercentData(right_volume,maxVolume,new DecelerateInterpolator());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
       synchronized (this){
           switch (v.getId()) {
               case R.id.tv_volume_plus:  //音量＋
                   Log.d("DeviceVolume", "tv_volume_plus: ");
                   if (SinglerClickUntils.singleDeviceClick()) {
                       // Upper bound check: with maxVolume 15 and right_volume 14, one tap steps
                       // to 15 and sends it, and the next tap only shows this warning.
                       if (right_volume >= maxVolume) {  //右耳音量已是最大值
                           ToastUtils.getInstance().showShortToast("硬件音量已是最大值，无法继续增加", ToastType.Warn);
                           return;
                       }
                       // Both buttons stay locked until onVolumeChanged receives the device's
                       // report, so only one SET_VOLUME request is outstanding at a time.
                       mBinding.tvVolumePlus.setClickable(false);
                       mBinding.tvVolumeSubtract.setClickable(false);
                       // The post-increment passes the old level, but setVolume sends the field,
                       // which already holds the new one; for example, 5 becomes 6 and "6" is
                       // sent.
                       setVolume(right_volume++);
                   }
                   break;
               case R.id.tv_volume_subtract:  //音量 -
                   if (SinglerClickUntils.singleDeviceClick()) {
                       // The lower bound is 0; at 0 a tap only warns and changes nothing.
                       if (right_volume <= 0) {  //右耳音量已是最小值
                           ToastUtils.getInstance().showShortToast("硬件音量已是最小值，无法继续减少", ToastType.Warn);
                           return;
                       }
                       mBinding.tvVolumePlus.setClickable(false);
                       mBinding.tvVolumeSubtract.setClickable(false);
                       setVolume(right_volume--);
                   }
                   break;
               case R.id.tv_volume_complete:
                   pop();
                   break;
           }
       }
    }

    /**
     * Builds a SET_VOLUME request whose data holds right_volume as a string, for example
     * {"volume":"6"}, and publishes it to the hardware. An empty generated request is not sent,
     * and JSON errors are only printed.
     */
    public void setVolume(int vol) {
        try {
            JSONObject baseData = new JSONObject();
            Log.d("RemoteControlFragment","setVolume: "+right_volume);
            baseData.put("volume",""+right_volume);
            String dataJson = MqttClient.generateRequestJson(Constant.Operation.SET_VOLUME.name(), baseData);
            if (!TextUtils.isEmpty(dataJson))
                MqttClient.getInstance().publish2Hardware(dataJson, Constant.Operation.SET_VOLUME.name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //如果接收到音量角标 则修改UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeChanged(RemoteControlVolumeMsg msg) {
        Log.d("RemoteControlFragment","绘制UI ");
        // A pause_play value of "0" in the report closes this screen instead of updating it,
        // leaving the buttons as they are.
        if("0".equals(msg.getPause_play())){
            pop();
            return;
        }
        // The device's reported level replaces the local one, so the next step starts from what
        // the hardware actually holds.
        right_volume = msg.getVolume();
        mBinding.circleBar.setPercentData(right_volume,maxVolume,new DecelerateInterpolator());
        mBinding.tvVolumeSubtract.setClickable(true);
        mBinding.tvVolumePlus.setClickable(true);
    }
}
