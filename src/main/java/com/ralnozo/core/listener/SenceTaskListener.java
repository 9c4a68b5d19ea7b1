/*
 * Callbacks for scene download progress per url, and for completion with a final progress value.
 */
package com.ralnozo.core.listener;

/**
 *  传出情景的下载进度或完成，正在下载状态用于进度条
 */
public interface SenceTaskListener {

    void progress(String url, int progress);

    void completed(int progress);
}
