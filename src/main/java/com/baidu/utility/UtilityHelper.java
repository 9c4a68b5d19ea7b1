/*
 * A singleton that stores the external storage path once, when the class loads. It builds a
 * 44-byte WAV header for the audio format VoiceRecognition records in, filling the length, rate
 * and channel fields little-endian into a fixed template.
 */
package com.baidu.utility;

import android.os.Environment;

import com.baidu.util.voicerecognition.VoiceRecognition;

public class UtilityHelper extends BaseCommonHelper
{
	/* 单例对象 */
	private static UtilityHelper  		instance = new UtilityHelper();
	
	/* 外部存储路径 */
	private static String				externalStorageString = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * Private, so sharedPreferences is the only way to get an instance.
	 */
	private UtilityHelper()
	{
	}
	
	/**
	 * 获取共享实例。
	 * @return 共享的实例
	 */
	public static UtilityHelper sharedPreferences()
	{
		return instance;
	}
	
	/**
	 * 获取外部存储路径
	 * @return 外部存储路径
	 */
	public String getExternalStorageString()
	{
		// The path was captured at class initialization and is not looked up again.
		return externalStorageString;
	}
	
	/**
	 * 生成wav文件头
	 * @param dataLen 数据长度
	 * @return WAV文件头
	 */
	public byte[] BuildWaveFileHeader(int dataLen)
	{
		byte[] mHeader      = null;
		// Uses VoiceRecognition's constants so the header describes the same format the recorder
		// produces.
		int mRateInHz		= VoiceRecognition.VOICE_RECOGNITION_SAMPLERATE;
		int mChannelCount	= VoiceRecognition.VOICE_RECOGNITION_CHANNEL;
		
		/* WAV标准，mDataLen为音频数据的长度，mHeader的长度固定为44B */
		long mDataLen = dataLen;
        
		/* 长度=mData总长度+自定义数据区 */
        long mTotalLen = mDataLen + 36;
        
        /* 采样频率，44.1kHz */
        long mSampleRate = mRateInHz;
        
        /* 声道数 */
        int mChannles = mChannelCount;
        
        /* 每秒钟采样字节数，采样频率×声道数×2 */
        long mByteRate = mSampleRate * mChannles * 2;
        
        // For dataLen 88200: total 88236 and byte rate 44100 × 2 × 2 = 176400. The factor 2
        // assumes 16-bit samples, matching VOICE_RECOGNITION_BITSPERSAMPLE.
        mHeader = Native_BuildWaveFileHeader(mDataLen, mTotalLen, mSampleRate, mChannles, mByteRate);
        
		return mHeader;
	}
	
	/**
	 * 生成Wav文件头
	 * @param mDataLen				音频数据长度
	 * @param mTotalLen				总长度
	 * @param mSampleRate			采样频率
	 * @param mChannles				声道数
	 * @param mByteRate				每秒钟采样字节数
	 * @return						WAV文件头
	 */
	private byte[] Native_BuildWaveFileHeader(
			long mDataLen,
			long mTotalLen,
			long mSampleRate,
			int mChannles,
			long mByteRate
			)
	{
		// 0..3 RIFF, 4..7 总长度, 8..15 WAVEfmt , 16..19 fmt块长度, 20..21 PCM格式, 22..23 声道数,
		// 24..27 采样频率, 28..31 每秒字节数, 32..33 块对齐, 34..35 位宽, 36..39 data, 40..43 数据长度
		byte[] mHeader = {'R','I','F','F',0,0,0,0,'W','A','V','E','f','m','t',' ',16,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,4,0,16,0,'d','a','t','a',0,0,0,0};
        
        // Each long field is written as its low four bytes, least significant first. For example,
        // 88236 = 0x158AC is written as 0xAC, 0x58, 0x01, 0x00.
        mHeader[4] = (byte) (mTotalLen & 0xff);
        mHeader[5] = (byte) ((mTotalLen >> 8) & 0xff);
        mHeader[6] = (byte) ((mTotalLen >> 16) & 0xff);
        mHeader[7] = (byte) ((mTotalLen >> 24) & 0xff);
        
        // Only the low byte of the channel count is stored.
        mHeader[22] = (byte)mChannles;
        //23 for channles always be 0
        
        mHeader[24] = (byte) (mSampleRate & 0xff);
        // 44100 = 0xAC44, giving bytes 0x44, 0xAC, 0x00, 0x00.
        mHeader[25] = (byte) ((mSampleRate >> 8) & 0xff);
        mHeader[26] = (byte) ((mSampleRate >> 16) & 0xff);
        mHeader[27] = (byte) ((mSampleRate >> 24) & 0xff);
        
        // 176400 = 0x2B110, giving bytes 0x10, 0xB1, 0x02, 0x00.
        mHeader[28] = (byte) (mByteRate & 0xff);
        mHeader[29] = (byte) ((mByteRate >> 8) & 0xff);
        mHeader[30] = (byte) ((mByteRate >> 16) & 0xff);
        mHeader[31] = (byte) ((mByteRate >> 24) & 0xff);
        
        // 88200 = 0x15888, giving bytes 0x88, 0x58, 0x01, 0x00.
        mHeader[40] = (byte) (mDataLen & 0xff);
        mHeader[41] = (byte) ((mDataLen >> 8) & 0xff);
        mHeader[42] = (byte) ((mDataLen >> 16) & 0xff);
        mHeader[43] = (byte) ((mDataLen >> 24) & 0xff);
        
        // The template array is created fresh on each call, so each returned header is separate.
        return mHeader;
	}
}
