/*
 * Pairs the phone with a device in three shown steps: joining the device's own Wi-Fi hotspot,
 * opening a socket to it, and reading paged data from it, then opening SelectOutWifiActivity with
 * the scan results from WifiHelper. initData either finds the target BSSID already connected and
 * opens the socket at once, or asks WifiAdmin to join the hotspot and lets a broadcast receiver
 * wait for a CONNECTING and then a CONNECTED state. The socket work runs through mClientHandler,
 * which MinaCore is given along with the device address, and the pages are counted by a shared
 * index in Configuration. Boolean flags shared by the receiver, both handlers and a TimerCheckTask
 * poller decide when to advance; timeouts either close the socket client or also finish the
 * activity. onDestroy sets isCanceledPairing so late broadcasts and messages are ignored, and
 * drops pending work.
 */
package com.ixrotro.sport.module.device.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivityConnDeviceWifiBinding;
import com.ixrotro.sport.module.app.ImmerseViewModel;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.util.core.MinaCore;
import com.ixrotro.sport.util.wifi.O2obCommonValues;
import com.ixrotro.sport.util.wifi.TimerCheckTask;
import com.ixrotro.sport.util.wifi.WifiAdmin;
import com.ixrotro.sport.util.wifi.WifiHelper;
import com.ixrotro.sport.view.SpannerImageView;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ralnozo.core.bean.device.Configuration;
import com.ralnozo.core.bean.device.HardwareWifiConnectionBean;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连接 硬件目标wifi界面
 */
public class ConnDeviceWifiActivity extends LavaBaseActivity {
	/**
	 * Bundle key under which onCreate looks for a saved TitleBarDisplay; when none is found a
	 * fresh one is built.
	 */
	private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

	private String TAG = ConnDeviceWifiActivity.class.getSimpleName();
	private ActivityConnDeviceWifiBinding mBinding;
	private TitleBarDisplay mTitleDisplay;
	private BroadcastReceiver mReceiver;
	private IntentFilter mFilter;

	private WifiAdmin mWifiAdmin;

	/**硬件第一步icon，设备wifi*/
	private SpannerImageView mSpannerStep1;
	private TextView mTextStep1;
	/**硬件第二步icon，设备tcp链接*/
	private SpannerImageView mSpannerStep2;
	private TextView mTextStep2;
	/**硬件第三步icon，设备所处环境内的Wi-Fi*/
	private SpannerImageView mSpannerStep3;
	private TextView mTextStep3;

	/**
	 * Progress flags shared by the receiver, both handlers and the poller; isConnectingAp must be
	 * set by a CONNECTING broadcast before a CONNECTED one counts, and isConnectWifi marks that
	 * the phone is on the device hotspot.
	 */
	private boolean isConnectingAp = false;
	private boolean isConnectWifi = false;
	private boolean isSelectedWifi = false;
	private boolean setUpWifiReady = false;
	private boolean isSearchWifi = false;
	private boolean socketReady = false;

	/**
	 * Selectors for setTimerCheck telling the poller which flag to watch, except
	 * MSG_CHAECK_CONNECT_WIFI_STATUS, which is a mClientHandler message.
	 */
	private final int SET_WIFI_TIMER = 1001;
	private final int SET_SOCKET_TIMER = 1002;
	private final int SET_WIFIAP_TIMER = 1003;
	private final int CONNECT_WIFI_TIMER = 1004;
	private final int MSG_CHAECK_CONNECT_WIFI_STATUS = 1005;

	/**
	 * MSG_SUCCESS and MSG_ERROR reach mClientHandler with a String in obj; codes 2001 to 2004 are
	 * handled by mTimerHandler, and MSG_CONNECT_WIFI_FAILE by mClientHandler.
	 */
	public static final int MSG_SUCCESS = 0; // 成功
	private final int MSG_ERROR = 1; // 失败
	private final int MSG_CON_PRO_TIME_OUT = 2001; // 连接超时
	private final int MSG_CON_SOCKET_RETRY = 2002; // 连接socket重试
	private final int MSG_SEARCH_WIFI_END = 2003; // 扫描wifi超时
	private final int MSG_CONNECT_WIFI_END = 2004; // 连接目标wifi超时
	private final int MSG_CONNECT_WIFI_FAILE = 2005; // 连接 硬件目标wifi失败 超时


	private TimerCheckTask timerCheck;
	private TimerTask mTimerTask;
	/**
	 * Runs the 120-second step-two watchdog; onDestroy cancels it and sets it to null, and
	 * step2Changed builds a new one when it is null.
	 */
	private Timer recordTimer = new Timer();
	private CountDownTimer countDownTimer;
	private ScanResult scanResult;
	private String wifi_conn_info;
	private HardwareWifiConnectionBean wifiBean;
	/**
	 * Set true in onDestroy; from then on handleEvent and mClientHandler drop everything they
	 * receive.
	 */
	private boolean isCanceledPairing;
	private AnimationDrawable animationDrawable;


	/** The device hotspot's address; the stored setting "DeviceHost" replaces it. */
	String ip = DongDongSpUtils.getInstance().getString("DeviceHost", "192.168.43.1");
	/**
	 * Cleared when step two starts and set when step two completes or step three starts; the
	 * watchdog finishes the activity only if it is still false after 120 seconds.
	 */
	private boolean weatherStep2ConFlag = false;

	/**
	 * Step values for the three stepNChanged methods; callers pass them as the literals 0, 1 and
	 * 2.
	 */
	private final int STATE_STOP = 0;
	private final int STATE_START = 1;
	private final int STATE_COMPLETED = 2;
    /**
     * mClientHandler message codes; STATE_START_TWO is 2*256+2 = 514, apart from the 0, 1, 1005
     * and 2005 the same handler takes.
     */
    private final int STATE_START_ONE = 2*256+1;
    private final int STATE_START_TWO = 2*256+2;
    private final int STATE_START_THREE = 2*256+3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_conn_device_wifi);
		// The device data is requested page by page with this shared counter, so each pairing
		// attempt restarts at page 0.
		Configuration.wifiListIndex = 0;
		if (savedInstanceState != null) {
			mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
		}
		if (mTitleDisplay == null) {
			mTitleDisplay = new TitleBarDisplay();
		}
		initTitleDisplay();

        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
		// An exception from view or data setup, such as one from a missing intent extra, is only
		// printed and the activity stays open.
		try{
			initView();
			initData();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 初始化标题栏信息
	 */
	private void initTitleDisplay() {
		mTitleDisplay.setShowPlayBack(true);

		mTitleDisplay.setHideLine(false);
	}


	public void initData() {
		Intent mIntent = getIntent();
		isCanceledPairing = false;
		// The hotspot's scan result, compared by BSSID with the current connection; the JSON extra
		// supplies WIFI_AP_TAG, which is compared with the connected SSID, plus the key, security
		// type and DEVICE_USER.
		scanResult = mIntent.getParcelableExtra("wifi_scanresult_info");
		wifi_conn_info = mIntent.getStringExtra("wifi_connect_info");
		wifiBean = JsonUtil.fromJson(wifi_conn_info, HardwareWifiConnectionBean.class);
		// WifiAdmin registers its receivers through these overrides, tying them to this activity's
		// context.
		mWifiAdmin = new WifiAdmin(this) {
			@Override
			public void wifiRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter) {
				ConnDeviceWifiActivity.this.registerReceiver(receiver, filter);
			}

			@Override
			public void wifiUnregisterReceiver(BroadcastReceiver receiver) {
				ConnDeviceWifiActivity.this.unregisterReceiver(receiver);
			}
		};
		initReceiver();// 初始化广播
		// Already on the device hotspot: step one is marked complete and the socket opens at once,
		// with no wait for broadcasts; otherwise connectProduct joins it.
		if(!TextUtils.isEmpty(mWifiAdmin.getBSSID())) {
			if (mWifiAdmin.getBSSID().toString().equals(scanResult.BSSID)) {
			/*
			 * 1，当目标wifi已连接上时，走下面步骤 2,否则走connectProdct()
			 */
				step1Changed(2);
				mClientHandler.sendEmptyMessage(STATE_START_TWO);
				isConnectingAp = false;
				isConnectWifi = true;
			} else {
				connectProduct();
			}
		}else {
			connectProduct();
		}
		// While isConnectWifi stays false the poller queues more SSID checks; on timeout it posts
		// MSG_SEARCH_WIFI_END, which closes the client without finishing. 4 and 15000 pass to
		// TimerCheckTask.start unchanged.
		setTimerCheck(CONNECT_WIFI_TIMER, 4, 15000, MSG_SEARCH_WIFI_END);
	}
	/**
	 * Delay in milliseconds, 30 seconds, before each SSID check.
	 */
	private int CONNECT_HARDWARE_WIFI_SPACE_TIME = 30000;

	/**
	 * Queues a first-stage SSID check (arg1 0) 30 seconds ahead; each call adds one more, and
	 * step3Changed(2) removes them all.
	 */
	private void connectDeviceWifi(){

		Message msg = mClientHandler.obtainMessage();
		msg.what = MSG_CHAECK_CONNECT_WIFI_STATUS;
		msg.arg1 = 0;
		mClientHandler.sendMessageDelayed(msg,CONNECT_HARDWARE_WIFI_SPACE_TIME);
	}

	public void initView() {
		/**硬件第一步icon，设备wifi*/
		mSpannerStep1 = mBinding.pairingStepCheckedOne;
		mTextStep1 = mBinding.pairingStepTextOne;
		mTextStep1.setText(R.string.wifi_prepare_connecting);
		/**硬件第二步icon，设备tcp链接*/
		mSpannerStep2 = mBinding.pairingStepCheckedTwo;
		mTextStep2 = mBinding.pairingStepTextTwo;
		mTextStep2.setText(R.string.wifi_connecting);
		/**硬件第三步icon，设备所处环境内的Wi-Fi*/
		mSpannerStep3 = mBinding.pairingStepCheckedThree;
		mTextStep3 = mBinding.pairingStepTextThree;
		mTextStep3.setText(R.string.wifi_selecting);

		mBinding.connectApImage.setImageDrawable(LavaApplication.getContext().getResources().getDrawable(R.drawable.hardware_wifi_connect));

		mSpannerStep1.spannerStarted();
		mSpannerStep2.spannerStarted();
		mSpannerStep3.spannerStarted();

		//等待连接孩纸wifi
		mBinding.wifiSingle.setBackgroundResource(R.drawable.hardware_step3_connect_wifi);
		// The background must be set before it is read back as an AnimationDrawable; posting
		// defers start until the view's queue runs, after onCreate returns.
		animationDrawable = (AnimationDrawable) mBinding.wifiSingle.getBackground();
		mBinding.wifiSingle.post(new Runnable() {
			@Override
			public void run() {
				if (animationDrawable != null) {
					animationDrawable.start();
				}
			}
		});

	}

	/**
	 * NETWORK_STATE_CHANGED_ACTION is sticky, so the last network state arrives right after
	 * registering.
	 */
	private void initReceiver() {
		LogUtils.i(TAG, "initReceiver");
		mFilter = new IntentFilter();
		mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				handleEvent(context, intent);
			}
		};
		registerReceiver(mReceiver, mFilter);
	}

	/**
	 * Can run more than once: the field is nulled after unregistering, and an exception from
	 * unregisterReceiver is only logged.
	 */
	private void clearReceiver() {
		LogUtils.i(TAG, "clearReceiver");
		try {
			if (mReceiver != null) {
				unregisterReceiver(mReceiver);
				mReceiver = null;
			}
		} catch (Exception e) {
			LogUtils.i(TAG, e.toString());
		}
	}

	/**
	 * Completing step one sets setUpWifiReady, the flag the SET_WIFI_TIMER poller watches; stop
	 * and start only grey the text.
	 */
	private void step1Changed(int step) {
		Resources res = getResources();
		if (null != mSpannerStep1) {
			if (step == STATE_STOP) {
				mSpannerStep1.spannerStoped();
				mTextStep1.setTextColor(res.getColor(R.color.transparent_dark_grey));
			} else if (step == STATE_START) {
				mTextStep1.setTextColor(res.getColor(R.color.transparent_dark_grey));
			} else if (step == STATE_COMPLETED) {
				setUpWifiReady = true;
			    mSpannerStep1.spannerCompleted();
			}
		}
	}

	/**
	 * Starting step two arms a one-shot 120-second watchdog on recordTimer; completing it sets
	 * weatherStep2ConFlag so the watchdog does nothing.
	 */
	private void step2Changed(int step) {
		Resources res = getResources();
		if (null != mSpannerStep2) {
			if (step == STATE_STOP) {
			    mSpannerStep2.spannerStoped();
				mTextStep2.setTextColor(res.getColor(R.color.transparent_dark_grey));
			} else if (step == STATE_START) {
				weatherStep2ConFlag = false;
				mTextStep2.setTextColor(res.getColor(R.color.transparent_dark_grey));
                if(recordTimer== null){
                    recordTimer=new Timer();
                }
				// A java.util.TimerTask can be scheduled only once and this one is built only
				// once, so STATE_START must reach this method a single time per activity; the task
				// runs on the Timer's thread.
				if(null == mTimerTask){//【推下第二步 开始后 120S 还没开始】 将给错误提示
					mTimerTask = new TimerTask() {
						@Override
						public void run() {
							if(!weatherStep2ConFlag){
								enterInConnectFailActivity();
							}
						}
					};
				}

				if(null != recordTimer && null !=mTimerTask )
					recordTimer.schedule(mTimerTask, 120000);
			} else if (step == STATE_COMPLETED) {

				mSpannerStep2.spannerCompleted();
				weatherStep2ConFlag =true;
			}
		}
	}

	/**
	 * Starting step three also sets weatherStep2ConFlag, disarming the watchdog; completing it
	 * removes every queued SSID check so none can close the client after success.
	 */
	private void step3Changed(int step){
		final Resources res = this.getResources();

		if(null != countDownTimer)
		countDownTimer.cancel();
		if(null !=mSpannerStep3){
			if(step == STATE_STOP){
				mSpannerStep3.spannerStoped();
				mTextStep3.setTextColor(res.getColor(R.color.transparent_dark_grey));
			}else if(step == STATE_START){
				weatherStep2ConFlag =true;
				mTextStep3.setTextColor(res.getColor(R.color.transparent_dark_grey));
			}else if(step == STATE_COMPLETED){
				mSpannerStep3.spannerCompleted();
				mClientHandler.removeMessages(MSG_CHAECK_CONNECT_WIFI_STATUS);

			}
		}
	}

	/**
	 * Ignored once pairing is cancelled; otherwise network state moves step one on, and scan
	 * results either finish pairing or queue another check.
	 */
	private void handleEvent(Context context, Intent intent) {
		String action = intent.getAction();
		if (isCanceledPairing) {
			return;
		}
		if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (null != parcelableExtra) {
				NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
				NetworkInfo.State state = networkInfo.getState();
				// CONNECTED counts only after CONNECTING has been seen, so the sticky CONNECTED
				// delivered on registration for an earlier network does not advance the steps.
				if (state.equals(NetworkInfo.State.CONNECTING)) {
					isConnectingAp = true;

				} else if (state.equals(NetworkInfo.State.CONNECTED)) {
					// 双保险
					if (isConnectingAp) {
                        // Step one done, step two started with its watchdog, socket opened; the
                        // receiver is removed so later state changes are not handled again.
                        step1Changed(2);
                        step2Changed(1);
						mClientHandler.sendEmptyMessage(STATE_START_TWO);
						clearReceiver();
						isConnectingAp = false;
						isConnectWifi = true;
					}
				}
			}
		} else if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
			/**
			 * 当看到WIFI列表有出现设备wifi。直接跳页面。
			 * 但有时可能会因为把手机孩纸wifi连续变换而未能看到wifi列表
			 * 此处有时可无价值，但有书不会影响
			 */
			if (isConnectWifi) {
				// Scan results after the hotspot is joined jump straight to network selection;
				// before that, each scan queues another SSID check.
				clearReceiver();
				step3Changed(2);
				jumpToChooseWifiFragment();
			} else if (!isSelectedWifi) {
				// 双保险
				connectDeviceWifi();
			}
		}
	}
	/**
	 * Created on the main thread, so every message and runnable here runs there.
	 */
	private Handler mClientHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isCanceledPairing) {
				LogUtils.i(TAG, "mClientHandler, isCanceledPairing = " + isCanceledPairing);
				return;
			}

			switch (msg.what) {
			case MSG_SUCCESS:
				// Once the client is set up, page Configuration.wifiListIndex is requested from
				// the device.
				if (((String) msg.obj).equals(O2obCommonValues.SETUP_CLIENT_SUCCESS)) {
					LogUtils.i(TAG, "setup client success.");
					LogUtils.i("wifi", "setup client success.");
					sendSocketClentReady();
				} else if(((String) msg.obj).contains(O2obCommonValues.SOCKET_SERVER_READY)) {
					LogUtils.i("wifi", "msg.obj" + O2obCommonValues.SOCKET_SERVER_READY);
					// Example: the first request carries 0; each SOCKET_SERVER_READY reply raises
					// the index before the next request, giving 1, 2 and so on until isEnd is not
					// 0. A missing isEnd reads as 0 and paging goes on; a missing data field
					// throws, is printed, and no further request is sent.
					Configuration.wifiListIndex++;
					try {
						JSONObject object = new JSONObject(msg.obj.toString());
						int isEnd = object.optInt("isEnd");
						LogUtils.e(TAG, object.getString("data"));
						if(isEnd == 0) {
							LogUtils.i("wifi", "isEnd == 0");
							wifiListBuffer.append(object.getString("data"));
							sendSocketClentReady();
						} else {
							LogUtils.i("wifi", "isEnd == 1");
							wifiListBuffer.append(object.getString("data"));
							socketReady = true;
							step2Changed(2);
							step3Changed(1);
							mClientHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									try {
										clearReceiver();
										step3Changed(2);
										jumpToChooseWifiFragment();
									}catch (Exception e){
										e.printStackTrace();
									}
								}
							},2000);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case MSG_ERROR:
				// Only the setup-failure reply ends pairing; other error strings are ignored.
				if (((String) msg.obj).equals(O2obCommonValues.SETUP_CLIENT_FAIL)) {
					enterInConnectFailActivity();
				}
				break;
				// Two stages 30 seconds apart: arg1 0 compares the connected SSID with
				// WIFI_AP_TAG, rejoins on a mismatch and queues arg1 1; arg1 1 only reports a
				// mismatch and closes the socket client, leaving the activity open.
				case MSG_CHAECK_CONNECT_WIFI_STATUS:
					if (msg.arg1 < 1){

						// getSSID wraps UTF-8 names in quotes, so they are stripped before
						// comparing.
						String wifiName = unquoteSsid(WifiHelper.getInstance().getmWifiManager().getConnectionInfo().getSSID());
						LogUtils.e(wifiBean.getWIFI_AP_TAG()+"..11111.."+wifiName);
						if(!StringUtils.equals(wifiBean.getWIFI_AP_TAG(),wifiName)){
							mWifiAdmin.addToNetWork(wifiBean.getWIFI_AP_TAG(), wifiBean.getPRODUCT_ENTRY_KEY(), wifiBean.getSECURITY_TYPE());
							Configuration.mScanDeviceId = wifiBean.getDEVICE_USER();

						}
						Message checkMsg = obtainMessage();
						checkMsg.what = MSG_CHAECK_CONNECT_WIFI_STATUS;
						checkMsg.arg1 = 1;
						sendMessageDelayed(checkMsg,CONNECT_HARDWARE_WIFI_SPACE_TIME);
					}else{
						String wifiName = unquoteSsid(WifiHelper.getInstance().getmWifiManager().getConnectionInfo().getSSID());
						if(!StringUtils.equals(wifiBean.getWIFI_AP_TAG(),wifiName)){
							ToastUtils.showShortToast("网络不一致");
							connectWifiFailActivity();

						}
					}




					break;
			case MSG_CONNECT_WIFI_FAILE:
				connectWifiFailActivity();
				break;
			case STATE_START_TWO:
				LogUtils.e("MinaCore", "Mina  开始连接");
				MinaCore.getInstance().getIoSession(ip, mClientHandler);

				break;
			default:
				break;
			}
		}
	};

	/**
	 * Sends the constant, a comma and the page index; index 3 gives SOCKET_CLIENT_READY followed
	 * by ",3".
	 */
	private void sendSocketClentReady(){
		MinaCore.getInstance().clientSendMsg(O2obCommonValues.SOCKET_CLIENT_READY+","+Configuration.wifiListIndex);
	}

	/**
	 * A quoted name such as "Dev" becomes Dev; the length check keeps a lone quote character
	 * unchanged instead of calling substring(1, 0).
	 */
	private String unquoteSsid(String ssid) {
		if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
			return ssid.substring(1, ssid.length() - 1);
		}
		return ssid;
	}

	/**
	 * Closes the socket client and ends the activity; runs on the watchdog's Timer thread as well
	 * as the main thread.
	 */
	private void enterInConnectFailActivity(){
		MinaCore.getInstance().clientColose();
		finish();
	}

	/**
	 * Closes the socket client but leaves the activity open.
	 */
	protected void connectWifiFailActivity(){
		LogUtils.i(TAG, "connectWifiFailActivity");
		MinaCore.getInstance().clientColose();
	}


	/**
	 * Collects each page's data string in arrival order.
	 */
	private StringBuffer wifiListBuffer = new StringBuffer();
	/**
	 * Receives the timeout codes posted by the poller's doTimeOutWork; the wifi search and connect
	 * timeouts only close the client, the others also finish.
	 */
	private Handler mTimerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			LogUtils.i(TAG, "mTimerHandler, msg.what= " + msg.what);
			switch (msg.what) {
			case MSG_CON_SOCKET_RETRY:		//socket 连接重试开关用
				enterInConnectFailActivity();
				break;
			case MSG_CON_PRO_TIME_OUT:		//硬件连接超时提示
				enterInConnectFailActivity();
				break;
			case MSG_CONNECT_WIFI_END:		//连接设备wifi超时提示
			case MSG_SEARCH_WIFI_END:
				connectWifiFailActivity();
				break;
			default:
				break;
			}
		}
	};

	private void jumpToChooseWifiFragment() {
		List<ScanResult> mScanretList = WifiHelper.getInstance().GetWifiList();
		HashMap<String, ScanResult> mScanretMap = new HashMap<String, ScanResult>();
		for (int i =0;i<mScanretList.size();i++) {
			String mKey = mScanretList.get(i).SSID;
			// Names containing LAVA_ are left out, and the map keeps one result per SSID, the last
			// in scan order, so two entries named Home give one; the map's iteration order
			// replaces scan order.
			if(mKey.contains("LAVA_")){
				continue;
			}
			mScanretMap.put(mKey, mScanretList.get(i));
		}
		ArrayList<ScanResult> mWifiScanretList = new ArrayList<ScanResult>();
		Iterator<String> mIt = mScanretMap.keySet().iterator();
		while (mIt.hasNext()) {
			mWifiScanretList.add(mScanretMap.get(mIt.next()));
		}
		Intent mIntent = new Intent();
		mIntent.setClass(ConnDeviceWifiActivity.this, SelectOutWifiActivity.class);
		// ScanResult is Parcelable, so the whole ArrayList travels as one extra under
		// WIFI_LIST_CONTENT.
		mIntent.putExtra("WIFI_LIST_CONTENT", mWifiScanretList);
		startActivity(mIntent);
		finish();
	}

	/**
	 * Joins the hotspot with the bean's SSID, key and security type, records DEVICE_USER in
	 * Configuration, and queues the first SSID check 30 seconds later.
	 */
	private void connectProduct() {
		mWifiAdmin.addToNetWork(wifiBean.getWIFI_AP_TAG(), wifiBean.getPRODUCT_ENTRY_KEY(), wifiBean.getSECURITY_TYPE());
		Configuration.mScanDeviceId = wifiBean.getDEVICE_USER();

		Message msg = mClientHandler.obtainMessage();
		msg.what = MSG_CHAECK_CONNECT_WIFI_STATUS;
		msg.arg1 = 0;
		mClientHandler.sendMessageDelayed(msg,CONNECT_HARDWARE_WIFI_SPACE_TIME);
	}



	/**
	 * One poller at a time: a running one is stopped before it is replaced. which picks the flag
	 * to watch; what is posted to mTimerHandler on timeout.
	 */
	private void setTimerCheck(final int which, final int delayTimes, final int period, final int what) {
		if (timerCheck != null) {
			timerCheck.exit();
		}

		timerCheck = new TimerCheckTask() {
			@Override
			public void doTimerCheckWork() {
				boolean isAction = false;
				LogUtils.i(TAG, "timerCheck, which= " + which);
				if(which==SET_WIFI_TIMER){
					isAction = setUpWifiReady;
				}else if(which==SET_SOCKET_TIMER){
					isAction = socketReady;
				}else if(which==SET_WIFIAP_TIMER){
					isAction = isSearchWifi;
				}else if(which==CONNECT_WIFI_TIMER){
					isAction = isConnectWifi;
					// While the phone is not yet on the hotspot, every tick queues another SSID
					// check.
					if (!isConnectWifi) {
						LogUtils.i(TAG, "连接wifi。。。");
						connectDeviceWifi();
					}else{
						LogUtils.i(TAG, "连接成功。。。");
					}
				}
				// Once the watched flag is set the poller stops itself, so its timeout never
				// fires.
				if (isAction) {
					exit();
					LogUtils.i(TAG, "timerCheck succeed(time check exit): "+which);
				}else {
					LogUtils.i(TAG, "timerCheck ... "+ which);
				}
			}

			@Override
			public void doTimeOutWork() {
				exit();
				LogUtils.i(TAG, "Connect product failed.");
				mTimerHandler.obtainMessage(what).sendToTarget();
			}
		};
		timerCheck.start(delayTimes, period);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.i(TAG, "onDestroy");
		clearReceiver();
		// The cancel flag makes already-queued work skip itself; then the poller, the Timer with
		// its pending watchdog, and all queued messages and runnables, including the 2-second
		// jump, are dropped.
		isCanceledPairing = true;
		if (timerCheck != null) {
			timerCheck.exit();
		}
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		mClientHandler.removeCallbacksAndMessages(null);
		mTimerHandler.removeCallbacksAndMessages(null);
		if (animationDrawable != null) {
			animationDrawable.stop();
			animationDrawable = null;
		}
	}
}
