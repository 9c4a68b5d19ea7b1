package com.baidu.util.advertisement;

/**
 * 广告插入策略
 */
public class AdvertiseMentPolicy
{
	/** 第几首歌之后插入第一条广告 */
	public int 			adpFirstInsertSongNum;
	/** 一首歌播放多少秒算有效播放 */
	public int 			adpSingalSongValidTime;
	/** 每多少首有效播放插入一次广告 */
	public int 			adpSingalSongMaxCount;
	/** 两次广告之间的最长时间，秒 */
	public int 			pMaxTotalTime;
	/** 播放广告时是否报告广告自身的进度 */
	public boolean 		bNeedCalcAdProgress;
}
