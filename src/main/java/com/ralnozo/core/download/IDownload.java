/*
 * Combines listener registration with starting and pausing downloads.
 */
package com.ralnozo.core.download;

public interface IDownload extends DownloadListener {
    void statDownload(String sceneId, RefreshMode refresh_mode, int status);
    void pauseAll();
}
