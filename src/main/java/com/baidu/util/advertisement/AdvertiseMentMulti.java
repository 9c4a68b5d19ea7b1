package com.baidu.util.advertisement;

import java.util.List;

/**
 * 一个插入点及在该点连续播放的广告
 */
public class AdvertiseMentMulti
{
	public Anchor 					adAnchor;
	public List<AdvertiseMent> 		adListAdvertiseMent;
}
