/*
 * Registers program-task listeners by task id and a single music-task listener, which is
 * unregistered with no argument.
 */
package com.ralnozo.core.download;

import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.listener.ProgramTaskListener;

public interface DownloadListener {

    void registerProgramTaskListener(String taskid,ProgramTaskListener l);
    void unRegisterProgramTaskListener(String taskid);

    void registerMusicTaskListener(MusicTaskListener l);
    void unRegisterMusicTaskListener();

}
