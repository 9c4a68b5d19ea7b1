package com.baidu.util.advertisement;

import java.util.List;

/**
 * 一首歌曲的广告信息：每个插入点带自己的广告表
 */
public class AdvertiseMentMultiListInfo
{
	/** 歌曲地址 */
	public String 						mediaUrl;
	/** 歌曲时长，毫秒 */
	public int 							mediaDuration;
	public List<AdvertiseMentMulti> 	adListAdvertiseMentMulti;
	public List<Noise> 					adListNoise;
}
