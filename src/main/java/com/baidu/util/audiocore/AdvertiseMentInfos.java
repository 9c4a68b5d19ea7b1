package com.baidu.util.audiocore;

/**
 * The ad data of one song as parallel arrays, the form the native layer reads. Anchors are
 * indexed 0..anchorNums-1, ads 0..adNums-1 and noise ranges 0..noiseNums-1. In the multi-list
 * form the ads are stored anchor by anchor, anchorNumsOfAd[k] of them for anchor k.
 */
public class AdvertiseMentInfos {
	public String mediaUrl;
	public int mediaDuration;

	public int anchorNums;
	public int[] anchorPos;
	public int[] anchorTime;
	public int[] anchorNumsOfAd;

	public int adNums;
	public int[] adId;
	public String[] adurl;
	public int[] adDuration;

	public int noiseNums;
	public int[] noiseStartTime;
	public int[] noiseEndTime;
	public int[] noiseStartPos;
	public int[] noiseEndPos;

	/**
	 * Puts every anchor inside the song: negative times and positions become 0, and with a known
	 * duration a later time becomes the duration.
	 */
	public void normalAnchor() {
		for (int k = 0; k < anchorNums; k++) {
			if (anchorTime[k] < 0) {
				anchorTime[k] = 0;
			}
			if (mediaDuration > 0 && anchorTime[k] > mediaDuration) {
				anchorTime[k] = mediaDuration;
			}
			if (anchorPos[k] < 0) {
				anchorPos[k] = 0;
			}
		}
	}
}
