/*
 * Keeps greenDAO rows of SongBelongedDB, each linking a song or spot TSID to a main ID, a program
 * ID and a download-program type, with its download status, path, download path and creation time.
 * A single instance comes from getInstance, and every call takes a fresh DaoSession from the
 * shared DaoManager. A row's identity is the composite major key that DB_KeyUtil.getKey builds
 * from main ID, program ID, TSID and type. The insertOrReplace overloads look a row up by that key
 * before writing it, and delete_mid_pid_tsid_type drops a row and also the shared Music entry once
 * no other row uses its TSID. Most methods print exceptions and return an empty list, null or
 * nothing instead of throwing.
 */
package com.ralnozo.core.db;

import android.text.TextUtils;

import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.SpotsItem;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.gen.SongBelongedDBDao;
import com.ralnozo.core.utils.DB_KeyUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @Title: SongBelongedDBDaoUtil
 * @Description: 歌曲属于DB的数据操作类，增删改查
 */
public class SongBelongedDBDaoUtil {

    /**
     * Set once in the private constructor; each method asks it for the DaoSession on every call
     * rather than caching one.
     */
    private DaoManager mManager;

    /**
     * The instance lives in the nested Holder class, so it is built the first time getInstance
     * touches Holder, and JVM class initialisation makes that creation happen once even across
     * threads.
     */
    public static SongBelongedDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private SongBelongedDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    private static class Holder {
        private static SongBelongedDBDaoUtil greenDaoUtil = new SongBelongedDBDaoUtil();
    }

    /**
     * 添加
     */
    public boolean insertOrReplace(SongBelongedDB songBelongedDB) {
        if (songBelongedDB == null) return false;
        // greenDAO's insertOrReplace returns the row ID, and only -1 is treated as failure here.
        boolean flag = mManager.getDaoSession().getSongBelongedDBDao().insertOrReplace(songBelongedDB) != -1;
        LogUtils.d(flag ? "插入成功" : "插入失败");
        return flag;
    }

    /**
     * Adds or refreshes the row for this music under the given main ID, program ID and type. A row
     * already marked "completed" stays completed and only gets the current path. Any other
     * existing row is reset to defaultStatus, or "pending" when that is null or empty. With no
     * row, a full new one is built. For example, an existing "failed" row with defaultStatus null
     * ends as "pending". The row is returned even if the write below failed, and null is returned
     * only for a null music.
     */
    public SongBelongedDB insertOrReplace(Music music, String main_id, String program_id,
                                          int downProgramType, String defaultStatus) {
        if (music == null) {
            return null;
        }
        SongBelongedDB songBelongedDB = null;
        try {
            // A failed lookup is printed and leaves the row null, so the code falls through to
            // building a new row under the same key.
            songBelongedDB = getInstance().queryMusicByMajorID(main_id, program_id, music.getTSID(), downProgramType);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // Re-adding a song that was already downloaded must not push it back into the download
        // queue, so "completed" is kept rather than overwritten.
        if (songBelongedDB != null && StringUtils.equals(songBelongedDB.getSong_down_status(), "completed")) {
            songBelongedDB.setSong_down_status("completed");
            songBelongedDB.setPath(music.getPath());
        } else if (songBelongedDB != null) {
            songBelongedDB.setSong_down_status(TextUtils.isEmpty(defaultStatus) ? "pending" : defaultStatus);
            songBelongedDB.setPath(music.getPath());
        } else {
            songBelongedDB = new SongBelongedDB();
            songBelongedDB.setSong_down_status(TextUtils.isEmpty(defaultStatus) ? "pending" : defaultStatus);
            songBelongedDB.setType_id(downProgramType);
            songBelongedDB.setProgram_id(program_id);
            songBelongedDB.setMain_id(main_id);
            songBelongedDB.setSong_tsid(music.getTSID());
            // Built from the same four values, with the type turned into a String, that
            // queryMusicByMajorID uses, so a later call with those values finds this row again.
            songBelongedDB.setMajor_key(DB_KeyUtil.getKey(main_id, program_id, music.getTSID(), downProgramType + ""));
            // Only set for new rows; the ordered queries sort by this, so refreshed rows keep
            // their first position.
            songBelongedDB.setCreate_time(System.currentTimeMillis());
            songBelongedDB.setPath(music.getPath());
            // The file name is the bare TSID under the download directory, so rows that share a
            // TSID across programs point at the same file.
            songBelongedDB.setDownload_path(Constants.getDownloadDirectory() + music.getTSID());
        }
        // Write errors are printed and swallowed, so the caller gets the row back whether or not
        // it was stored.
        try {
            long state = mManager.getDaoSession().getSongBelongedDBDao().insertOrReplace(songBelongedDB);
            //是否插入成功
            int num = (state < -1) ? -1 : state == -1 ? 0 : 1;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return songBelongedDB;
    }

    /**
     * Same add-or-refresh logic as the Music overload, but the spot ID takes the TSID's place in
     * the key, in the song_tsid column and in the download path. Spots and songs therefore share
     * this table and the key scheme.
     */
    public SongBelongedDB insertOrReplace(SpotsItem spotsItem, String main_id, String program_id,
                                          int downProgramType, String defaultStatus) {
        if (spotsItem == null) {
            return null;
        }
        SongBelongedDB songBelongedDB = null;
        try {
            songBelongedDB = getInstance().queryMusicByMajorID(main_id, program_id, spotsItem.getSpot_id(), downProgramType);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // As for music, a spot already "completed" keeps that status and only has its path
        // refreshed.
        if (songBelongedDB != null && StringUtils.equals(songBelongedDB.getSong_down_status(), "completed")) {
            songBelongedDB.setSong_down_status("completed");
            songBelongedDB.setPath(spotsItem.getPath());
        } else if (songBelongedDB != null) {
            songBelongedDB.setSong_down_status(TextUtils.isEmpty(defaultStatus) ? "pending" : defaultStatus);
            songBelongedDB.setPath(spotsItem.getPath());
        } else {
            songBelongedDB = new SongBelongedDB();
            songBelongedDB.setSong_down_status(TextUtils.isEmpty(defaultStatus) ? "pending" : defaultStatus);
            songBelongedDB.setType_id(downProgramType);
            songBelongedDB.setProgram_id(program_id);
            songBelongedDB.setMain_id(main_id);
            songBelongedDB.setSong_tsid(spotsItem.getSpot_id());
            songBelongedDB.setMajor_key(DB_KeyUtil.getKey(main_id, program_id, spotsItem.getSpot_id(), downProgramType + ""));
            songBelongedDB.setCreate_time(System.currentTimeMillis());
            songBelongedDB.setPath(spotsItem.getPath());
            // Download path is the download directory plus the spot ID, mirroring the music case.
            songBelongedDB.setDownload_path(Constants.getDownloadDirectory() + spotsItem.getSpot_id());
        }

        try {
            long state = mManager.getDaoSession().getSongBelongedDBDao().insertOrReplace(songBelongedDB);
            //是否插入成功
            int num = (state < -1) ? -1 : state == -1 ? 0 : 1;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return songBelongedDB;
    }

    /**
     * 删除表内容，无论是开机音乐还是背景音乐
     */
    public void cleanTable() {
        try {
            // Removes every row of the table, whatever its main ID, program or type.
            mManager.getDaoSession().deleteAll(SongBelongedDB.class);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 根据场景ID,查询内容
     */
    public List<SongBelongedDB> q_by_id(String main_id) {
        // Starts as an empty list so a failing query yields an empty result, never null.
        List<SongBelongedDB> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_id));
            list = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }

    /**
     * Filters by main ID and type, with the type given as a String here, whereas later methods
     * pass it as an int for the same column.
     */
    public List<SongBelongedDB> q_list_mid_ptype(String main_id, String type_id) {
        List<SongBelongedDB> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(
                    SongBelongedDBDao.Properties.Main_id.eq(main_id),
                    SongBelongedDBDao.Properties.Type_id.eq(type_id)
            );
            list = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }


    /**
     * mainid ptype  status eq
     */
    public List<SongBelongedDB> q_List_mid_ptype_eqstatus(String main_id, int type_id, String status) {
        // Matches rows where all three of main ID, type and status are equal.
        List<SongBelongedDB> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(
                    SongBelongedDBDao.Properties.Main_id.eq(main_id),
                    SongBelongedDBDao.Properties.Type_id.eq(type_id),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status)
            );
            list = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }

    /**
     * 根据节目ID 和  下载状态 查询内容
     */
    public List<SongBelongedDB> querySongDBListByMainIDAndProgramIdAndDownloadStatus(String main_id, String status) {
        // Although the parameter is named main_id, its value is compared with the Program_id
        // column, not Main_id.
        List<SongBelongedDB> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(
                    SongBelongedDBDao.Properties.Program_id.eq(main_id),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status));
            list = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }

    /**
     * 根据节目ID 查询下载状态不在给定状态中的内容
     */
    public List<SongBelongedDB> querySongDBListByMainIDAndProgramIdAndDownloadNotStatus(String main_id, String... status) {
        // Keeps rows of one program whose status is none of the given values.
        List<SongBelongedDB> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(
                    SongBelongedDBDao.Properties.Program_id.eq(main_id),
                    SongBelongedDBDao.Properties.Song_down_status.notIn((Object[]) status));
            list = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }


    /**
     * 根据场景ID 和  下载状态 查询对应的音乐
     */
    public List<Music> queryMusicListBySceneAndDownloadStatus(String main_id, String status) {
        // Each matching row is turned into a Music through MusicDaoUtil's TSID lookup, one entry
        // per row, so a TSID linked from several programs under this main ID appears more than
        // once. Whatever that lookup returns for a TSID is added as is. An exception partway
        // through returns the entries gathered so far.
        List<Music> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_id),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status)
            );
            for (SongBelongedDB songBelongedDB : qb.list()) {
                list.add(MusicDaoUtil.getInstance().queryMusicByTsid(songBelongedDB.getSong_tsid()));
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }

    /**
     * 根据场景ID、下载状态和类型 查询内容
     */
    public List<SongBelongedDB> querySongDBListBySceneAndDownloadStatus(String main_id, String status, String typeId) {
        // Matches main ID, status and type, all three by equality, with the type passed as a
        // String.
        List<SongBelongedDB> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_id),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status),
                    SongBelongedDBDao.Properties.Type_id.eq(typeId)
            );
            list = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }
    
    
    /**
     * notEq becomes a SQL "<>" test, so rows whose status column is NULL are excluded along with
     * rows equal to status.
     */
    public List<SongBelongedDB> queryList_Mid_type_notEq_status(String main_id, String status, String typeId) {
        List<SongBelongedDB> list = new ArrayList<>();
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_id),
                    SongBelongedDBDao.Properties.Song_down_status.notEq(status),
                    SongBelongedDBDao.Properties.Type_id.eq(typeId)
            );
            list = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }


    /**
     * Rebuilds the composite key and expects at most one row. greenDAO's unique() gives null when
     * nothing matches and throws when several do, and that exception is caught here, so callers
     * also see null. Example: ("m1", "p1", "t1", 2) looks up getKey("m1", "p1", "t1", "2"). An
     * empty TSID returns null without a query.
     */
    public SongBelongedDB queryMusicByMajorID(String main_id, String program_id, String tsid, int type) {
        if (TextUtils.isEmpty(tsid)) return null;
        SongBelongedDB songBelongedDB = null;
        try {
            QueryBuilder qb =
                    mManager.getDaoSession().getSongBelongedDBDao().queryBuilder();
            songBelongedDB = (SongBelongedDB) qb.where(
                    SongBelongedDBDao.Properties.Major_key.eq(DB_KeyUtil.getKey(main_id, program_id, tsid, String.valueOf(type)))
            ).unique();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return songBelongedDB;

    }


    /**
     * A TSID can belong to many programs, and the query has no ordering, so which matching row
     * comes first is not defined by this code.
     */
    public SongBelongedDB queryMusicByTsidAndDownloadStatus(String tsid, String status) {
        if (TextUtils.isEmpty(tsid)) return null;
        SongBelongedDB songBelongedDB = null;
        try {
            QueryBuilder qb = mManager.getDaoSession().getSongBelongedDBDao().queryBuilder();
            List<SongBelongedDB> list = qb.where(
                    SongBelongedDBDao.Properties.Song_tsid.eq(tsid),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status)).list();
            if (list != null && !list.isEmpty()) {
                songBelongedDB = list.get(0);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return songBelongedDB;
    }


    /**
     * Ordered by create_time ascending, so the oldest added songs come first. On failure a new
     * empty list is returned.
     */
    public List<SongBelongedDB> queryList_MainId_ProgramId_Type(String main_id, String program_id, int type) {
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().getSongBelongedDBDao().queryBuilder();
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_id),
                    SongBelongedDBDao.Properties.Program_id.eq(program_id),
                    SongBelongedDBDao.Properties.Type_id.eq(type));
            qb.orderAsc(SongBelongedDBDao.Properties.Create_time);
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        return new ArrayList<>();
    }

    /**
     * Same ordered listing as above, but leaving out rows whose status equals status, and rows
     * whose status is NULL, through SQL "<>".
     */
    public List<SongBelongedDB> qlist_mid_pid_type_noStatus_orderCreTiem(
            String main_id, String program_id, int type, String status
    ) {
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().getSongBelongedDBDao().queryBuilder();
            qb.where(
                    SongBelongedDBDao.Properties.Main_id.eq(main_id),
                    SongBelongedDBDao.Properties.Program_id.eq(program_id),
                    SongBelongedDBDao.Properties.Type_id.eq(type),
                    SongBelongedDBDao.Properties.Song_down_status.notEq(status)
            );
            qb.orderAsc(SongBelongedDBDao.Properties.Create_time);
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        return new ArrayList<>();
    }

    /**
     * Same filter as the previous method but with no ordering, so result order is up to the
     * database.
     */
    public List<SongBelongedDB> queryList_MId_PId_Type_NotStatus(String main_Id, String program_Id, int type, String notStatus) {
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().getSongBelongedDBDao().queryBuilder();
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_Id),
                    SongBelongedDBDao.Properties.Program_id.eq(program_Id),
                    SongBelongedDBDao.Properties.Type_id.eq(type),
                    SongBelongedDBDao.Properties.Song_down_status.notEq(notStatus));
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        return new ArrayList<>();
    }

    /**
     * Matches all four fields by equality, with no ordering.
     */
    public List<SongBelongedDB> queryList_MId_PId_Type_status(String main_Id, String program_Id, int type, String status) {
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().getSongBelongedDBDao().queryBuilder();
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_Id),
                    SongBelongedDBDao.Properties.Program_id.eq(program_Id),
                    SongBelongedDBDao.Properties.Type_id.eq(type),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status));
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        return new ArrayList<>();
    }

    /**
     * 查找status 为给定两种状态之一的数据
     */
    public List<SongBelongedDB> querySongsEqStatus(String failedStatus, String completedStatus) {
        // whereOr joins the two tests, so a row matches when its status equals either value. The
        // parameter names do not limit which statuses can be passed.
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.whereOr(SongBelongedDBDao.Properties.Song_down_status.eq(failedStatus),
                    SongBelongedDBDao.Properties.Song_down_status.eq(completedStatus)
            );
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<SongBelongedDB> q_list_mainid_typeid_status(String main_Id, int type_id, String status) {
        try {
            // Filters by main ID, int type and status, all by equality.
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_Id),
                    SongBelongedDBDao.Properties.Type_id.eq(type_id),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status)
            );
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<SongBelongedDB> q_list_mainid_typeid_not_status(String main_Id, int type_id, String status) {
        try {
            // Rows of this main ID and type whose status differs, including none whose status is
            // NULL.
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Main_id.eq(main_Id),
                    SongBelongedDBDao.Properties.Type_id.eq(type_id),
                    SongBelongedDBDao.Properties.Song_down_status.notEq(status)
            );
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<SongBelongedDB> q_list_typeid_download_status(int type_id, String status) {
        try {
            // Not limited to one main ID or program: every row of this type in the given status.
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Type_id.eq(type_id),
                    SongBelongedDBDao.Properties.Song_down_status.eq(status));
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    /**
     * 根据 songTsID 查询list
     */
    public List<SongBelongedDB> queryList_Tsid(String songTsId) {
        try {
            // Returns rows from every main ID, program and type that reference this TSID.
            // delete_mid_pid_tsid_type uses this count to decide whether the Music entry can go.
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Song_tsid.eq(songTsId));
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    /**
     * 删除单条歌曲数据
     *
     * @param song 要删除的歌曲 bean 对象
     */
    public void delSong(SongBelongedDB song) {
        // Null is ignored; greenDAO deletes by the entity's key.
        if (song == null) return;
        try {
            mManager.getDaoSession().getSongBelongedDBDao().delete(song);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 根据 mainId , programId, songTsid, type 组成的主键来删除数据
     * 若该 songTsid 没有被其它记录引用，同时删除对应的音乐
     */
    public void delete_mid_pid_tsid_type(String main_id, String programId, String songTsid, int type) {
        // Null when the TSID is empty or no row has this key. delSong then does nothing, but the
        // Music check below still runs.
        SongBelongedDB songBelongedDB = queryMusicByMajorID(main_id, programId, songTsid, type);
        try {
            List<SongBelongedDB> list = queryList_Tsid(songTsid);
            // The count includes this row only when it exists, so no other row uses the TSID when
            // size is at most that. Then the shared Music entry is removed as well. Otherwise it
            // stays for the other rows.
            if (list == null || list.size() <= (songBelongedDB == null ? 0 : 1)) {
                MusicDaoUtil.getInstance().delMusic(songTsid);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // The row is deleted only after the references were counted, because the size threshold
        // above assumes this row is still in the table.
        delSong(songBelongedDB);
    }

    /**
     * 查询所有数据
     */
    public List<SongBelongedDB> queryAllSong() {
        // Unlike the other queries, this has no try/catch, so database errors reach the caller.
        return mManager.getDaoSession().loadAll(SongBelongedDB.class);
    }

    /**
     * 查询所有数据 status
     */
    public List<SongBelongedDB> queryAllSongStatus(String status) {
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Song_down_status.eq(status));
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    /**
     * 更新SongTsid 的音乐下载状态
     */
    public void updateMusicStatusWithoutIndustry(String songTsid, String status) {
        // Every row that uses this TSID gets the new status, across all main IDs and programs,
        // except rows of Industry type, which keep theirs. Each row is written on its own through
        // updateMusic, which swallows its own errors, so one failed update does not stop the rest.
        try {
            QueryBuilder<SongBelongedDB> qb = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);
            qb.where(SongBelongedDBDao.Properties.Song_tsid.eq(songTsid),
                    SongBelongedDBDao.Properties.Type_id.notEq(DownProgramType.Industry.getType()));//不更新Industry类型的歌曲状态
            for (SongBelongedDB music : qb.list()) {
                music.setSong_down_status(status);
                updateMusic(music);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    public void updateMusic(SongBelongedDB music) {
        // The log line comes before the null check, so a call with null still logs.
        LogUtils.d("更新表格信息");
        if (music == null) return;
        try {
            // greenDAO's update writes every column of the row found by the entity's key.
            mManager.getDaoSession().getSongBelongedDBDao().update(music);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

}
