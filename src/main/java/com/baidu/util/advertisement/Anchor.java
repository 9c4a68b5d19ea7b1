package com.baidu.util.advertisement;

/**
 * 广告插入点
 */
public class Anchor
{
	/** 插入点位置 */
	public int 		anchorPos;
	/** 插入点在歌曲中的时间，毫秒 */
	public int 		anchorTime;
}
