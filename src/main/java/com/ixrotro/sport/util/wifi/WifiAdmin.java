/*
 * Wraps the Android WifiManager so the app can switch Wi-Fi on, build and save network
 * configurations, join networks and keep scanning. The constructor turns off the hotspot through
 * WifiApAdmin, enables Wi-Fi and creates a Handler that drives the scan loop. startScan refreshes
 * mWifiList and mWifiConfigList, which the getters and connectWifi read; the broadcast receiver
 * also replaces mWifiList when results arrive and restarts the loop on signal-strength changes.
 * Subclasses decide how that receiver is registered, while registerReceiver and unRegisterReceiver
 * keep a state field so it is registered at most once.
 */
package com.ixrotro.sport.util.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixrotro.sport.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class WifiAdmin {
	private static final String TAG = "WifiAdmin";
	private WifiManager mWifiManager;
	/**
	 * Read once in the constructor, so getMacAddress, getBSSID, getIpAddress and getNetWorkId
	 * describe the connection at construction time, not later changes.
	 */
	private WifiInfo mWifiInfo;
	/**
	 * Replaced by startScan and by the receiver on scan results; pause clears it in place. It
	 * stays null until one of those runs.
	 */
	private List<ScanResult> mWifiList;
	private List<WifiConfiguration> mWifiConfigList;

	private IntentFilter mFilter;
	private boolean mIsScanAviable = false;
	private WifiManager.WifiLock mWifiLock;

	private Context mContext;

	private String mSSID;
	private String mPasswd;

	/**
	 * getSecurity only yields NONE, WEP, PSK, EAP, WAPI_PSK and WAPI_CERT; setWifiConfiguration
	 * accepts NONE, WEP and the three PSK codes and returns null for the rest.
	 */
	public static final int SECURITY_NONE = 0;
	public static final int SECURITY_WEP = 1;
	public static final int SECURITY_PSK = 2;
	public static final int SECURITY_WPA_PSK = 3;
	public static final int SECURITY_WPA2_PSK = 4;
	public static final int SECURITY_EAP = 5;
	public static final int SECURITY_WAPI_PSK = 6;
	public static final int SECURITY_WAPI_CERT = 7;

	public static final int[] STATE_SECURED = {R.attr.state_encrypted};
	public static final int[] STATE_NONE = {};

	abstract public void wifiRegisterReceiver(BroadcastReceiver wifiReceiver, IntentFilter filter);
	abstract public void wifiUnregisterReceiver(BroadcastReceiver wifiReceiver);

	/**
	 * Only read and written inside the synchronized register methods, where the transient
	 * REGISTING and UNREGISTING values are replaced before the call returns.
	 */
	private final int STATE_REGISTING = 1001;
	private final int STATE_REGISTED = 1002;

	private final int STATE_UNREGISTING = 1003;
	private final int STATE_UNREGISTED = 1004;
	private int mCurrentState = STATE_UNREGISTED;
	private final String wifiLockTag = "wifiadmin";


	/**
	 * Must run on a thread with a Looper, because WifiScannerHandler is built with the no-argument
	 * Handler constructor and binds to the current thread's queue.
	 */
	public WifiAdmin(Context cxt){
		Log.d(TAG, "WifiAdmin");
		mContext = cxt;
		mWifiManager = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);
		mWifiInfo = mWifiManager.getConnectionInfo();
		WifiApAdmin.closeWifiAp(cxt);
		openWifi();
		mScanner = new WifiScannerHandler();
	}

	public void openWifi(){
		if(!mWifiManager.isWifiEnabled()){
			mWifiManager.setWifiEnabled(true);
		}
	}

	public void closeWifi(){
		if(mWifiManager.isWifiEnabled()){
			mWifiManager.setWifiEnabled(false);
		}
	}
	
	/**
	 * Acts only when not registered, so repeated calls never hand the same receiver to the
	 * subclass twice; the filter decides which actions onReceive will see.
	 */
	public synchronized void registerReceiver(IntentFilter filter){
		if(mCurrentState == STATE_UNREGISTED || mCurrentState == STATE_UNREGISTING){
			mCurrentState = STATE_REGISTING;
			Log.d(TAG, "registerReceiver");
			wifiRegisterReceiver(mWifiStateReceiver, filter);
			mCurrentState = STATE_REGISTED;
		}
	}
	
	public synchronized void unRegisterReceiver(){
		if(mCurrentState == STATE_REGISTED || mCurrentState == STATE_REGISTING){
			mCurrentState = STATE_UNREGISTING;
			Log.d(TAG, "unRegisterReceiver");
			wifiUnregisterReceiver(mWifiStateReceiver);
			mCurrentState = STATE_UNREGISTED;
		}
	}
	
	/**
	 * Unregisters when the object is collected, so a registered receiver does not outlive its
	 * WifiAdmin.
	 */
	@Override
	protected void finalize() {
		try {
			super.finalize();
			unRegisterReceiver();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delay in milliseconds (30 s) for the timer that unregisters the receiver through mTimerTask.
	 */
	private long mDelay = 30000;
	private Timer mTimer;
	/**
	 * Cancels any running timer first, then schedules mTimerTask once on a new daemon Timer
	 * thread.
	 */
	private void startTimer(long delay)
	{
		if(mTimer != null){
			stopTimer();
		}
		mTimer = new Timer(true);
		mTimer.schedule(mTimerTask, delay);//延迟Delay毫秒
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	/**
	 * Matches saved networks by exact SSID string; on a hit it copies that networkId into the
	 * given config and returns it, otherwise null.
	 */
	private WifiConfiguration isExists(WifiConfiguration wifiConfiguration)   
    {  
        List<WifiConfiguration> existingConfigs = mWifiManager.getConfiguredNetworks();  
        for (android.net.wifi.WifiConfiguration existingConfig : existingConfigs)   
        {  
        	Log.e(TAG,"系统保存配置的 SSID : " + existingConfig.SSID + "  networkId : " + existingConfig.networkId);
            if (existingConfig.SSID.equals(wifiConfiguration.SSID))   
            {   
            	wifiConfiguration.networkId = existingConfig.networkId;
                return wifiConfiguration;   
            }   
        }   
        return null;  
    }  
	
	public int addNetWork(WifiConfiguration mWifiConfig) {
		return mWifiManager.addNetwork(mWifiConfig);
	}
	
	/**
	 * Needs a non-empty SSID and a non-null password unless the network is open; for example ssid
	 * "Home", pwd null, security PSK returns false without touching the system. The first
	 * enableNetwork result is only logged, and the second one, after saving and reconnecting, is
	 * returned.
	 */
	public boolean addToNetWork(String ssid, String pwd, int security){
		if(!TextUtils.isEmpty(ssid)) {  
	        if((pwd != null && security != SECURITY_NONE) || security == SECURITY_NONE) {  
	        	int netID = addNetWork(setWifiConfiguration(ssid, pwd, security));
	            Log.e(TAG, "netId = " + netID);
				Log.e("WifiPreference", "enableNetwork returned " + mWifiManager.enableNetwork(netID, true));
	            mWifiManager.saveConfiguration();  
				mWifiManager.reconnect();
	            return mWifiManager.enableNetwork(netID, true);//同时断开其他wifi
	        }  
		}
		return false;  
	}
	
	/**
	 * Security comes from the scan capabilities, so EAP and WAPI networks give
	 * setWifiConfiguration a security code it does not build.
	 */
	public boolean addToNetWork(ScanResult scanResult,String password){
		return addToNetWork(scanResult.SSID,password,getSecurity(scanResult));
	}

	/**
	 * Any saved network with the same quoted SSID is removed before the switch, even when the
	 * security code is unsupported and null is returned. SSIDs are wrapped in double quotes as
	 * WifiConfiguration expects for text SSIDs.
	 */
	public WifiConfiguration setWifiConfiguration(String ssid, String pwd, int security){

		WifiConfiguration wificonfig = new WifiConfiguration();  

		wificonfig.allowedAuthAlgorithms.clear();  
		wificonfig.allowedGroupCiphers.clear();  
		wificonfig.allowedKeyManagement.clear();  
		wificonfig.allowedPairwiseCiphers.clear();  
		wificonfig.allowedProtocols.clear();  

		wificonfig.SSID = "\"" + ssid + "\"";
		// On this one device model the SSID is stored unquoted, while getExsitWifiConfig still
		// searches for the quoted form.
		if(Build.MODEL.equals("X800")){
			wificonfig.SSID = ssid;
		}

		Log.e(TAG, "ssid = " + ssid);
		Log.e(TAG, "wificonfig.SSID = " + wificonfig.SSID);
		Log.e(TAG, "security type = " + security);
		WifiConfiguration tempConfig = getExsitWifiConfig(ssid);
		if(tempConfig != null){
			mWifiManager.removeNetwork(tempConfig.networkId);
		}
		switch (security) {  
		case SECURITY_NONE:
			wificonfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);  
			break;  

		case SECURITY_WEP:  
			wificonfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);  
			wificonfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);  
			wificonfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);  
			wificonfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);  
			wificonfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);  
			wificonfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);  
			wificonfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);  
			wificonfig.wepTxKeyIndex = 0;  

			if(pwd!=null){  
				int passLen=pwd.length();
				// WEP keys of 10, 26 or 58 hex digits are stored raw as hex; anything else is
				// quoted as a text key, so "0123456789" stays raw and "abcde" becomes "\"abcde\"".
				if( ( passLen==10 || passLen==26 || passLen==58 ) && pwd.matches("[0-9A-Fa-f]*") ){  
					wificonfig.wepKeys[0] = pwd;  
				} else {  
					wificonfig.wepKeys[0] = "\"" + pwd + "\"";                  
				}  
			}
			break;  

		case SECURITY_WPA_PSK:
			case SECURITY_WPA2_PSK:  
		case SECURITY_PSK:  
			wificonfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);  
			if (pwd != null) {
				// Exactly 64 hex digits is taken as a raw key; any other value is a passphrase and
				// gets quoted, e.g. password1 becomes "password1" with quotes.
				if (pwd.matches("[0-9A-Fa-f]{64}")) {
					wificonfig.preSharedKey = pwd;
				} else {
					wificonfig.preSharedKey = '"' + pwd + '"';
				}
				Log.d(TAG, "preSharedKey set");
			}

			// WPA		  
			wificonfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);  
			// TKIP and CCMP are both allowed so the same config serves WPA and WPA2 access points.
			wificonfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);  

			// WPA2
			wificonfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);  
			wificonfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);  
			wificonfig.status = WifiConfiguration.Status.ENABLED;        		  

			break;

		default:
			Log.d(TAG, "wificonfig = null");
			return null;
		}
		return wificonfig;  

	}

	/**
	 * Only matches the quoted form of the SSID, returning the first hit or null when nothing is
	 * saved.
	 */
	private WifiConfiguration getExsitWifiConfig(String SSID)
	{
		List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
		if(configs == null){
			return null;
		}
		for (WifiConfiguration config : configs) {
			if (config.SSID.equals("\"" + SSID + "\"")) {
				return config;
			}
		}
		return null;
	}

	/**
	 * index refers to mWifiConfigList as last captured by startScan, so startScan must have run
	 * and index must be non-negative.
	 */
	public void connectWifi(int index){
		if(index < mWifiConfigList.size()){
			mWifiManager.enableNetwork(mWifiConfigList.get(index).networkId,true);
		}
	}

	/**
	 * Disables the saved network first so the system does not rejoin it right after disconnect.
	 */
	public void disconnectWifi(int networkId){
		mWifiManager.disableNetwork(networkId);
		mWifiManager.disconnect();
	}

	public void reconnect(){
		mWifiManager.disconnect();
		mWifiManager.reconnect();
	}

	public int checkState(){
		return mWifiManager.getWifiState();
	}

	/**
	 * RSSI changes restart the scan loop if it is idle, and scan results replace mWifiList;
	 * network and Wi-Fi state changes are only logged.
	 */
	private BroadcastReceiver mWifiStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(TAG, "WifiAdmin, mWifiStateReceiver,action= " + intent.getAction());
			if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
				mScanner.resume();
			} else if (intent.getAction().equals(
					WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			} else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {

			} else if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
				mWifiList = mWifiManager.getScanResults();
				for (int i= 0; i < mWifiList.size(); i++) {
					Log.d(TAG, "Scan Result_" + i +  ": " + mWifiList.get(i).SSID);
				}
			}
		}
	};

	/**
	 * Must be called before aquireWifiLock or releaseWifiLock, which use mWifiLock without a null
	 * check.
	 */
	public void creatWifiLock(){
		mWifiLock = mWifiManager.createWifiLock(wifiLockTag);
	}

	public void aquireWifiLock(){
		  mWifiLock.acquire();
	}

	public void releaseWifiLock(){
	   if(mWifiLock.isHeld()){
	       mWifiLock.release();
	   }
	 }

	/**
	 * The lists are read right after the scan request, so they hold results of an earlier scan;
	 * new ones arrive via SCAN_RESULTS_AVAILABLE_ACTION.
	 */
	public boolean startScan(){
		boolean ret = mWifiManager.startScan();
		mWifiList = mWifiManager.getScanResults();
		mWifiConfigList = mWifiManager.getConfiguredNetworks();
		return ret;
	}

	public List<WifiConfiguration> getConfigurationList() {
		return mWifiConfigList;
	}

	public List<ScanResult> getWifiList(){
		return mWifiList;
	}
	public String getMacAddress(){
		return (mWifiInfo == null)? null : mWifiInfo.getMacAddress();
	}
	public String getBSSID(){
		return (mWifiInfo == null)? null : mWifiInfo.getBSSID();
	}
	public int getIpAddress(){
		return (mWifiInfo == null)? 0 : mWifiInfo.getIpAddress();
	}
	public int getNetWorkId(){
		return (mWifiInfo == null)? -1 : mWifiInfo.getNetworkId();
	}

	/**
	 * Order matters: "WAPI-PSK" also contains "PSK", so WAPI is tested first;
	 * "[WPA2-PSK-CCMP][ESS]" returns SECURITY_PSK.
	 */
	public static int getSecurity(ScanResult result) {
		if(result.capabilities.contains("WAPI-PSK")){
			return SECURITY_WAPI_PSK;
		}else if(result.capabilities.contains("WAPI-CERT")){
			return SECURITY_WAPI_CERT;
		}else if (result.capabilities.contains("WEP")) {
			return SECURITY_WEP;
		} else if (result.capabilities.contains("PSK")) {
			return SECURITY_PSK;
		} else if (result.capabilities.contains("EAP")) {
			return SECURITY_EAP;
		}
		Log.d(TAG, result.SSID.toString() + " : SECURITY_NONE");
		return SECURITY_NONE;
	}

	/**
	 * Same checks in the same order as the ScanResult version, without the log line.
	 */
	public static int getSecurity(String capabilities){
		if(capabilities.contains("WAPI-PSK")){
			return SECURITY_WAPI_PSK;
		}else if(capabilities.contains("WAPI-CERT")){
			return SECURITY_WAPI_CERT;
		}else if (capabilities.contains("WEP")) {
			return SECURITY_WEP;
		} else if (capabilities.contains("PSK")) {
			return SECURITY_PSK;
		} else if (capabilities.contains("EAP")) {
			return SECURITY_EAP;
		}
		return SECURITY_NONE;
	}

	private WifiScannerHandler mScanner;

	public void resume() {
		if (mScanner != null) {
			mScanner.resume();
		}
	}

	/**
	 * Stops the scan loop, resets its retry count and empties the current result list.
	 */
	public void pause() {
		if (mScanner != null) {
			mScanner.pause();
		}
		if (mWifiList != null) {
			mWifiList.clear();
		}
	}

	public void forceScan() {
		if (mScanner != null) {
			mScanner.forceScan();
		}
	}

	/**
	 * Message 0 is the only message used; each handled message scans and posts the next one 5 s
	 * later.
	 */
	private class WifiScannerHandler extends Handler {
		private int mRetry = 0;

		/**
		 * Posts only when no scan is pending, so repeated resumes never run parallel loops.
		 */
		void resume() {
			Log.d(TAG, "WifiScannerHandler,resume");
			if (!hasMessages(0)) {
				sendEmptyMessage(0);
			}
		}

		/**
		 * Drops any pending delayed scan and scans right away.
		 */
		void forceScan() {
			Log.d(TAG, "WifiScannerHandler,forceScan");
			removeMessages(0);
			sendEmptyMessage(0);
		}

		void pause() {
			Log.d(TAG, "WifiScannerHandler,pause");
			mRetry = 0;
			removeMessages(0);
		}

		@Override
		public void handleMessage(Message message) {
			Log.d(TAG, "WifiScannerHandler,handleMessage,mRetry=" + " "+mRetry);
			// Rescan every 5 s; stop after 3 failed scans in a row
			if (startScan()) {
				mRetry = 0;
			} else if (++mRetry >= 3) {
				mRetry = 0;
				return;
			}
			sendEmptyMessageDelayed(0, 5000);
		}
	}

	/**
	 * Runs on the Timer thread; unRegisterReceiver is synchronized, so this call and calls from
	 * other threads take turns.
	 */
	private TimerTask mTimerTask = new TimerTask() {
		@Override
		public void run() {
			unRegisterReceiver();
		}
	};	
}
