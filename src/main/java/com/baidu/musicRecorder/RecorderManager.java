package com.baidu.musicRecorder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.baidu.utility.LogHelper;
import com.utility.publicInterface.RecordListener;

/**
 * Shared microphone recorder. It reads PCM from an AudioRecord on its own thread and hands every
 * buffer to the RecordListener. Use order: setRecordListener and setRecordSettings, then
 * prepareRecord, create, startRecord; pauseRecord or stopRecord halt reading, and destroy frees
 * the device.
 */
public class RecorderManager
{
	/* 录制错误码，通过RecordListener.onRecordErrorNotify通知 */
	/** 录制参数不被设备支持 */
	public static final int RECORD_ERROR_FORMAT		= 0x8001;
	/** 录制设备无法使用或读取失败 */
	public static final int RECORD_ERROR_HARDWARE	= 0x8002;
	/** 录制机初始化失败 */
	public static final int RECORD_ERROR_UNINIT		= 0x8004;
	/** 未调用create就开始录制 */
	public static final int RECORD_ERROR_NOT_CREATED	= 0x8005;

	private static final String 			tag = "RecorderManager";
	private static final LogHelper 			logHelper = new LogHelper(tag);

	/* 单例对象 */
	private static RecorderManager 			instance = new RecorderManager();

	private RecordListener 					mRecordListener;
	private int 							mSampleRateInHz = 44100;
	private int 							mChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
	private int 							mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
	/* 每次回调的数据长度，0表示使用设备的最小缓冲 */
	private int 							mRecordBufferSize = 0;
	private int 							mMinBufferSize = 0;
	/* 录制时是否同时播放人声 */
	private boolean 						mSingWhenRecording = false;

	private AudioRecord 					mAudioRecord;
	private AudioTrack 						mMonitorTrack;
	private Thread 							mRecordThread;
	private volatile boolean 				mIsRecording = false;
	private volatile long 					mTotalRecordBytes = 0;

	private RecorderManager()
	{
	}

	/**
	 * 获取共享实例
	 * @return 共享的录制机
	 */
	public static RecorderManager sharedPreferenceRecorderManager()
	{
		return instance;
	}

	public void setRecordListener(RecordListener listener)
	{
		mRecordListener = listener;
	}

	/**
	 * 设置录制参数，与AudioRecord的参数相同
	 * @param sampleRateInHz	采样频率
	 * @param channelConfig		声道配置，如AudioFormat.CHANNEL_IN_STEREO
	 * @param audioFormat		采样格式，如AudioFormat.ENCODING_PCM_16BIT
	 */
	public void setRecordSettings(int sampleRateInHz, int channelConfig, int audioFormat)
	{
		mSampleRateInHz = sampleRateInHz;
		mChannelConfig = channelConfig;
		mAudioFormat = audioFormat;
	}

	/**
	 * 设置每次回调的数据长度（字节）
	 */
	public void setRecordBufferSize(int size)
	{
		mRecordBufferSize = size;
	}

	/**
	 * While recording, the recorded voice is also played back through a track created by create().
	 */
	public void setSingWhenRecording(boolean singWhenRecording)
	{
		mSingWhenRecording = singWhenRecording;
	}

	/**
	 * Checks the settings against the device. A refused format is reported as RECORD_ERROR_FORMAT,
	 * any other refusal as RECORD_ERROR_HARDWARE.
	 * @return 参数是否可用
	 */
	public boolean prepareRecord()
	{
		int minBufferSize = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
		if(minBufferSize == AudioRecord.ERROR_BAD_VALUE)
		{
			logHelper.errorShow("prepareRecord format not supported");
			notifyError(RECORD_ERROR_FORMAT);
			return false;
		}
		if(minBufferSize <= 0)
		{
			logHelper.errorShow("prepareRecord device error " + minBufferSize);
			notifyError(RECORD_ERROR_HARDWARE);
			return false;
		}
		mMinBufferSize = minBufferSize;
		return true;
	}

	/**
	 * 创建录制机。A recorder from an earlier create is released first, and the recorded length
	 * starts again at 0.
	 */
	public void create()
	{
		destroy();
		mTotalRecordBytes = 0;
		int bufferSize = Math.max(mMinBufferSize * 2, getReadSize());
		mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRateInHz, mChannelConfig, mAudioFormat, bufferSize);
		if(mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED)
		{
			logHelper.errorShow("create AudioRecord not initialized");
			mAudioRecord.release();
			mAudioRecord = null;
			notifyError(RECORD_ERROR_UNINIT);
			return;
		}
		if(mSingWhenRecording)
		{
			int channelOut = getChannelCount() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
			int trackSize = AudioTrack.getMinBufferSize(mSampleRateInHz, channelOut, mAudioFormat);
			if(trackSize > 0)
			{
				mMonitorTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRateInHz, channelOut, mAudioFormat, trackSize, AudioTrack.MODE_STREAM);
			}
		}
	}

	/**
	 * 开始或继续录制
	 */
	public synchronized void startRecord()
	{
		if(mAudioRecord == null)
		{
			notifyError(RECORD_ERROR_NOT_CREATED);
			return;
		}
		if(mIsRecording)
		{
			return;
		}
		try
		{
			mAudioRecord.startRecording();
		}
		catch (IllegalStateException e)
		{
			logHelper.errorShow("startRecord " + e);
		}
		if(mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING)
		{
			notifyError(RECORD_ERROR_HARDWARE);
			return;
		}
		if(mMonitorTrack != null)
		{
			mMonitorTrack.play();
		}
		mIsRecording = true;
		final AudioRecord record = mAudioRecord;
		final AudioTrack monitor = mMonitorTrack;
		mRecordThread = new Thread(tag)
		{
			@Override
			public void run()
			{
				byte[] buffer = new byte[getReadSize()];
				while(mIsRecording)
				{
					int size = record.read(buffer, 0, buffer.length);
					if(size < 0)
					{
						// A failed read ends the recording; the recorder stays created.
						logHelper.errorShow("read error " + size);
						mIsRecording = false;
						notifyError(RECORD_ERROR_HARDWARE);
						break;
					}
					if(size == 0)
					{
						continue;
					}
					mTotalRecordBytes += size;
					RecordListener listener = mRecordListener;
					if(listener != null)
					{
						listener.onRecordDataDidRead(buffer, size);
					}
					if(monitor != null)
					{
						monitor.write(buffer, 0, size);
					}
				}
			}
		};
		mRecordThread.start();
	}

	/**
	 * 暂停录制；startRecord从当前长度继续
	 */
	public void pauseRecord()
	{
		halt();
	}

	/**
	 * 停止录制。The recorder is kept until destroy or the next create.
	 */
	public void stopRecord()
	{
		halt();
	}

	/**
	 * 销毁录制机，释放设备
	 */
	public void destroy()
	{
		halt();
		if(mAudioRecord != null)
		{
			mAudioRecord.release();
			mAudioRecord = null;
		}
		if(mMonitorTrack != null)
		{
			mMonitorTrack.release();
			mMonitorTrack = null;
		}
	}

	/**
	 * 获取已录制的时长（毫秒）
	 */
	public int getTotalRecordMs()
	{
		long bytesPerSecond = (long)mSampleRateInHz * getChannelCount() * getBytesPerSample();
		if(bytesPerSecond <= 0)
		{
			return 0;
		}
		return (int)(mTotalRecordBytes * 1000 / bytesPerSecond);
	}

	/**
	 * Stops the reading thread and the device; the listener gets no buffer after this returns.
	 */
	private synchronized void halt()
	{
		if(!mIsRecording && mRecordThread == null)
		{
			return;
		}
		mIsRecording = false;
		if(mRecordThread != null && mRecordThread != Thread.currentThread())
		{
			try
			{
				mRecordThread.join();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
		mRecordThread = null;
		if(mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
		{
			mAudioRecord.stop();
		}
		if(mMonitorTrack != null && mMonitorTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
		{
			mMonitorTrack.pause();
			mMonitorTrack.flush();
		}
	}

	private int getReadSize()
	{
		return mRecordBufferSize > 0 ? mRecordBufferSize : mMinBufferSize;
	}

	/* 声道配置中的每一位对应一个声道 */
	private int getChannelCount()
	{
		return Integer.bitCount(mChannelConfig);
	}

	private int getBytesPerSample()
	{
		switch(mAudioFormat)
		{
		case AudioFormat.ENCODING_PCM_8BIT:
			return 1;
		case AudioFormat.ENCODING_PCM_FLOAT:
			return 4;
		default:
			return 2;
		}
	}

	private void notifyError(int errorType)
	{
		RecordListener listener = mRecordListener;
		if(listener != null)
		{
			listener.onRecordErrorNotify(errorType);
		}
	}
}
