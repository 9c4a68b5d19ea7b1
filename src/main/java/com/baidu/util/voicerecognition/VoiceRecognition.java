/*
 * Connects a native speech-recognition library to the shared RecorderManager. The constructor
 * picks a looper for callbacks, registers a weak reference to itself with the native layer, and
 * sends device and app information. It then sets up the recorder as 44100 Hz stereo 16-bit, with
 * this object as its listener. startVoiceRecognition starts the native side first and then the
 * recorder, and each recorded buffer goes from onRecordDataDidRead into native code. Native events
 * (postEventFromNative) and recorder errors (onRecordErrorNotify) become messages on EventHandler,
 * which passes code-200 messages to the listener. setLongLifeContext must run before construction,
 * and releaseVoiceRecognition tears down the recorder, the native state and that context.
 */
package com.baidu.util.voicerecognition;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.baidu.musicRecorder.RecorderManager;
import com.baidu.utility.LogHelper;
import com.utility.publicInterface.RecordListener;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * VoiceRecognition
 * @Description 对接百度的语音识别功能
 */
public class VoiceRecognition implements RecordListener
{
	/* 语音识别的默认配置 */
	/** 录制数据的位宽  */
	public static final int VOICE_RECOGNITION_BITSPERSAMPLE = 16;
	/** 录制数据的声道数 */
	public static final int VOICE_RECOGNITION_CHANNEL = 2;
	/** 录制数据的频率  */
	public static final int VOICE_RECOGNITION_SAMPLERATE = 44100;
	
	/**
	 * 加载运行时库文件
	 */
    static {
        // basecore is loaded before voicerecognition, and native_init runs once when the class is
        // first loaded. A missing library makes System.loadLibrary throw UnsatisfiedLinkError, so
        // the class cannot be used at all.
        System.loadLibrary("basecore");
        System.loadLibrary("voicerecognition");
    	/* 初始化JNI交互相关数据 */
    	native_init();
    }
    
	private static final String tag = "VoiceRecognition";
	private static final LogHelper  logHelper = new LogHelper(tag);
    
    /**
     * The only message code EventHandler acts on. SendMessage posts it for recorder errors, and
     * native code may post it through postEventFromNative; any other code is logged as unknown.
     */
    private static final int	EVoiceRecognitionClientErrorStatus = 200;
    /**
     * Static, so it is shared by every instance. It is read only by setEnvironmentInfo during
     * construction and is cleared by releaseVoiceRecognition.
     */
    private static Context		longLifeContext 				   = null;
	
	/* 内部消息事件处理类 */
	private EventHandler		mEventHandler;
	/* 与JNI层传递交互的指针 */
	@SuppressWarnings("unused")
	private int					mNativeContext; 
	
	/**
	 * Read when a message is handled, not when it is sent, so a listener set after construction
	 * still receives later events.
	 */
	VoiceRecognitionListener mRecognitionListener = null;
    
    /**
	 * 构造函数
	 * @Description 构造函数
	 */
	public VoiceRecognition()
	{
		// A null looper makes the other constructor fall back to the calling thread's looper, then
		// to the main looper.
		this((Looper) null);
	}

    /**
	 * 构造函数
	 * @param looper	回调事件队列
	 * @Description		构造函数
	 */
	public VoiceRecognition(Looper looper)
	{	
		/* 获取接口事件循环 */
		if(looper != null) {
			logHelper.infoShow("VoiceRecognition eventlooper out");
			// handleMessage and the listener callback run on the thread of the looper chosen here,
			// not on the recorder or native thread.
			mEventHandler = new EventHandler(this, looper);
		} else {
			logHelper.infoShow("AudioPlayer eventlooper null");
			
			/* 尝试当前循环层事件队列 */
			Looper curLooper = Looper.myLooper();
	        if (curLooper != null)
	        {
	        	mEventHandler = new EventHandler(this, curLooper);
	        }
	        else
	        {
	        	/* 尝试主消息队列 */
	        	curLooper = Looper.getMainLooper();
	        	
	    		// If no looper is found, mEventHandler stays null, and both SendMessage and
	    		// postEventFromNative then drop every event silently.
	    		if(curLooper != null) {
	    			mEventHandler = new EventHandler(this, curLooper);
	    		} else {
	    			/* 重置 */
	    			mEventHandler = null;
	    		}
	        }
		}
		
		/* 初始化JNI层 */
		native_setup(new WeakReference<VoiceRecognition>(this), 
    							VOICE_RECOGNITION_SAMPLERATE, 
    							VOICE_RECOGNITION_CHANNEL, 
    							VOICE_RECOGNITION_BITSPERSAMPLE);
		
		/* 设置环境信息 */
	   	setEnvironmentInfo();
	    
	    /* 设置录制机默认参数 */
	   	RecorderManager.sharedPreferenceRecorderManager().setRecordListener(this);
	   	// These settings match the constants passed to native_setup, so the native side reads
	   	// buffers in the format it was told about.
	   	RecorderManager.sharedPreferenceRecorderManager().setRecordSettings(VOICE_RECOGNITION_SAMPLERATE, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
	    // At 44100 Hz with two channels of two bytes each, one second is 176400 bytes, so 8820
	    // bytes is one twentieth of a second of audio.
	    RecorderManager.sharedPreferenceRecorderManager().setRecordBufferSize(8820);
	}
	
	/**
     * 设置全局日志是否输出
     * @param isNeedLog 是否需要输出
     * @Description Set whether to output global logs
     */
    public static void enableGlobalLog(boolean isNeedLog) 
    {
    	// The logger is static, so this switches logging for all instances, and the native layer
    	// receives 1 or 0.
    	logHelper.enableLog(isNeedLog);
    	native_enableGlobalLog(isNeedLog ? 1 : 0);
    }
    
	/**
	 * 设置长生命周期的context.
	 * @param context
	 */
	public static void setLongLifeContext(Context context) 
	{
		// Takes effect only for instances constructed after this call. releaseVoiceRecognition
		// sets it back to null, so it must be set again before a new instance.
		longLifeContext = context;
	}
	
	/**
	 * 设置VoiceRecognition回调
	 * @param recognitionListener	VoiceRecognition回调接口
	 */
	public void setRecognitionListener(VoiceRecognitionListener recognitionListener) {
		this.mRecognitionListener = recognitionListener;
	}
	
	
	/**
	 * 启动语音识别
	 * @param mCommandType	启动语音识别的动作指令
	 * @throws IllegalStateException 录制机未准备好
	 */
	public void startVoiceRecognition(int mCommandType) throws IllegalStateException 
	{
		// native_start is called before the recorder is prepared, so the native side has its
		// command type before onRecordDataDidRead delivers the first buffer.
		logHelper.debugShow("startVoiceRecognition:" + mCommandType);
		/* 调用JNI接口，设置VoiceRecognition语音识别类型 */
        native_start(mCommandType);
        
        /* 准备录制机 */
        if(RecorderManager.sharedPreferenceRecorderManager().prepareRecord() == false) {
        	// native_start has already run when this is thrown.
        	throw new IllegalStateException("recorder not prepared !");
        }
        
        // The order is prepareRecord, then create, then startRecord, all on the shared
        // RecorderManager singleton.
        RecorderManager.sharedPreferenceRecorderManager().create();
        
        /* 开始录制 */
        RecorderManager.sharedPreferenceRecorderManager().startRecord();
	}
	
	/**
	 * 停止退出语音识别 
	 */
	public void stopVoiceRecognition() throws IllegalStateException 
	{
		// Native recognition is stopped before the recorder. The recorder is stopped but not
		// destroyed, so start can be called again.
		logHelper.debugShow("stopVoiceRecognition");
		/* 调用JNI层 */
		native_stop();
		
		RecorderManager.sharedPreferenceRecorderManager().stopRecord();
	}

	/**
	 * 获取语音识别结果
	 * @param count		识别结果的个数
	 * @return			返回语音识结果
	 * @throws IllegalStateException
	 */
	public String getResultMaybe(int count) throws IllegalStateException
	{
		// count is passed to native code unchanged, and the returned string comes straight from
		// the native layer.
		return native_get_result_maybe(count);
	}

	/**
	 * 获取当前录制的声音大小(分贝)
	 * @return			返回当前的声音分贝
	 * @throws IllegalStateException
	 */
	public float getCurrentRecorddB() throws IllegalStateException
	{
		return native_get_current_record_dB();
	}
	
	/**
	 * 释放语音识别的数占用资源
	 */
	public void releaseVoiceRecognition() 
	{
		// The shared recorder is destroyed before native state is released. Because
		// longLifeContext is static, clearing it affects every instance.
		logHelper.debugShow("releaseVoiceRecognition");
		/* 销毁录制机 */
		RecorderManager.sharedPreferenceRecorderManager().destroy();
		
		/* 调用JNI层语音识别的释放接口 */
		native_release();
		longLifeContext = null;
	}

    /**
     * 设置http传输代理
     * @param serverAddr 代理服务器主机
     * @param port 代理端口
     * @param userName 代理用户名
     * @param pass 代理密码
     * @Description Set http transmission proxy
     */
	public static void setProxy(String serverAddr, int port, String userName, String pass)
    {
    	// Static: the proxy is set in the native layer, not on one instance.
    	native_setProxy(serverAddr, port, userName, pass);
    }

    /**
     * 设置字符串形式的自定义userAgent,用此userAgent生成请求
     * @param userAgent 自定义userAgent
     */
	public static void setUserAgent(String userAgent) throws IllegalArgumentException
    {
		logHelper.debugShow("setUserAgent:" + userAgent);
    	native_setUserAgent(userAgent);
    }
	 
	/**
	 * 设置partner来源
	 * @param partner partner来源
	 */
	public static void setPartner( String partner ) throws IllegalArgumentException {
		logHelper.debugShow("setPartner:" + partner);
		native_setPartner(partner);
	}
	/**
	 * 设置http自定义头域
	 * 
	 * @param keys 为http自定义字段
	 *            多个字段请用 \r\n 分割
	 * @param values 为keys对应的字段值
	 *            长度与keys中字段个数对应，同样用\r\n分割
	 * @param seperator 为keys和values里面的分隔符，建议选取较少使用的字符，如逗号,分号等
	 * @Description 设置http自定义头域,注意两个，三个参数要一一对应
	 */
	public static void setCustomHttpHeader(String keys, String values, String seperator) 
			throws IllegalArgumentException {
		// All three strings are logged as given, without checks. The native layer splits keys and
		// values using the separator.
		logHelper.debugShow("setCustomHttpHeader keys:" + keys+ " values: " + values + " seperator: " + seperator);
		native_setCustomHttpHeader(keys,values,seperator);
    }
	
	//////////////////////////////////////////////////////////////////
	// for EventHandler
	//////////////////////////////////////////////////////////////////
	
	/**
	 * 发送事件到内部事件处理器
	 * @param what 事件类型
	 * @param arg1 第1个参数
	 * @param arg2 第2个参数
	 * @param obj 对象
	 */
	private void SendMessage(int what, int arg1, int arg2, Object obj)
    {
    	// Without a handler, recorder errors are dropped and no listener is called.
    	if(mEventHandler != null)
    	{
    		Message msg = mEventHandler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			msg.obj = obj;
			// Delivery is asynchronous, so the listener runs later on the handler's looper, not
			// inside the recorder callback.
			mEventHandler.sendMessage(msg);
    	}
	}
    
    /**
     * 内部消息事件处理的代理类
     */
	private class EventHandler extends Handler 
	{
		/* 包含VoiceRecognition代理管理的类 */
		private VoiceRecognition mAudioPlayer;
		
		/**
		 * 构造函数
		 * @param mp
		 * @param looper
		 */
		public EventHandler(VoiceRecognition mp, Looper looper) 
		{
			// Binding to the given looper decides which thread handleMessage runs on.
			super(looper);
			// The outer instance the constructor passes in; handleMessage reads its
			// mNativeContext.
			mAudioPlayer = mp;
		}
		
		@Override
		public void handleMessage(Message msg) 
		{
			logHelper.infoShow("handleMessage msg = " + msg.what);
			
			// mNativeContext is never written in the Java code shown, so any non-zero value comes
			// from the native layer. While it is zero, every message is dropped.
			if (mAudioPlayer.mNativeContext == 0) 
			{
				logHelper.warnShow("mediaplayer went away with unhandled events");
				return;
			}
			
			logHelper.infoShow("msg = " + msg.what + " begin");
			
			switch(msg.what) 
			{
			case EVoiceRecognitionClientErrorStatus:
				{
					// Messages from onRecordErrorNotify carry a null obj, so the listener gets a
					// null message with status 100, 101 or 102.
					String mMessage = (String)msg.obj;
					int mStatus = msg.arg1;
					
					// Reads the listener of the enclosing instance, which is the same object as
					// mAudioPlayer because the constructor passes this.
					if(mRecognitionListener != null) {
						mRecognitionListener.onVoiceRecognitionClientResult(mStatus, mMessage);
					}
				}
				break;
				
			default:
				logHelper.errorShow("Unknown message type " + msg.what);
				break;
			}
			
			logHelper.infoShow("msg = " + msg.what + " end");
		}
	}
	
	/**
	 * 向JNI层设置设备唯一标识符，系统版本号，设备类型等环境信息
	 */
	private static void setEnvironmentInfo() 
	{
		// With no context set, nothing is sent to native code.
		if(longLifeContext != null) 
		{
			TelephonyManager mtm = (TelephonyManager)longLifeContext.getSystemService(Context.TELEPHONY_SERVICE);
			// String concatenation turns a null ID into the text "null", so the hash inputs below
			// are never null.
			String mDeviceIMEI 	= "" + mtm.getDeviceId();
			String mSimSerial	= "" + mtm.getSimSerialNumber();
			String mAndroidId	= "" + Settings.Secure.getString(longLifeContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// ID决定于设备/Imei/序列号，任意一个改变都会导致ID改变
			UUID deviceUuid = new UUID(
					(mAndroidId + mDeviceIMEI).hashCode(),
					((long) (mDeviceIMEI + mSimSerial).hashCode() << 32)
							| (mSimSerial + mAndroidId).hashCode());
			// The UUID is built only from the hashCodes of concatenated ID strings. Any change to
			// the Android ID, IMEI or SIM serial gives a different string.
			String deviceId = deviceUuid.toString();
			
			/* 设备型号*/
	        String model = android.os.Build.MODEL;
	        /* 系统版本 */
	        String osVersion = android.os.Build.VERSION.RELEASE;
	        /* 当前的包名 */
	        String packageName = longLifeContext.getPackageName();
	        /* 当前的版本名 */
	        String version = "";
	        // If the package lookup fails, version stays "" and the environment info is still
	        // sent.
	        try
	        {
	            PackageManager packageManager = longLifeContext.getPackageManager();
	            PackageInfo packageInfo = packageManager.getPackageInfo(longLifeContext.getPackageName(), 0);
	            version = packageInfo.versionName;
	            // versionName may be null, and this keeps the native argument non-null.
	            if (version == null)
	            {
	                version = "";
	            }
	        }
	        catch (Exception e2)
	        {
	            e2.printStackTrace();
	        }
			
			logHelper.debugShow("SetEnvironmentInfo:" + deviceId + "," + model + ",Android," + osVersion + "," + packageName + "," + version + ",");
		    // The platform argument is always the literal "Android".
		    native_setEnvironmentInfo(deviceId, model, "Android", osVersion, packageName, version);
		}
	}
   
	/**
	 * JNI层回调接口
	 * @param ref
	 * @param what
	 * @param arg1
	 * @param arg2
	 * @param obj
	 */
    @SuppressWarnings("unused")
	private static void postEventFromNative(Object ref, int what, int arg1, int arg2, Object obj) 
	{
    	logHelper.infoShow("postEventFromNative");
    	
        // ref is the WeakReference given to native_setup. get() returns null once the instance has
        // been collected, and the event is then dropped.
        @SuppressWarnings("rawtypes")
		VoiceRecognition ap = (VoiceRecognition)((WeakReference) ref).get();
        if (ap == null) 
        {
        	logHelper.infoShow("postEventFromNative ap null");
            return;
        }

        if (ap.mEventHandler != null) 
        {
        	logHelper.infoShow("postEventFromNative message");
            // The what, arg1, arg2 and obj values from native code are passed on unchanged, so
            // only what == 200 reaches the listener.
            Message msg = ap.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            ap.mEventHandler.sendMessage(msg);
        }
    }

    /**
     * JNI层接口，初始化类
     */
    private static final native void native_init();
    
    /**
     * 是否开启全局logcat输出
     * @param enable 是否开启错误log输出
     */
    private static final native void native_enableGlobalLog(int enable);

    /**
     * JNI层接口，设置环境参数
     * @param ref
     * @param sampleRateInHz
     * @param channels
     * @param format
     */
    private final native void native_setup(Object ref, int sampleRateInHz, int channels, int format);
    
    /**
     * JNI层接口设置环境参数
     * @param devceid
     * @param model
     * @param platform
     * @param os_version
     * @param pkgname
     * @param version
     */
    @SuppressWarnings("unused")
	private static native void native_setEnvironmentInfo(String devceid, 
													 String model, 
													 String platform, 
													 String os_version, 
													 String pkgname, 
													 String version);
    
    /**
     * JNI层接口启动VoiceRecogntion
     * @param cmdType
     * @throws IllegalStateException
     */
    private native void native_start(int cmdType) throws IllegalStateException;
    
    /**
     *  JNI层接口停止VoiceRecogntion
     * @throws IllegalStateException
     */
    private native void native_stop() throws IllegalStateException;
    
    /**
     * JNI层接口获取VoiceRecogntion结果
     * @param count
     * @return
     * @throws IllegalStateException
     */
    private native String native_get_result_maybe(int count) throws IllegalStateException;
    
    /**
     * JNI层接口获取VoiceRecogntion当前录制声音分贝
     * @return
     * @throws IllegalStateException
     */
    private native float native_get_current_record_dB() throws IllegalStateException;
    
    /**
     * JNI层接口释放VoiceRecogntion
     */
    private native void native_release();
    
    /**
     * JNI层接口设置http传输代理
     * @param serverAddr
     * @param port
     * @param userName
     * @param pass
     */
    private static native void native_setProxy(String serverAddr, int port, String userName, String pass) ;
    
    /**
     * JNI层接口设置用户代理
     * @param userAgent
     */
	private static native void native_setUserAgent(String userAgent) throws IllegalArgumentException;
	
	/**
	 * JNI层接口设置partner来源
	 * @param partner
	 */
	private static native void native_setPartner(String partner) throws IllegalArgumentException;
	
	/**
	 * JNI层接口设置http自定义头域
	 * @param keys
	 * @param values
	 * @param seperator
	 */
	private static native void native_setCustomHttpHeader(String keys, String values, String seperator) throws IllegalArgumentException;
	
	/**
	 * JNI层接口写入录制的buffer数据
	 * @param buff
	 * @param size
	 */
	private native void native_setRecordBuffer(byte[] buff, int size);

	/**
	 * 录制数据已经读取出来
	 */
	@Override
	public boolean onRecordDataDidRead(byte[] buff, int size) {
		// Each buffer goes straight to native code in the recorder's callback, and the method
		// always returns true.
		native_setRecordBuffer(buff, size);
		return true;
	}

	/**
	 * 录制错误
	 */
	@Override
	public void onRecordErrorNotify(int errorType) {
		// Recorder error types map to status 100, 101 or 102, and 32772 and 32773 both give 102.
		// Any other error type posts nothing.
		if(32769 == errorType) {
			SendMessage(EVoiceRecognitionClientErrorStatus, 100, 0, null);
		} else if(32770 == errorType) {
			SendMessage(EVoiceRecognitionClientErrorStatus, 101, 0, null);
		} else if(32772 == errorType) {
			SendMessage(EVoiceRecognitionClientErrorStatus, 102, 0, null);
		} else if(32773 == errorType) {
			SendMessage(EVoiceRecognitionClientErrorStatus, 102, 0, null);
		}
		
	}
}
