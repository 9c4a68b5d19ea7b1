package com.ralnozo.core.utils;

import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;

/**
 * Download state of programs, read from the DownProgramInfo table.
 */
public class DownloadUtil {

    /**
     * True when every given program has a download record of this owner and type in the
     * COMPLETED state. False when no program is given.
     */
    public static boolean isCompleteDown(String mainId, int type, String... programIds) {
        if (programIds == null || programIds.length == 0) {
            return false;
        }
        for (String programId : programIds) {
            if (DownProgramInfoDaoUtil.getInstance()
                    .q_mid_pid_type_status(mainId, programId, type, Constants.COMPLETED) == null) {
                return false;
            }
        }
        return true;
    }
}
