/*
 * Lets the phone act as a remote control for a hardware player over MQTT, redrawing its controls
 * from device status messages. On lazy init it requests the device's channel list, then either
 * attaches itself as the message listener on an open MQTT connection and asks for the device
 * status, or opens a connection first. Incoming payloads are RSA-decrypted and handed to the view
 * model. The public update and start methods redraw from a DevStatus, fetch program or plan
 * details when ids change, and store the new status last. A static flag set by each decrypted
 * message and a Timer armed by a Boolean EventBus event form a 20-second watchdog; if it fires, a
 * Handler closes the channel popup and navigates back.
 */
package com.ixrotro.sport.module.remote_control;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentRemoteControlBinding;
import com.ixrotro.sport.dialog.PopupDeviceChannelList;
import com.ixrotro.sport.dialog.Popup_CollectProgramToFolder;
import com.ixrotro.sport.dialog.Popup_ShareProgramOperating;
import com.ixrotro.sport.message.ResumePlayMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.device.fragment.DeviceMqttConnFragment;
import com.ixrotro.sport.module.device.fragment.DeviceVolumeFragment;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.mqtt.Connection;
import com.ixrotro.sport.mqtt.Constant;
import com.ixrotro.sport.mqtt.MqttClient;
import com.ixrotro.sport.mqtt.ReceivedMessage;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SongBean;
import com.ralnozo.core.bean.program.SpotsItem;
import com.ralnozo.core.bean.remote_control.DevStatus;
import com.ralnozo.core.bean.remote_control.HardwareChannel;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.RSAUtil;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Connection.IReceivedMessageListener so that MqttClient can deliver decrypted-to-be
 * payloads and connection events to this fragment, both through addReceivedMessageListener(this)
 * and through connect(deviceId, this).
 */
public class RemoteControlFragment extends BaseHomeTabFragment implements Connection.IReceivedMessageListener {

    private static final String TAG = "RemoteControlFragment";
    /**
     * Read from the "bean" argument in onCreateView; its device id is used both for the channel
     * request and for opening the MQTT connection, so it must be set before onLazyInitView runs.
     */
    UserDeviceInfoBean userDeviceInfoBean;
    private FragmentRemoteControlBinding mBinding;
    private RemoteControlViewModel mRemoteControlViewModel;
    private boolean hint;
    /**
     * Program details from the most recent getProgramDetail response; null until the first one
     * arrives. Song names are looked up in it by tsid, and the share and collect popups are built
     * from it.
     */
    private ProgramDetailBean mProgramDetailBean;
    /**
     * First element of the last non-empty plan detail response; updateUiVoiceUI reuses it instead
     * of refetching while the timing plan id stays the same.
     */
    private PlanBean planBean;
    //当前的频道数据
    private HardwareChannel mCurrentHardwareChannel;

    /**
     * Created anew on every bottom-bar click and kept so that later status updates can move its
     * highlight and so that timeout, disconnect and closeDeviceChannelList can close it.
     */
    private PopupDeviceChannelList popupDeviceChannelList;
    /**
     * 20秒内未收到硬件回复就退出当前界面
     */
    private Timer timer;
    /**
     * 是否收到了硬件的回复
     */
    private static volatile boolean coonFlag;
    /**
     * Message code that the watchdog TimerTask sends to the handler; onDestroy removes pending
     * messages with this code.
     */
    private final  int ISFLAGSTE = 101;

    /**
     * The TimerTask runs on the Timer's own thread and cannot touch views, so it only sends a
     * message here; this Handler is bound to the looper of the thread that constructs the
     * fragment, where the toast and navigation then run.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the watchdog code is acted on; any other message is passed to the superclass
            // and otherwise ignored.
            if (msg.what == ISFLAGSTE) {
                Log.d(TAG, "handleMessage: 退出当前界面");
                // Any exception from closing the popup is printed and swallowed so that the toast
                // and the navigation below still happen.
                try {
                    if (popupDeviceChannelList != null) {
                        popupDeviceChannelList.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.getInstance().showShortToast("遥控失败，请检查手机的网络是否正常", ToastType.NetFailur);
                // Pops back to WebJsFragment without removing it, and only after that pop posts
                // the event that opens DeviceMqttConnFragment with false; stopMqtt opens the same
                // fragment with true instead.
                popTo(WebJsFragment.class, false, new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: 重新跳转到失败界面");
                        EventBus.getDefault().post(new StartBrotherEvent(DeviceMqttConnFragment.newInstance(false)));
                    }
                });
            }
        }
    };

    /**
     * onCreateView reads the bean back under the same "bean" key, so the fragment has to be
     * created through this factory; without arguments getArguments() returns null there.
     */
    public static RemoteControlFragment newInstance(UserDeviceInfoBean userDeviceInfoBean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", userDeviceInfoBean);
        RemoteControlFragment fragment = new RemoteControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hint) {
        super.onHiddenChanged(hint);
        this.hint = hint;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // When a media controller exists, local playback is paused and the global isMqttLinke flag
        // is set to true; onDestroy puts the flag back to false.
        if (PlayingUtil.getMediaControllerCompat(getActivity()) != null){
            BaseApplication.isMqttLinke = true;
            PlayingUtil.getMediaControllerCompat(getActivity()).getTransportControls().pause();
        }

        // Binding, device bean and view model are all created here because onLazyInitView uses
        // every one of them.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remote_control, container, false);
        userDeviceInfoBean = (UserDeviceInfoBean) getArguments().getSerializable("bean");
        mRemoteControlViewModel = new RemoteControlViewModel(this);
        return mBinding.getRoot();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //连接mqtt
        Log.d(TAG, "开始: ");
        // The channel list is requested before the MQTT branch, so it is fetched whether or not a
        // connection already exists.
        showProgreessDialog();
        mRemoteControlViewModel.getChannel(userDeviceInfoBean.getDevice_id());
        // With a live connection, the fragment subscribes and asks for status right away;
        // otherwise connect is given this fragment as listener and the status request is left to
        // onConnected, which calls connectedAction.
        if (MqttClient.getInstance().getConnection() != null && MqttClient.getInstance().getConnection().isConnected()) {
            //绑定回调
            MqttClient.getInstance().getConnection().addReceivedMessageListener(this);
            //首次进入遥控器需要获取状态信息
            mRemoteControlViewModel.publishGetDevStatus();
        } else {
            MqttClient.getInstance().connect(userDeviceInfoBean.getDevice_id(), this);
        }


        //对遥控器的控制状态
        mBinding.ivRmPlay.setOnClickListener(
                v -> {
                    // Clicks before the first status arrives are ignored. A pause_play of "1" is
                    // treated as playing, so the click sends pause; any other value sends play,
                    // matching the pause/play icons set in updatePlanUi and updateChannelUI.
                    if (mRemoteControlViewModel.getDevStatus() != null) {
                        if (mRemoteControlViewModel.getDevStatus().getPause_play().equals("1")) {
                            mRemoteControlViewModel.pauseAction();
                        }else {
                            mRemoteControlViewModel.playAction();
                        }
                    }

                }
        );

        // Same toggle for the play button on the overlay layer used by the plan, voice and mic
        // modes.
        mBinding.ivRmPopPlay.setOnClickListener(
                v -> {
                    if (mRemoteControlViewModel.getDevStatus() != null) {
                        if (mRemoteControlViewModel.getDevStatus().getPause_play().equals("1")) {
                            mRemoteControlViewModel.pauseAction();
                        }else {
                            mRemoteControlViewModel.playAction();
                        }
                    }

                }
        );

        // Next is sent without checking for a status, unlike the play toggle.
        mBinding.ivRmNext.setOnClickListener(v -> mRemoteControlViewModel.nextAction());
        mBinding.ivRmPopNext.setOnClickListener(v -> mRemoteControlViewModel.nextAction());

        //打开频道列表
        mBinding.flBottom.setOnClickListener(v -> {
            // The list is cast to ArrayList for the popup constructor, so getHardwareChannels must
            // return an ArrayList; a null list leaves the click without effect.
            ArrayList<HardwareChannel> hardChannelList = (ArrayList<HardwareChannel>) mRemoteControlViewModel.getHardwareChannels();
            if (hardChannelList == null)
                return;
            popupDeviceChannelList = new PopupDeviceChannelList(_mActivity, hardChannelList);
            popupDeviceChannelList.show();

            // The popup takes a zero-based position while sort_order starts at 1, so channel 3 is
            // highlighted at position 2; -1 is passed when no current channel is known.
            if (mCurrentHardwareChannel != null) {
                popupDeviceChannelList.notifyPlay(mCurrentHardwareChannel.getSort_order() - 1);
            } else {
                popupDeviceChannelList.notifyPlay(-1);
            }


        });

        // Both values are parsed with Integer.valueOf. This requires volume and max_volume to be
        // numeric strings. Before any status arrives, the click does nothing.
        mBinding.ivRmVolume.setOnClickListener(v -> { if (mRemoteControlViewModel.getDevStatus() != null) EventBus.getDefault().post(new StartBrotherEvent(DeviceVolumeFragment.newInstance(Integer.valueOf(mRemoteControlViewModel.getDevStatus().getVolume()), Integer.valueOf(mRemoteControlViewModel.getDevStatus().getMax_volume())))); });
        mBinding.ivRmPopVolume.setOnClickListener(v -> { if (mRemoteControlViewModel.getDevStatus() != null) EventBus.getDefault().post(new StartBrotherEvent(DeviceVolumeFragment.newInstance(Integer.valueOf(mRemoteControlViewModel.getDevStatus().getVolume()), Integer.valueOf(mRemoteControlViewModel.getDevStatus().getMax_volume())))); });

        //退出遥控的提示
        mBinding.ivExit.setOnClickListener(v -> {
            // Confirming posts ResumePlayMsg, pops this fragment, logs quit_remote_control and
            // clears the hard key; cancelling does nothing. onBackPressedSupport shows the same
            // dialog with the same steps.
            LavaDialog.getInstance().setActivity(_mActivity).setTitle("提示").setMessage("您确定退出遥控器吗？").setOkText("确定").setCancelText("取消").setPositiveButton((dialog, which) -> {
                EventBus.getDefault().post(new ResumePlayMsg());
                pop();
                MqttClient.getInstance().uploadActionLog("", "quit_remote_control");
                MqttClient.getInstance().setHardKey(null);  //退出遥控器后，要将遥控器的标记置为空
            }).setNegativeButton((dialog, which) -> {
            }).show();
        });

        //分享歌单
        mBinding.ivShare.setOnClickListener(v -> {
            // Share and collect are refused with a network-failure toast when the phone has no
            // connection, before any popup is built.
            if (!NetWorkUtils.isConnected()){
                ToastUtils.getInstance().showShortToast("遥控失败，请检查手机的网络是否正常", ToastType.NetFailur);
                return;
            }
            showShareProgramPop();
        });

        mBinding.ivPopShare.setOnClickListener(v -> {
            if (!NetWorkUtils.isConnected()){
                ToastUtils.getInstance().showShortToast("遥控失败，请检查手机的网络是否正常", ToastType.NetFailur);
                return;
            }
            showShareProgramPop();
        });

        //收藏歌单
        mBinding.ivCollect.setOnClickListener(v -> {
            if (!NetWorkUtils.isConnected()){
                ToastUtils.getInstance().showShortToast("遥控失败，请检查手机的网络是否正常", ToastType.NetFailur);
                return;
            }
            showCollectProgramPop();
        });

        //遥控器顶部提示
        mBinding.iconRmClose.setOnClickListener(v -> mBinding.flTop.setVisibility(View.GONE));
        // The close icon hides the whole top bar holding this hint; nothing in this class shows it
        // again.
        mBinding.tvRmTop.setText("您的操作将会直接影响硬件的播放");

    }

    /**
     * 收藏歌单弹窗
     */
    Popup_CollectProgramToFolder popCollectToFolder;

    /**
     * Built from whatever program details were last fetched; a new popup object replaces the
     * previous one on each call.
     */
    private void showCollectProgramPop() {
        popCollectToFolder = new Popup_CollectProgramToFolder(_mActivity, mProgramDetailBean);
        popCollectToFolder.showAsDropDown();
    }

    //按收藏状态来设置图标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stateCollectprogramPop(ProgramDetailBean mCollectProgram) {
        // Runs on the main thread for every ProgramDetailBean posted on the EventBus and sets the
        // collect icon from isCollect, independently of which program the remote currently shows.
        mBinding.ivCollect.setImageResource(mCollectProgram.isCollect() ? R.drawable.icon_rm_collect_select : R.drawable.icon_rm_collect_normal);
    }

    /**
     * 点击后20秒内未收到硬件回复就退出当前界面
     *
     * @param m
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delayed(Boolean m) {
        try {
            // Any Boolean posted on the EventBus arms the watchdog; its value is ignored. The flag
            // is cleared first, so only a message decrypted after this moment counts as a reply.
            coonFlag = false;
            Log.d(TAG, "delayed: coonFlag = "+coonFlag);
            // Cancelling the previous Timer keeps a single pending check: two clicks 5 s apart
            // leave one deadline, 20 s after the second click.
            if (timer != null) {
                Log.d(TAG, "delayed: ");
                timer.purge();
                timer.cancel();    // 取消定时任务
                timer = null;
            }
            timer = new Timer();
            // Example: a click at 0 s and a decrypted reply at 3 s set the flag to true, and the
            // task at 20 s does nothing; with no reply, the task sends ISFLAGSTE and the handler
            // leaves the screen. The flag is static, so a reply seen by any instance satisfies the
            // check.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!coonFlag) {
                        Log.d(TAG, "run:点击后10s内未响应，要执行返回上一界面 coonFlag = "+coonFlag);
                        handler.sendEmptyMessage(ISFLAGSTE);
                    }
                }
            }, 20000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Popup_ShareProgramOperating popShareProgram;

    private void showShareProgramPop() {
        try {
            // Sharing needs program details; before the first getProgramDetail response it only
            // shows a failure toast.
            if (mProgramDetailBean == null) {
                ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn);
                return;
            }
            popShareProgram = new Popup_ShareProgramOperating(_mActivity, mProgramDetailBean);
            DevStatus devStatus = mRemoteControlViewModel.getDevStatus();
            // When the device status is known, the first song whose tsid matches the device's
            // current tsid is wrapped in a Music with that tsid and name, so the share popup also
            // knows the song now playing; with no match no song is set.
            if (devStatus != null) {
                for (SongBean m : mProgramDetailBean.getList()) {
                    if (m.getTsid().equals(devStatus.getTsid())) {
                        Music mm = new Music();
                        mm.setTSID(m.getTsid());
                        mm.setName(m.getSong_name());
                        popShareProgram.setMusicTsid(mm);//设置设备当前播放的歌曲
                        break;
                    }
                }
            }
            popShareProgram.showAsDropDown();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //Mqtt消息回调
    @Override
    public void onMessageReceived(ReceivedMessage message) {
        try {
            // The payload is decoded with the platform's default charset. An exact "hello world"
            // payload is dropped before decryption and does not count as a device reply for the
            // watchdog.
            String msg = new String(message.getMessage().getPayload());
            Log.d(TAG, "onMessageReceived:  msg = " + msg);
            if (msg.equals("hello world"))
                return;
            Log.d(TAG, "onMessageReceived: 开始解密");
            //解密硬件传过来的数据
            String json = RSAUtil.decrypt(Constant.getDeviceKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDiUa8r3gwqWYsFGXdeOCj3EvfC8xFTgzABXv2sAmbIzOdlifaiKdntWp738P2yf+ALk/Dnz7kSlJ8FiNnCdpRYFB0UJi7oqSV6VtWcKS0XR/IbWaUqOghzyCu5Xz6TEr3i9rqiM0wLZTggrmQjh8gHk5fxjreZnQma5BRblvzxPQIDAQAB"), msg);
            // The flag is set only after decryption succeeds; a payload that fails to decrypt
            // throws into the catch below, leaves the flag false and lets a pending watchdog fire.
            Log.d(TAG, "onMessageReceived: 解密结束");
            Log.d(TAG, "onMessageReceived:  json = " + json);
            coonFlag = true;
            // The view model parses the decrypted JSON; exceptions from parsing are swallowed by
            // the same catch.
            mRemoteControlViewModel.parseResponseMsg(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected() {
        Log.d(TAG, "onConnected: ");
        // After a fresh connection, connectedAction does the follow-up work that the
        // already-connected branch of onLazyInitView does inline.
        mRemoteControlViewModel.connectedAction();
    }

    @Override
    public void onConnectError() {
        Log.d(TAG, "onConnectError: ");
    }

    @Override
    public void onConnectionLost() {
        // Losing the connection only removes the progress dialog shown in onLazyInitView; no
        // reconnect or navigation happens here.
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MQTT teardown and the reset of isMqttLinke happen on destroy, not when the fragment is
        // hidden.
        MqttClient.getInstance().onDestroy();
        BaseApplication.isMqttLinke = false;
        // The timer is cancelled and pending ISFLAGSTE messages removed so that a watchdog cannot
        // toast or navigate after the fragment is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(ISFLAGSTE);
    }


    /**
     * Redraws the plan overlay. Each branch compares the incoming status with the one the view
     * model still holds, so setDevStatus must stay at the end; moved earlier, every comparison
     * would see the new status and no fetch would happen.
     */
    public void updatePlanUi(DevStatus m) {

        if (m.getPause_play().equals("1")) {
            mBinding.ivRmPopPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_pause_enable));
        } else {
            mBinding.ivRmPopPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_play_enable));
        }

        // Plan details are fetched only for the first status or when the timing plan id changes;
        // the first plan in a non-empty response fills the subtitle fields.
        if (mRemoteControlViewModel.getDevStatus() == null || (!m.getTiming_plan_id().equals(mRemoteControlViewModel.getDevStatus().getTiming_plan_id()))) {
            ProgramAccess.getPlayPlanDetail(m.getTiming_plan_id()).subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
                @Override
                public void onNext(ArrayList<PlanBean> planBeans) {
                    super.onNext(planBeans);
                    if (!ListUtils.isEmpty(planBeans)) {
                        Log.d(TAG, "onNext: 定时播放");
                        planBean = planBeans.get(0);
                        mBinding.tvPopSubtitle.setText(planBean.getName());
                        // Example: begin "08:00", end "12:00" and a program_count of 5 give "08:00
                        // - 12:00     5期歌单".
                        mBinding.tvPopSubtitleHint.setText(String.format("%1$s - %2$s", planBean.getTimerange().getBegin(), planBean.getTimerange().getEnd()) + "     " + planBean.getProgram_count() + "期歌单");
                    }
                }
            });
        }


        // With the same program as before, only the song title is redrawn, and only when the tsid
        // changed, by searching the cached program details; no request is made.
        if (mRemoteControlViewModel.getDevStatus() != null && (m.getProgram_id().equals(mRemoteControlViewModel.getDevStatus().getProgram_id()))) {
            if (mRemoteControlViewModel.getDevStatus() == null || (!m.getTsid().equals(mRemoteControlViewModel.getDevStatus().getTsid()))) {
                if (mProgramDetailBean != null) {
                    for (SongBean songBean : mProgramDetailBean.getList()) {
                        if (songBean.getTsid().equals(m.getTsid())) {
                            Log.d(TAG, " 定时播放的歌曲名称" + songBean.getSong_name());
                            mBinding.tvPopMusicName.setText(songBean.getSong_name());
                            break;
                        }
                    }

                }
            }
        } else {
            // A new program id, or no stored status, triggers a detail request; its response
            // replaces the cached program details and sets the program and song names.
            ProgramAccess.getProgramDetail(m.getProgram_id()).subscribe(new ApiSubscribe<ProgramDetailBean>() {
                @Override
                public void onNext(ProgramDetailBean programDetailBean) {
                    super.onNext(programDetailBean);
                    mProgramDetailBean = programDetailBean;
                    mBinding.tvPopProgramName.setText(mProgramDetailBean.getProgram_name());
                    for (SongBean songBean : programDetailBean.getList()) {
                        if (songBean.getTsid().equals(m.getTsid())) {
                            Log.d(TAG, "onNext: 定时播放的歌曲名称" + songBean.getSong_name());
                            mBinding.tvPopMusicName.setText(songBean.getSong_name());
                            break;
                        }
                    }
                }
            });
        }
        mRemoteControlViewModel.setDevStatus(m);

    }

    public void updateUi(DevStatus m) {

    }

    //更新定时插播频道的状态
    public void updateUiVoiceUI(DevStatus m, String voiceName) {

         if (mRemoteControlViewModel.getDevStatus() != null && m.getTiming_plan_id().equals(mRemoteControlViewModel.getDevStatus().getTiming_plan_id())) {

            if (planBean  != null) {
                Log.d(TAG, "onNext: "+planBean.getName());
                mBinding.tvPopSubtitle2.setText( planBean.getName());

                List<SpotsItem> spotsItems = planBean.getSpots_list();

                if (!ListUtils.isEmpty(spotsItems)) {

                    // The loop does not stop at a match, so when several spots share the id the
                    // last one's name is shown.
                    for (int i = 0; i < spotsItems.size(); i++) {
                        if (spotsItems.get(i).getSpot_id().equals(voiceName)) {
                            mBinding.tvPopSubtitleHint2.setText(spotsItems.get(i).getName());
                        }
                    }
                }
            }


        } else {
             Log.d(TAG, "updateUiVoiceUI: 语音播放id = "+m.getTiming_plan_id());
             ProgramAccess.getPlayPlanDetail(m.getTiming_plan_id()).subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
                 @Override
                 public void onNext(ArrayList<PlanBean> planBeans) {
                     super.onNext(planBeans);
                     if (!ListUtils.isEmpty(planBeans)) {
                         planBean =planBeans.get(0);
                         Log.d(TAG, "onNext: "+planBean.getName());
                         mBinding.tvPopSubtitle2.setText( planBean.getName());

                         List<SpotsItem> spotsItems = planBean.getSpots_list();

                         if (!ListUtils.isEmpty(spotsItems)) {

                             for (int i = 0; i < spotsItems.size(); i++) {
                                 if (spotsItems.get(i).getSpot_id().equals(voiceName)) {
                                     mBinding.tvPopSubtitleHint2.setText(spotsItems.get(i).getName());
                                 }
                             }
                         }
                     }
                 }

                 // A failed plan fetch is only logged; the overlay keeps its previous texts while
                 // the status is still stored below.
                 @Override
                 public void onError(Throwable t) {
                     super.onError(t);
                     Log.d(TAG, "onError: 插播语音获取失败"+t.getMessage());
                 }
             });
        }

        mRemoteControlViewModel.setDevStatus(m);

    }

    //更新频道列表里面的UI
    public void updateChannelTvUI() {

        // Runs only in channel mode and with a loaded channel list. The channel whose sort_order,
        // written as text, equals the status channel_id becomes current; if none matches, the
        // previous current channel is kept.
        if (mRemoteControlViewModel.getDevStatus() != null && mRemoteControlViewModel.getDevStatus().isChannel() && !ListUtils.isEmpty(mRemoteControlViewModel.getHardwareChannels())) {
            for (HardwareChannel hardwareChannel : mRemoteControlViewModel.getHardwareChannels()) {
                if ((hardwareChannel.getSort_order() + "").equals(mRemoteControlViewModel.getDevStatus().getChannel_id())) {
                    mCurrentHardwareChannel = hardwareChannel;
                    break;
                }
            }

            if (mCurrentHardwareChannel != null) {
                // Channel numbers below 10 get a leading zero: sort_order 7 shows "07", 12 shows
                // "12".
                if (mCurrentHardwareChannel.getSort_order() < 10) {
                    mBinding.tvChannel.setText("0" + mCurrentHardwareChannel.getSort_order());
                    mBinding.tvRmChannelNumber.setText("0" + mCurrentHardwareChannel.getSort_order());
                } else {
                    mBinding.tvChannel.setText(mCurrentHardwareChannel.getSort_order() + "");
                    mBinding.tvRmChannelNumber.setText(mCurrentHardwareChannel.getSort_order() + "");
                }
                mBinding.tvRmChannelName.setText("频道/" + mCurrentHardwareChannel.getName());
                mBinding.tvProgramName.setText(mCurrentHardwareChannel.getName());
            }
        }
    }

    //	updateChannelUI 为刷新频道Ui
    public void updateChannelUI(DevStatus m) {


        // A status with an empty program_id is dropped entirely: nothing is redrawn and it is not
        // stored in the view model.
        if (m != null) {
            if (TextUtils.isEmpty(m.getProgram_id())) {
                return;
            }
        }

        Log.d(TAG, "updateChannelUI:      UI刷新之前");

        // The channel lookup runs only for the first status or a changed channel_id, and only once
        // channels are loaded; the current channel is reset first so that a failed match leaves it
        // null.
        if (mRemoteControlViewModel.getDevStatus() == null || (!m.getChannel_id().equals(mRemoteControlViewModel.getDevStatus().getChannel_id()))) {
            if (!ListUtils.isEmpty(mRemoteControlViewModel.getHardwareChannels())) {
                mCurrentHardwareChannel = null;
                for (HardwareChannel hardwareChannel : mRemoteControlViewModel.getHardwareChannels()) {
                    if ((hardwareChannel.getSort_order() + "").equals(m.getChannel_id())) {//频道id相同
                        mCurrentHardwareChannel = hardwareChannel;
                        break;
                    }
                }


                if (mCurrentHardwareChannel != null) {
                    int mcurrentPlanId = mCurrentHardwareChannel.getSort_order();

                    Log.d(TAG, "updateChannelUI: base_info 开始给UI赋值");

                    if (mcurrentPlanId < 10) {
                        mBinding.tvChannel.setText("0" + mCurrentHardwareChannel.getSort_order());
                        mBinding.tvRmChannelNumber.setText("0" + mCurrentHardwareChannel.getSort_order());
                    } else {
                        mBinding.tvChannel.setText(mCurrentHardwareChannel.getSort_order() + "");
                        mBinding.tvRmChannelNumber.setText(mCurrentHardwareChannel.getSort_order() + "");
                    }
                    mBinding.tvRmChannelName.setText("频道/" + mCurrentHardwareChannel.getName());
                    mBinding.tvProgramName.setText(mCurrentHardwareChannel.getName());

                    if (popupDeviceChannelList != null) {
                        Log.d(TAG, "updateChannelUI: 刷新频道 " + mCurrentHardwareChannel.getSort_order());
                        //提示在该频道播放
                        popupDeviceChannelList.notifyPlay(mCurrentHardwareChannel.getSort_order() - 1);
                    }

                    // The cover image is loaded with the application context and falls back to the
                    // default background drawable.
                    ImageLoader.loadImageWithView(LavaApplication.getContext(), mCurrentHardwareChannel.getPicsrc(), mBinding.ivCover, R.drawable.default_bg_color);
                } else {
                    Log.d(TAG, "updateChannelUI: 刷新频道无内容");
                    if (popupDeviceChannelList != null) {
                        popupDeviceChannelList.notifyPlay(-1);
                    }
                    if (m != null) {
                        //赋值频道号
                        String channelId = m.getChannel_id();
                        // Without a matching channel, the raw channel_id is padded by string
                        // length instead: "5" shows "05", "15" stays "15".
                        if (channelId.length() < 2) {
                            mBinding.tvChannel.setText("0" + channelId);
                            mBinding.tvRmChannelNumber.setText("0" + channelId);
                        } else {
                            mBinding.tvChannel.setText(channelId + "");
                            mBinding.tvRmChannelNumber.setText(channelId + "");
                        }
                        mBinding.tvRmChannelName.setText("频道/" + "该频道暂无内容");
                    }
                }
            }
        }


        // A pause_play of "1" shows the pause icon on the main play button, as in updatePlanUi for
        // the overlay button.
        if (m.getPause_play().equals("1")) {
            mBinding.ivRmPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_pause_enable));
        } else {
            mBinding.ivRmPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_play_enable));
        }

        //赋值播放歌曲名
        if (mRemoteControlViewModel.getDevStatus() != null && (m.getProgram_id().equals(mRemoteControlViewModel.getDevStatus().getProgram_id()))) {
            if (mRemoteControlViewModel.getDevStatus() == null || (!m.getTsid().equals(mRemoteControlViewModel.getDevStatus().getTsid()))) {
                if (mProgramDetailBean != null) {
                    for (SongBean songBean : mProgramDetailBean.getList()) {
                        if (songBean.getTsid().equals(m.getTsid())) {
                            mBinding.tvMusicname.setText(songBean.getSong_name());
                            Log.d(TAG, "onNext: 不是网络获取歌曲数据" + songBean.getSong_name());
                            break;
                        }
                    }
                }
            }else {
                if (m.getProgram_id().equals("-1") && m != null){
                    try {
                        mBinding.tvProgramName.setText("无内容");
                        updateNoContent();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // A different program id that is neither empty nor "-1" is fetched; the response
            // replaces the cached details and also sets the collect icon from isCollect.
            if (!TextUtils.isEmpty(m.getProgram_id()) && !m.getProgram_id().equals("-1")){
                Log.d(TAG, "updateChannelUI:    开始网络获取频道数据");
                ProgramAccess.getProgramDetail(m.getProgram_id()).subscribe(new ApiSubscribe<ProgramDetailBean>() {
                    @Override
                    public void onNext(ProgramDetailBean programDetailBean) {
                        super.onNext(programDetailBean);
                        mProgramDetailBean = programDetailBean;
                        mBinding.tvProgramName.setText(mProgramDetailBean.getProgram_name());
                        mBinding.ivCollect.setImageResource(mProgramDetailBean.isCollect() ? R.drawable.icon_rm_collect_select : R.drawable.icon_rm_collect_normal);
                        for (SongBean songBean : programDetailBean.getList()) {
                            if (songBean.getTsid().equals(m.getTsid())) {
                                mBinding.tvMusicname.setText(songBean.getSong_name());
                                Log.d(TAG, "onNext: 网络获取歌曲数据" + songBean.getSong_name());
                                break;
                            }
                        }

                    }
                });
            }else if (m != null){
                //当program_id = -1 的时候是空内容
                try {
                    mBinding.tvProgramName.setText("无内容");
                    updateNoContent();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            }


        if (!m.getProgram_id().equals("-1")){
         //当program_id为-1的时候代表当前频道无内容，这个时候会有上一频道的音量id，这个时候遥控器的音量图标是不好用的
            updateVolume(m.getPause_play());
        }

        Log.d(TAG, "updateChannelUI:       UI刷新结束");
        // Stored last for the same reason as in updatePlanUi: every comparison above needs the
        // previous status.
        mRemoteControlViewModel.setDevStatus(m);

    }

    /**
     * @description: 启动频道播放成功后：
     */
    public void startPlayChannel() {
        mRemoteControlViewModel.getDevStatus();

        // Returning to channel playback hides the overlay and re-enables the channel-list bar that
        // the plan, voice and mic modes disable; the main play, next and volume buttons are left
        // as they were.
        mBinding.rlPopLayout.setVisibility(View.GONE);
        mBinding.flBottom.setEnabled(true);

    }

    /**
     * @description: 播放计划
     */
    public void startPlayPlan() {
        // Plan mode: the main controls are disabled while the overlay's play, next and volume stay
        // usable, and the channel list is locked.
        mBinding.rlPopLayout.setVisibility(View.VISIBLE);

        mBinding.ivRmPlay.setEnabled(false);
        mBinding.ivRmNext.setEnabled(false);
        mBinding.ivRmVolume.setEnabled(false);

        mBinding.tvPopTitle.setText("正在执行播放计划");
        mBinding.tvPopTitleHint.setText("为了保证您的播放计划顺利执行，在此过\n程中，您无法切换频道");

        mBinding.ivRmPopPlay.setEnabled(true);
        mBinding.ivRmPopNext.setEnabled(true);
        mBinding.ivRmPopVolume.setEnabled(true);
        mBinding.flBottom.setEnabled(false);

        //显示弹框
        mBinding.ivRmPopPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_play_enable));
        mBinding.ivRmPopNext.setBackground(getResources().getDrawable(R.drawable.icon_rm_next_enable));
        mBinding.ivRmPopVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_enable));

        // The plan fields are shown and the voice-insert fields hidden; startPlayVoice shows the
        // opposite set.
        mBinding.ivPopShare.setVisibility(View.VISIBLE);
        mBinding.tvPopSubtitle.setVisibility(View.VISIBLE);
        mBinding.tvPopSubtitleHint.setVisibility(View.VISIBLE);
        mBinding.tvPopMusicName.setVisibility(View.VISIBLE);
        mBinding.tvPopProgramName.setVisibility(View.VISIBLE);
        mBinding.tvPopSubtitle2.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitleHint2.setVisibility(View.INVISIBLE);
    }

    /**
     * @description: 播放语音成功后 startPlayVoice
     */
    public void startPlayVoice() {

        // Voice-insert mode leaves only the overlay volume button enabled; play and next get their
        // disabled icons.
        mBinding.rlPopLayout.setVisibility(View.VISIBLE);

        mBinding.ivRmPlay.setEnabled(false);
        mBinding.ivRmNext.setEnabled(false);
        mBinding.ivRmVolume.setEnabled(false);

        mBinding.tvPopTitle.setText("正在执行语音插播");
        mBinding.tvPopTitleHint.setText("为了保证您的播放插播顺利执行，在此过\n程中，您无法控制播放");

        mBinding.ivRmPopPlay.setEnabled(false);
        mBinding.ivRmPopNext.setEnabled(false);
        mBinding.ivRmPopVolume.setEnabled(true);
        mBinding.flBottom.setEnabled(false);

        //显示弹框
        mBinding.ivRmPopPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_play_disable));
        mBinding.ivRmPopNext.setBackground(getResources().getDrawable(R.drawable.icon_rm_next_disable));
        mBinding.ivRmPopVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_enable));

        mBinding.ivPopShare.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitle.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitleHint.setVisibility(View.INVISIBLE);
        mBinding.tvPopMusicName.setVisibility(View.INVISIBLE);
        mBinding.tvPopProgramName.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitle2.setVisibility(View.VISIBLE);
        mBinding.tvPopSubtitleHint2.setVisibility(View.VISIBLE);


    }

    /**
     * @description: 插播mic  startPlayMic
     */
    public void startPlayMic() {
        // Mic mode disables all controls on both layers and hides every overlay text, leaving only
        // the title and its hint.
        mBinding.rlPopLayout.setVisibility(View.VISIBLE);

        mBinding.ivRmPlay.setEnabled(false);
        mBinding.ivRmNext.setEnabled(false);
        mBinding.ivRmVolume.setEnabled(false);

        mBinding.tvPopTitle.setText("麦克风模式");
        mBinding.tvPopTitleHint.setText("硬件接入了麦克风，正在使用麦克风进行\n播放");

        mBinding.ivRmPopPlay.setEnabled(false);
        mBinding.ivRmPopNext.setEnabled(false);
        mBinding.ivRmPopVolume.setEnabled(false);
        mBinding.flBottom.setEnabled(false);

        //显示弹框
        mBinding.ivRmPopPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_play_disable));
        mBinding.ivRmPopNext.setBackground(getResources().getDrawable(R.drawable.icon_rm_next_disable));
        mBinding.ivRmPopVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_disable));

        mBinding.ivPopShare.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitle.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitleHint.setVisibility(View.INVISIBLE);
        mBinding.tvPopMusicName.setVisibility(View.INVISIBLE);
        mBinding.tvPopProgramName.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitle2.setVisibility(View.INVISIBLE);
        mBinding.tvPopSubtitleHint2.setVisibility(View.INVISIBLE);

    }

    /**
     * @description: 关闭麦克  stopMic
     */
    public void stopPlayMic() {
        // Only hides the overlay; the enabled states set in startPlayMic stay until another mode
        // or update method changes them.
        mBinding.rlPopLayout.setVisibility(View.GONE);
    }

    public void updateVolume(String volume) {
        // A value of "0" disables both volume buttons with the disabled icon; any other value
        // enables both.
        if (volume .equals("0")){
            mBinding.ivRmPopVolume.setEnabled(false);
            mBinding.ivRmVolume.setEnabled(false);
            mBinding.ivRmPopVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_disable));
            mBinding.ivRmVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_disable));
        }else {
            mBinding.ivRmPopVolume.setEnabled(true);
            mBinding.ivRmVolume.setEnabled(true);
            mBinding.ivRmPopVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_enable));
            mBinding.ivRmVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_enable));
        }
    }

    //当前的节目为无内容
    public void updateNoContent() {
        // No-content state: main play, next and volume are disabled with grey icons and the
        // collect and share buttons are removed from the layout; updateContent reverses each of
        // these steps.
        mBinding.ivRmPlay.setEnabled(false);
        mBinding.ivRmNext.setEnabled(false);
        mBinding.ivRmVolume.setEnabled(false);
        mBinding.ivRmPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_play_disable));
        mBinding.ivRmNext.setBackground(getResources().getDrawable(R.drawable.icon_rm_next_disable));
        mBinding.ivRmVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_disable));
        mBinding.ivCollect.setVisibility(View.GONE);
        mBinding.ivShare.setVisibility(View.GONE);
    }

    //当前的节目为正常内容
    public void updateContent() {
        mBinding.ivRmPlay.setEnabled(true);
        mBinding.ivRmNext.setEnabled(true);
        mBinding.ivRmVolume.setEnabled(true);
        mBinding.ivRmPlay.setBackground(getResources().getDrawable(R.drawable.icon_rm_play_enable));
        mBinding.ivRmNext.setBackground(getResources().getDrawable(R.drawable.icon_rm_next_enable));
        mBinding.ivRmVolume.setBackground(getResources().getDrawable(R.drawable.icon_rm_volume_enable));
        mBinding.ivCollect.setVisibility(View.VISIBLE);
        mBinding.ivShare.setVisibility(View.VISIBLE);
    }

    public void updatePauseOrPlay(boolean m) {
        // Needs a stored status, since isChannel is read from it. Channel mode redraws the main
        // play button, the other modes the overlay button; true shows the pause icon.
        if (mRemoteControlViewModel.getDevStatus().isChannel()){
            mBinding.ivRmPlay.setBackground(getResources().getDrawable(m?R.drawable.icon_rm_pause_enable:R.drawable.icon_rm_play_enable));
        }else {
            mBinding.ivRmPopPlay.setBackground(getResources().getDrawable(m?R.drawable.icon_rm_pause_enable:R.drawable.icon_rm_play_enable));
        }

    }

    //定时插播语音展示名称
    public void updateUiVoiceName(String name) {
        // Writes into the plan subtitle hint, not into the voice-insert hint that updateUiVoiceUI
        // fills.
        mBinding.tvPopSubtitleHint.setText(name);
    }
    /**
     * 有其它遥控器连接到硬件时，提示连接已断开
     */
    public void stopMqtt() {
        // Closes the channel popup first, then offers exit or reconnect. Both choices pop this
        // fragment and clear the hard key; only exit logs quit_remote_control, only reconnect
        // opens DeviceMqttConnFragment with true, and neither posts ResumePlayMsg.
        try {
            if (popupDeviceChannelList != null) {
                popupDeviceChannelList.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LavaDialog.getInstance()
                .setActivity(_mActivity)
                .setTitle("连接断开")
                .setMessage("\n您的连接已断开，检测到有其它遥控器\n连接到了硬件。")
                .setOkText("退出遥控器")
                .setCancelText("重新连接")
                .setPositiveButton((dialog, which) -> {
                    pop();
                    MqttClient.getInstance().uploadActionLog("","quit_remote_control");
                    MqttClient.getInstance().setHardKey(null);  //退出遥控器后，要将遥控器的标记置为空
                })
                .setNegativeButton((dialog, which) -> {
                    pop();
                    MqttClient.getInstance().setHardKey(null);  //退出遥控器后，要将遥控器的标记置为空
                    EventBus.getDefault().post(new StartBrotherEvent(DeviceMqttConnFragment.newInstance(true)));
                })
                .show();
    }

    /**
     * 关闭当前的频道列表
     */
    public void closeDeviceChannelList() {
        // Exceptions from close are printed and swallowed, as in the timeout handler.
        try {
            if (popupDeviceChannelList != null) {
                popupDeviceChannelList.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onBackPressedSupport() {

        // Back is always consumed by returning true; the fragment is left only through the confirm
        // button, which runs the same steps as the exit icon.
        LavaDialog.getInstance()
                .setActivity(_mActivity)
                .setTitle("提示")
                .setMessage("您确定退出遥控器吗？")
                .setOkText("确定")
                .setCancelText("取消")
                .setPositiveButton((dialog, which) -> {
                    EventBus.getDefault().post(new ResumePlayMsg());
                    pop();
                    MqttClient.getInstance().uploadActionLog("","quit_remote_control");
                    MqttClient.getInstance().setHardKey(null);  //退出遥控器后，要将遥控器的标记置为空
                })
                .setNegativeButton((dialog, which) -> {
                })
                .show();

        return true;
    }
}
