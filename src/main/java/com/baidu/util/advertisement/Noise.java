package com.baidu.util.advertisement;

/**
 * 歌曲中的一段噪音区间：起止时间（毫秒）与起止位置
 */
public class Noise
{
	public int 		noiseStarttime;
	public int 		noiseEndtime;
	public int 		noiseStartpos;
	public int 		noiseEndpos;
}
