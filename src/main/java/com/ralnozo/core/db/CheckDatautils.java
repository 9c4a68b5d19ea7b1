/*
 * Decides whether downloads must be fetched again by comparing program rows in DownProgramInfo
 * with song rows in SongBelongedDB. Both isNeedDownMusic overloads return true when a main_id and
 * type has no program rows, or when any program lacks completed songs or has songs in another
 * state. The enum overload also checks a plan's program list against PlanInfoDB, while the int
 * overload writes COMPLETED back to rows whose songs are all done. isNeedDownProgram applies a
 * similar test to a single program ID.
 */
package com.ralnozo.core.db;

import android.text.TextUtils;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckDatautils {


    /**
     * 检测DB数据和下载数据一致性
     *
     * @param main_id
     * @param downProgramType
     * @return true 需要重新下载数据
     */
    public static boolean isNeedDownMusic(String main_id, DownProgramType downProgramType) {
        int type = downProgramType.getType();
        List<DownProgramInfo> programs = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(main_id, type);
        if (programs == null || programs.isEmpty()) {
            // 库没有记录
            return true;

        } else {

            //计划
            if (DownProgramType.Plan.getType() == type) {
                //校验节目列表
                PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(main_id);
                // A plan with program rows but no PlanInfoDB entry is treated as needing a
                // download.
                if (planInfoDB == null) {
                    return true;
                }
                // Every comma-separated ID in the plan's program string must have a local row; for
                // example, "a,b,c" with rows for a and b returns true because c is missing, while
                // extra local rows never force a download.
                List<String> serverProgramIds = Arrays.asList(planInfoDB.getProgram().split(Constants.KEY_COMMA));
                List<String> localProgramIds = new ArrayList<>();

                for (DownProgramInfo programInfo : programs) {
                    localProgramIds.add(programInfo.getProgram_id());
                }

                for (String programId : serverProgramIds) {
                    if (!localProgramIds.contains(programId)) {
                        return true;
                    }
                }

            }


            // Each program needs at least one COMPLETED song and no song in any other state; for
            // example, 3 completed and 1 pending returns true at once, skipping later programs.
            for (DownProgramInfo programInfo : programs) {
                List<SongBelongedDB> chapterListSongDBList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(main_id, programInfo.getProgram_id(), type, Constants.COMPLETED);
                List<SongBelongedDB> chapterListSongDBNotCompletedList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_NotStatus(main_id, programInfo.getProgram_id(), type, Constants.COMPLETED);
                if (chapterListSongDBList == null || chapterListSongDBList.isEmpty() || (chapterListSongDBNotCompletedList != null && !chapterListSongDBNotCompletedList.isEmpty())) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * Same test without the plan check, but with a side effect: programs found fully downloaded
     * get their row marked COMPLETED.
     */
    public static boolean isNeedDownMusic(String main_id, int type) {
        List<DownProgramInfo> programs = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(main_id, type);
        if (programs == null || programs.isEmpty()) {
            // 库没有记录
            return true;

        } else {

            for (DownProgramInfo programInfo : programs) {
                List<SongBelongedDB> chapterListSongDBList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(main_id, programInfo.getProgram_id(), type, Constants.COMPLETED);
                List<SongBelongedDB> chapterListSongDBNotCompletedList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_NotStatus(main_id, programInfo.getProgram_id(), type, Constants.COMPLETED);
                if (chapterListSongDBList == null || chapterListSongDBList.isEmpty()) {
                    return true;

                }

                if (chapterListSongDBNotCompletedList == null || chapterListSongDBNotCompletedList.isEmpty()) {
                    // DELETE rows are left as they are, so a row marked for deletion is not turned
                    // back into a completed download.
                    if (!TextUtils.equals(programInfo.getDownState(), Constants.COMPLETED) && !TextUtils.equals(programInfo.getDownState(), Constants.DELETE)) {
                        programInfo.setDownState(Constants.COMPLETED);
                        DownProgramInfoDaoUtil.getInstance().updateItem(programInfo);
                    }


                    continue;

                }
                // Reached only when some song of this program is not COMPLETED.
                return true;
            }
            return false;
        }
    }


    /**
     * 是否需要重新下载节目
     *
     * @return true 需要
     */
    public static boolean isNeedDownProgram(String programID) {
        // True when no song row for programID is COMPLETED, or when the second query, given
        // COMPLETED and ERROR, returns any row.
        List<SongBelongedDB> songDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(programID, Constants.COMPLETED);
        List<SongBelongedDB> songDBFailureList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadNotStatus(programID, Constants.COMPLETED, Constants.ERROR);
        if (ListUtils.isEmpty(songDBList) || !ListUtils.isEmpty(songDBFailureList)) {
            return true;
        }
        return false;
    }


}
