package com.baidu.util.audiocore;

/**
 * One ad signal for the native layer: the AD_* code, the flat index of the current ad and the
 * stream timers in milliseconds.
 */
public class AdvertiseMentInfoReport {
	public int singal;
	public int curIndex;
	public long timerAbsoluteSumMs;
	public long timerRelativeSumMs;
}
