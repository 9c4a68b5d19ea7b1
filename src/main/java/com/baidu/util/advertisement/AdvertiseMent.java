package com.baidu.util.advertisement;

/**
 * 一条广告
 */
public class AdvertiseMent
{
	/** 广告ID */
	public int 		adId;
	/** 广告音频地址 */
	public String 	adUrl;
	/** 广告时长，毫秒 */
	public int 		adDuration;
}
