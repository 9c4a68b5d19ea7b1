/*
 * Reconciles the local download tables when subscribed. It drops song rows whose files are gone,
 * together with their Music rows, and repairs completed program rows that have no completed songs.
 * It then trims surplus pending Industry rows for the current user's industry and asks the server
 * to delete the user's programs marked for deletion. All database work happens inside call(), and
 * the only signal sent is onCompleted; no items are emitted.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs independent repair passes over the download tables, each in its own try block, so a failure
 * in one pass does not skip the later ones. The subscriber gets onCompleted once all passes
 * have run.
 */
public class AllDBUpdateOnSubscribe implements Observable.OnSubscribe<Void> {

    @Override
    public void call(Subscriber<? super Void> subscriber) {

        try {
            HashMap<String, String> mapFiles = new HashMap<String, String>();
            File dirFile = new File(Constants.getDownloadDirectory());
            // A missing folder fails isDirectory and leaves mapFiles empty; listFiles returns null
            // on an I/O error, and both a null and an empty listing add nothing.
            if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                if (files != null && files.length == 0) {
                } else if (files != null) {
                    for (File file : files) {
                        mapFiles.put(file.getName(), file.getAbsolutePath());
                    }
                }

            }


        } catch (Exception e) {

        }


        try {
            // The two literals equal Constants.COMPLETED and Constants.PREVIOUS_SONG.
            List<SongBelongedDB> songDBList = SongBelongedDBDaoUtil.getInstance().querySongsEqStatus("completed", "previous_song");
            if (songDBList != null && !songDBList.isEmpty()) {
                for (SongBelongedDB songDB : songDBList) {
                    // A row whose download_path no longer exists on disk is deleted, along with
                    // the Music row sharing its song tsid when one exists; rows whose file is
                    // present are left alone.
                    if (!FileUtils.exists(songDB.getDownload_path())) {
                        SongBelongedDBDaoUtil.getInstance().delSong(songDB);
                        Music music = MusicDaoUtil.getInstance().queryMusicByTsid(songDB.getSong_tsid());
                        if (music != null) {
                            MusicDaoUtil.getInstance().delMusic(music);
                            LogUtils.e("删除music  ： deleteUnexistMusicData");
                        }
                    }
                }

            }


        } catch (Exception e) {

        }


        try {
            //修复没有节目的下载项
            List<DownProgramInfo> downProgramInfoCompleteList = DownProgramInfoDaoUtil.getInstance().q_eqStatus(Constants.COMPLETED);
            for (DownProgramInfo downProgramInfo : downProgramInfoCompleteList) {
                List<SongBelongedDB> songBelongedDBList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(downProgramInfo.getMain_id(), downProgramInfo.getProgram_id(), downProgramInfo.getType_id(), Constants.COMPLETED);
                // A completed program row counts as broken when no song with the same main_id,
                // program_id and type_id is COMPLETED.
                if (ListUtils.isEmpty(songBelongedDBList)) {
                    // Plan rows are kept and set back to PENDING, while a row of any other type is
                    // deleted by its three keys.
                    if (downProgramInfo.getType_id() == DownProgramType.Plan.getType()) {
                        downProgramInfo.setDownState(Constants.PENDING);
                        DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
                    } else {
                        DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(downProgramInfo.getMain_id(), downProgramInfo.getProgram_id(), downProgramInfo.getType_id());
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }


        try {
            //修复pending数量超过指定范围的暂停下载项
            List<DownProgramInfo> completedList = DownProgramInfoDaoUtil.getInstance().q_mainId_TypeId_desc_ctime(UserInfoUtil.getUser().getIndustry(), DownProgramType.Industry.getType());
            List<DownProgramInfo> pendingList = DownProgramInfoDaoUtil.getInstance().q_mainId_typeId_eqStatus_desc_ctime(UserInfoUtil.getUser().getIndustry(), DownProgramType.Industry.getType(), Constants.PENDING);
            // Acts only when there are at least 4 Industry-type rows for the user's industry and
            // at least 2 of them are pending.
            if (!ListUtils.isEmpty(completedList) && completedList.size() >= 4 && !ListUtils.isEmpty(pendingList) && pendingList.size() >= 2) {
                // Deletes from the end down to index 2, keeping the first two entries in the order
                // the query returns; for example, 5 pending rows delete indices 4, 3 and 2, and
                // exactly 2 pending rows delete nothing.
                for (int i = pendingList.size() - 1; i > 1; i--) {
                    DownProgramInfo downProgramInfo = pendingList.get(i);
                    DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(downProgramInfo.getMain_id(), downProgramInfo.getProgram_id(), downProgramInfo.getType_id());

                }

            }
        } catch (Exception e) {
        }

        //同步用户删除的节目
        try {
            List<DownProgramInfo> deleteList = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(UserInfoUtil.getUser().getMid(), DownProgramType.UserDown.getType(), Constants.DELETE);
            // Only runs while connected. Each server delete is subscribed without waiting, and the
            // local row is removed only after the server request completes.
            if (!ListUtils.isEmpty(deleteList) && NetWorkUtils.isConnected()) {
                for (final DownProgramInfo downProgramInfo : deleteList) {
                    // Under the Rx contract a failed request ends in onError rather than
                    // onCompleted, so its row keeps DELETE status and can be retried when this
                    // runs again.
                    ProgramAccess.deleteProgramsToList(downProgramInfo.getProgram_id()).subscribe(new ApiSubscribe<Object>() {
                        @Override
                        public void onCompleted() {
                            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(downProgramInfo.getMain_id(), downProgramInfo.getProgram_id(), downProgramInfo.getType_id());
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

        // Fires as soon as the loops finish, so server deletes started above may still be in
        // flight when subscribers see completion.
        subscriber.onCompleted();
    }


}
