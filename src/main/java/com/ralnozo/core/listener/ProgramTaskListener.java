/*
 * Callbacks that relay download task events for one program, each passing the FileDownloader
 * BaseDownloadTask and its plan id. The progress, pending and paused callbacks also pass byte
 * counts as floats.
 */
package com.ralnozo.core.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 *  传出节目的下载进度或完成，正在下载状态用于进度条
 */
public interface ProgramTaskListener {

    void progress(BaseDownloadTask task, String planId, float sofar);

    void completed(BaseDownloadTask task, String planId);

    void paused(BaseDownloadTask task, String planId,float total);

    void error(BaseDownloadTask task, String planId,Throwable e);

    void pending(BaseDownloadTask task, String planId, float sofar, float total);

    void warn(BaseDownloadTask task, String planId);
}
