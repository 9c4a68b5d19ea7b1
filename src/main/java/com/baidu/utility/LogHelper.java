package com.baidu.utility;

import android.util.Log;

/**
 * Tagged logger of the audio modules. Output is switched for all instances at once through
 * enableLog, and it is off until a module turns it on.
 */
public class LogHelper
{
	/* 是否输出日志，所有实例共用 */
	private static volatile boolean 	isEnableLog = false;

	/* 日志标签 */
	private final String 				tag;

	public LogHelper(String tag)
	{
		this.tag = tag;
	}

	/**
	 * 设置是否输出日志
	 * @param isEnable 是否输出
	 */
	public void enableLog(boolean isEnable)
	{
		isEnableLog = isEnable;
	}

	public void infoShow(String msg)
	{
		if(isEnableLog)
		{
			Log.i(tag, String.valueOf(msg));
		}
	}

	public void debugShow(String msg)
	{
		if(isEnableLog)
		{
			Log.d(tag, String.valueOf(msg));
		}
	}

	public void warnShow(String msg)
	{
		if(isEnableLog)
		{
			Log.w(tag, String.valueOf(msg));
		}
	}

	public void errorShow(String msg)
	{
		if(isEnableLog)
		{
			Log.e(tag, String.valueOf(msg));
		}
	}
}
