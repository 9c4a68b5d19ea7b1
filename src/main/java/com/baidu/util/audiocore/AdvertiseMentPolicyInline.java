package com.baidu.util.audiocore;

/**
 * The ad policy as AudioPlayer keeps it: the settings copied from AdvertiseMentPolicy, and the
 * counters it updates while rendering. Sizes are in bytes of rendered PCM.
 */
public class AdvertiseMentPolicyInline {
	public boolean bNeedCalcAdProgress;
	public int pFirstInsertSongNum;
	public int pSingalSongValidTime;
	public int pSingalSongMaxCount;
	public int pMaxTotalTime;

	public boolean pFirstInsertSongFinished;
	public boolean pSingalSongMaxCountCalcValid;
	public boolean pSingalSongCalcValid;
	public boolean pAdPlayingValid;
	public int pSingalSongValidCount;
	public long pSingalSongValidSize;
	public long pSingalSongSumSize;
	public long pSingalSongSumLastSize;
	public long pSingalAdSumSize;
	public long pMultiAdSumSize;
}
