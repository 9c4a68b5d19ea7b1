/*
 * A singleton that cleans downloaded music and its database records while keeping the music cache
 * within a 1.5 GiB budget (dir_max_size). Program-level deletes follow SongBelonged link rows, so
 * a file shared by several programs survives until its last link is removed. Several methods
 * compare the size of the download folder with dir_max_size. cleanTableAndLocalMusic wipes the
 * tables and the folder but keeps a few cached advertisement URL responses.
 */
package com.ralnozo.core.download;

import android.text.TextUtils;

import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LavaUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanModelImp {
    /**
     * 3 * 512 * 1024 * 1024 is computed in int as 1610612736 bytes (1.5 GiB), which still fits in
     * int before it is widened to long. The field is public and non-final, so other code can
     * change the budget.
     */
    public static long dir_max_size = 3 * 512 * 1024 * 1024;

    /**
     * The holder class loads on the first getInstance call, and the JVM initialises it exactly
     * once, so the instance is created lazily.
     */
    private static class CleanModeHolder {
        private static CleanModelImp cleanModelImp = new CleanModelImp();
    }

    public static CleanModelImp getInstance() {
        return CleanModeHolder.cleanModelImp;
    }

    private CleanModelImp() {
    }

    /**
     * Runs deleteMusicByDownProgramInfo for every stored program row. A single try wraps the whole
     * loop, so the first exception stops all remaining rows.
     */
    public void deleteAllSenceData() {
        List<DownProgramInfo> data = DownProgramInfoDaoUtil.getInstance().queryAllDownProgramInfos();
        if (data != null) {
            try {
                if (!data.isEmpty()) {
                    for (DownProgramInfo temp : data) {
                        deleteMusicByDownProgramInfo(temp);
                    }
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }

    public void deleteMusicBySenceId(String sceneId) {
        if (StringUtils.isEmpty(sceneId)) {
            return;
        }
    }


    /**
     * Removes one program row and its songs. A song's file and Music row are deleted only when
     * exactly one SongBelonged row references it. If two or more rows reference it, only this
     * program's link row is dropped. With zero rows, or a null result, nothing happens for that
     * song. The program row is deleted at the end in all these cases.
     */
    private void deleteMusicByDownProgramInfo(DownProgramInfo temp) {
        if (temp == null) {
            return;
        }

        String sceneId = temp.getMain_id();
        // The id list is comma-separated; a null list throws here, before any delete.
        String[] songids = temp.getSongIdList().split(",");
        for (String songid : songids) {
            //查询songbelong表中songid相关的专辑的个数，
            List<SongBelongedDB> data = SongBelongedDBDaoUtil.getInstance().queryList_Tsid(songid);
            //当前任务的songBelong
            SongBelongedDB currentTaskSongBlonged = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(sceneId, temp.getProgram_id(), songid, temp.getType_id());

            Music music = MusicDaoUtil.getInstance().queryMusicByTsid(songid);
            // Example: a song shared by programs A and B returns two rows, so deleting A removes
            // only A's link and keeps the file for B.
            if (data != null && data.size() >= 2) {
                //删除当前专辑的songBelong db
                if (currentTaskSongBlonged != null) {
                    SongBelongedDBDaoUtil.getInstance().delSong(currentTaskSongBlonged);
                }
            } else if (data != null && data.size() == 1) {
                // Each step has its own try, so a failed file delete still lets the link row and
                // the Music row be deleted.
                try {
                    //删除文件
                    if (currentTaskSongBlonged != null) {
                        String path = currentTaskSongBlonged.getDownload_path();
                        try {
                            FileUtils.deleteFile(path);
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                    }
                    //删除db
                    if (currentTaskSongBlonged != null) {
                        try {
                            SongBelongedDBDaoUtil.getInstance().delSong(currentTaskSongBlonged);
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                    }
                    //删除music
                    if (music != null) {
                        try {
                            MusicDaoUtil.getInstance().delMusic(music);
                            LogUtils.e("删除music  ： deleteMusicByDownProgramInfo");
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                    }

                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);

                }
            }
        }
        //删除downProgramInfo
        DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(temp);
    }

    /**
     * Rows come back oldest first by creation time, and the loop deletes all but the last two.
     * Example: 5 rows gives i = 0, 1, 2 deleted and the two newest kept. With 1 or 2 rows nothing
     * is deleted.
     */
    public void deleteDownProgramByStatus(String main_id, int type_id, String statusDelete) {
        //每模式保留最新两条，并且删除掉具体文件
        List<DownProgramInfo> data = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus_asc_ctime(main_id, type_id, statusDelete);
        if (data != null && data.size() > 1) {
            for (int i = 0; i < data.size() - 2; i++) {
                deleteMusicByDownProgramInfo(data.get(i));
            }
        }
    }

    /**
     * 分为两种情况删除db ， music 还要删文件
     *
     * @param music
     * @param sceneId
     * @return
     */
    private long cleanMusic(Music music, String sceneId) {
        // Returns the bytes freed. The file is sized and deleted only when the TSID matches the
        // scene; otherwise the result is 0. The Music row is deleted in both cases.
        LogUtils.d("开始删除歌曲->musicbean==" + music.toString());
        long releaseSize = 0;
        //删除物理文件 和 状态
        boolean isMatches = MusicDaoUtil.getInstance().isMusicByMusicTsidAndSceneId(music.getTSID(), sceneId);
        if (isMatches) {
            releaseSize = FileUtils.getFileSize(new File(music.getDownloadPath()));
            LogUtils.d("删除歌曲->删除本地文件");
            //删除SD卡中文件
            FileUtils.deleteFile(music.getDownloadPath());
        }
        //删除数据库中歌曲信息
        MusicDaoUtil.getInstance().delMusic(music);
        LogUtils.e("删除music  ： cleanMusic");
        LogUtils.d("删除歌曲结束");
        return releaseSize;
    }


    /**
     * 按场景统计本地歌曲占用，计算其他场景可用的空间
     */
    public void releaseMusicSDByScene(String sceneId) {
        // Groups each scene's Music rows, sums the file sizes of the given scene, and splits what
        // is left of dir_max_size among the scenes. Scenes with no rows are left out of the map.
        LogUtils.d("开始释放资源");
        List<String> distinctSceneList = MusicDaoUtil.getInstance().queryDistinctScene();
        if (distinctSceneList == null || distinctSceneList.isEmpty()) {
            return;
        }
        Map<String, List<Music>> map = new HashMap<>();
        for (String temp : distinctSceneList) {
            List<Music> data = MusicDaoUtil.getInstance().queryMusicListSceneOrderByPlayingTime(temp);
            if (data != null && !data.isEmpty()) {
                map.put(temp, data);
            }
        }
        if (map.isEmpty()) {
            return;
        }
        long currentSize = 0;
        List<Music> temp = map.get(sceneId);
        if (temp != null && !temp.isEmpty()) {
            for (Music musicB : temp) {
                currentSize += FileUtils.getFileSize(new File(musicB.getDownloadPath()));
            }
        }
        LogUtils.d("释放资源->当前播放的size==" + FileUtils.formatFileSize(currentSize));
        //剩余空间
        long remainderSize = dir_max_size - currentSize;
        //计算每个的最大值
        long everyMax = 0;
        // If the current scene uses space and is the only scene in the map, everyMax stays 0. If
        // it uses nothing, the remainder is divided over every mapped scene.
        if (currentSize != 0) {
            if (map.size() > 1) {
                everyMax = remainderSize / (map.size() - 1);
            }
        } else {
            everyMax = remainderSize / (map.size());
        }
        for (Map.Entry<String, List<Music>> entry : map.entrySet()) {
            if (entry.getKey().equals(sceneId)) {
                continue;
            }

        }
    }


    /**
     * 本地缓存是否超过最大容量
     *
     * @return
     */
    public boolean isLocalMusicOver() {
        // Returns true only when the folder is strictly larger than the budget. Any exception is
        // logged and treated as not over.
        try {
            File file = new File(LavaUtil.getMusicDownloadDir());
            long sVolume = FileUtils.getFolderSize(file);
            LogUtils.d("缓存的最大容量" + LavaUtil.getFormatSize(dir_max_size));
            LogUtils.d("缓存的当前容量" + LavaUtil.getFormatSize(sVolume));
            return dir_max_size < sVolume;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return false;
    }

    /**
     * 检查数据库中music的本地文件是否存在
     */
    public void synchronousLocalMusicAndDatabase() {
        //得到所有的music
        List<Music> list = MusicDaoUtil.getInstance().queryAllMusic();

        // Iterates every Music row; a row with an empty download path is not checked against the
        // file system.
        for (Music music : list) {
            if (!TextUtils.isEmpty(music.getDownloadPath())) {
                new File(music.getDownloadPath()).exists();
            }
        }
    }

    /**
     * 删除所有music 和 文件
     */
    public void cleanTableAndLocalMusic() {
        // Each table is cleared in its own try, so one failure does not stop the others, and those
        // failures are not logged.
        try {
            DownProgramInfoDaoUtil.getInstance().cleanTable();
        } catch (Exception e) {

        }
        try {
            MusicDaoUtil.getInstance().cleanTable();
        } catch (Exception e) {

        }
        try {
            SongBelongedDBDaoUtil.getInstance().cleanTable();
        } catch (Exception e) {

        }
        try {
            ProgramInfoDBDaoUtil.getInstance().cleanTable();
        } catch (Exception e) {

        }
        try {
            PlanInfoDBDaoUtil.getInstance().cleanTable();
        } catch (Exception e) {

        }
        try {
            InterruptDBDaoUtil.getInstance().cleanTable();
        } catch (Exception e) {

        }
        try {
            // The advertisement cache entries must be read before the URL cache table is cleared
            // below, so they can be put back afterwards.
            URLCacheBean advertisment = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/Advertisement");
            URLCacheBean adPositionSceneNew = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionSceneNew");
            URLCacheBean adPositionInfo = null;
            if (adPositionSceneNew != null) {
                // If this parse throws, the ad position info is not kept, but the URL cache is
                // still cleared.
                try {
                    String adID = JsonUtil.fromJson(adPositionSceneNew.getJson(), AdPositionScene.class).getOpenAd();
                    // The position-info key is the fixed path, a '#', and the open-ad id parsed
                    // from the scene JSON.
                    adPositionInfo = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionInfo#" + adID);
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }
            // Clears every URL cache entry; only the entries read above, when present with
            // non-empty JSON, are inserted again.
            URLCacheDBDaoUtil.Companion.getInstance().cleanTable();
            if (advertisment != null && !TextUtils.isEmpty(advertisment.getJson())) {
                URLCacheDBDaoUtil.Companion.getInstance().insertUrlCache(advertisment);
            }
            //分表存储广告
            if (adPositionSceneNew != null && !TextUtils.isEmpty(adPositionSceneNew.getJson())) {
                URLCacheDBDaoUtil.Companion.getInstance().insertUrlCache(adPositionSceneNew);
                // Inserted together with the scene entry; this value is still null if the lookup
                // or the JSON parse above failed.
                URLCacheDBDaoUtil.Companion.getInstance().insertUrlCache(adPositionInfo);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        try {
            // Files are removed after the tables, so the database no longer lists any of the
            // deleted paths.
            FileUtils.delAllFile(LavaUtil.getMusicDownloadDir());
        } catch (Exception e) {

        }
        LogUtils.e("删除music 和 program ： cleanTableAndLocalMusic");
    }

    /**
     * 获得剩余空间.
     */
    public int getRemainderSpace() {
        // Returns the budget minus the folder size, in whole MiB truncated by integer division.
        // Example: 1 GiB used gives (1610612736 - 1073741824) / 1048576 = 512. It is negative when
        // the folder is over budget, and the full 1536 if sizing throws.
        long sVolume = dir_max_size;
        try {
            sVolume -= FileUtils.getFolderSize(new File(LavaUtil.getMusicDownloadDir()));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        long temp = sVolume / 1024 / 1024;
        LogUtils.d("剩余容量:" + temp + "MB");
        return (int) temp;
    }

    /**
     * 删除场景中的歌曲，直到释放的大小超过needSize
     *
     * @param sceneId
     * @param needSize
     * @return 释放的大小是否超过needSize
     */
    private boolean deleteMusicScene(String sceneId, long needSize) {
        // Frees space in two phases and stops as soon as releaseSize is strictly greater than
        // needSize. First it fully removes Music rows whose status is delete. Then it deletes the
        // local files of other songs but only updates their rows.
        long releaseSize = 0;
        //先删除状态为delete的歌曲
        List<Music> deleteList = MusicDaoUtil.getInstance().queryMusicListBySceneAndDownloadStatus(sceneId, "delete");
        if (deleteList != null && !deleteList.isEmpty()) {
            for (Music music : deleteList) {
                releaseSize += cleanMusic(music, sceneId);
                if (releaseSize > needSize) {
                    return true;
                }
            }
        }
        //再删除其他歌曲的本地文件，跳过第一首
        List<Music> cacheList = MusicDaoUtil.getInstance().queryMusicListBySceneAndNoDownloadStatusOrderByPlayingTime(sceneId, "delete_cache");
        // Needs at least two songs. The first song in query order is removed from the list so that
        // its file is always kept.
        if (cacheList != null && !cacheList.isEmpty() && cacheList.size() > 1) {
            cacheList.remove(0);
            for (Music music : cacheList) {
                LogUtils.d("开始删除歌曲->musicbean==" + music.toString());
                long fileSize = 0;
                if (MusicDaoUtil.getInstance().isMusicByMusicTsidAndSceneId(music.getTSID(), sceneId)) {
                    fileSize = FileUtils.getFileSize(new File(music.getDownloadPath()));
                    LogUtils.d("删除歌曲->删除本地文件");
                    FileUtils.deleteFile(music.getDownloadPath());
                }
                // Unlike cleanMusic, the row is kept and written back with updateMusic rather than
                // deleted.
                MusicDaoUtil.getInstance().updateMusic(music);
                LogUtils.d("删除歌曲结束");
                releaseSize += fileSize;
                if (releaseSize > needSize) {
                    return true;
                }
            }
        }
        return false;
    }

}
