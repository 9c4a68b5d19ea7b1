package com.baidu.util.audiocore;

/**
 * Callbacks of one download task posted through AudioPlayer.postDownloadTask or
 * postPreDownloadTask. They run on the looper of the thread that built the first AudioPlayer.
 */
public interface OnTaskDownloadDelegate {
	/**
	 * @param taskId	任务ID
	 * @param state		任务状态，0 与 2 表示任务已结束
	 * @param param		状态附带的值
	 */
	void onTaskIdStatusChanged(int taskId, int state, int param);

	void onTaskIdErrorCode(int taskId, int state, int errorCode);

	/**
	 * @param progress	已下载的百分比
	 */
	void onTaskIdProgress(int taskId, int progress);

	void onTaskIdTimeout(int taskId);
}
