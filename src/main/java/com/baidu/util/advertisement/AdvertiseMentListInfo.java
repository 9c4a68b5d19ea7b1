package com.baidu.util.advertisement;

import java.util.List;

/**
 * 一首歌曲的广告信息：广告与插入点各自成表
 */
public class AdvertiseMentListInfo
{
	/** 歌曲地址 */
	public String 					mediaUrl;
	/** 歌曲时长，毫秒 */
	public int 						mediaDuration;
	public List<AdvertiseMent> 		adListAdvertiseMent;
	public List<Anchor> 			adListAnchor;
	public List<Noise> 				adListNoise;
}
