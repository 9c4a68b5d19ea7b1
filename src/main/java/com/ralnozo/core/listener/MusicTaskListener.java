/*
 * Callbacks that report a song's download progress and completion, each passing the affected
 * SongBelongedDB record.
 */
package com.ralnozo.core.listener;

import com.ralnozo.core.bean.db.SongBelongedDB;

/**
 *  传出音乐的下载进度或完成，正在下载状态用于进度条
 */
public interface MusicTaskListener {

    void progress(int progress,SongBelongedDB songBelongedDB);

    void completed(SongBelongedDB songBelongedDB);
}
