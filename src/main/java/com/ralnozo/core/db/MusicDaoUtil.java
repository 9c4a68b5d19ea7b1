/*
 * Singleton wrapper around the greenDAO session from DaoManager for Music rows and their
 * SongBelongedDB links. Membership in a scene or plan is resolved through SongBelongedDB, by
 * Main_id and song status, and the Music row is then looked up by TSID. Most methods catch
 * exceptions, print them, and return an empty list, null or nothing, so a failure cannot be told
 * apart from an empty result.
 */
package com.ralnozo.core.db;

import android.text.TextUtils;

import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.gen.MusicDao;
import com.ralnozo.core.gen.SongBelongedDBDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class MusicDaoUtil {

	/**
	 * Read once when the singleton is built; every call goes through getDaoSession() on it.
	 */
	private DaoManager mManager = DaoManager.getInstance();


	/**
	 * 清空表格
	 */
	public void cleanTable(){
		try {
			mManager.getDaoSession().deleteAll(Music.class);
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
	}

	/**
	 * A failed query returns a new empty list, the same as a TSID with no rows.
	 */
	public List<Music> queryMusicListByTsid(String tsid){

		try {
			QueryBuilder<Music> queryBuilder = mManager.getDaoSession().queryBuilder(Music.class);
			queryBuilder.where(MusicDao.Properties.TSID.eq(tsid));
			List<Music> list = queryBuilder.list();

			return list;
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}

		return new ArrayList<>();

	}

	private MusicDaoUtil(){

	}

	/**
	 * Uses 10 completed songs as the threshold: 10 or more gives true, 9 gives false.
	 */
	public boolean isSceneOfflineAllMusic(String typeId){
		List<Music> musics = MusicDaoUtil.getInstance().queryMusicListBySceneAndDownloadStatus(typeId, "completed");
		if(musics != null && musics.size() >= 10){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The instance is created on the first getInstance call; JVM class initialization makes that
	 * creation happen once across threads.
	 */
	private static class Holder {
		private static MusicDaoUtil greenDaoUtil = new MusicDaoUtil();
	}

	public static MusicDaoUtil getInstance() {
		return Holder.greenDaoUtil;
	}


	/**
	 * Before saving, the download path is overwritten with the download directory plus the TSID,
	 * and an empty artist name is filled from the first artist.
	 */
	public boolean insertMusic(Music music){

		if (music == null) {
			return false;
		}

		boolean isSuccess = false;
		music.setDownloadPath(Constants.getDownloadDirectory()+music.getTSID());

		if (music.getArtist() != null && !music.getArtist().isEmpty() && music.getArtist().get(0) != null) {
			if(TextUtils.isEmpty(music.getArtistName())){
				music.setArtistName(music.getArtist().get(0).getName());
			}
		}
		// insertOrReplace overwrites any existing row with the same key; the returned row id is
		// what the -1 check tests.
		long id = mManager.getDaoSession().getMusicDao().insertOrReplace(music);

		isSuccess = (id != -1) ? true : false;
		LogUtils.d((isSuccess) ? "插入成功" : "插入失败");

		return isSuccess;
	}

	public Music queryMusicByTsid(String tsid){
		if (TextUtils.isEmpty(tsid)) {
			return null;
		}

		// unique() throws if more than one row matches, and that case is caught and ends as null.
		try {
			Music music = mManager.getDaoSession().queryBuilder(Music.class).where(
					MusicDao.Properties.TSID.eq(tsid)
			).unique();

			return music;
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}

		return null;
	}

	public List<Music> queryAllMusic(){
		List<Music> list = mManager.getDaoSession().loadAll(Music.class);

		return list;
	}


	public List<Music> queryAllMusicEqStatus(String sceneId, String downloadStatus){

		try {
			List<Music> list = mManager.getDaoSession().queryBuilder(Music.class).list();

			return list;
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
		return new ArrayList<>();
	}

	public List<Music> queryAllMusicByNoSceneId(String pId){
		try {
			List<Music> list = mManager.getDaoSession().queryBuilder(Music.class).list();

			return list;
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
		return new ArrayList<>();
	}


	/**
	 * Returns the Music only if some link under pId carries this TSID and a Music row with that
	 * TSID exists.
	 */
	public Music queryMusicBySceneAndMusicId(String pId, String tsid){

		List<SongBelongedDB> belongedList = mManager.getDaoSession().queryBuilder(SongBelongedDB.class)
				.where(SongBelongedDBDao.Properties.Main_id.eq(pId)).list();

		if (belongedList == null || belongedList.isEmpty()) {
			return null;
		}

		for (SongBelongedDB belonged : belongedList) {
			if (TextUtils.equals(belonged.getSong_tsid(), tsid)) {
				return queryMusicByTsid(tsid);
			}
		}
		return null;
	}

	/**
	 * True when any linked song has a status other than completed or error, or when none is
	 * completed. Example: {completed, error} gives false; {error} alone gives true.
	 */
	public boolean isNeedDownloadMusicInSence(String pId){
		List<Music> musics = queryMusicListBySceneAndDownloadStatus(pId,"completed");
		List<Music> notCompletedMusises = queryMusicListBySceneAndDownloadNotStatus(pId,"completed","error");
		if(notCompletedMusises != null && !notCompletedMusises.isEmpty()){
			return true;
		}else if(musics == null ||musics.isEmpty()){
			return true;
		}
		return false;
	}

	public boolean isMusicByMusicTsidAndSceneId(String tsid, String pId){

		return queryMusicBySceneAndMusicId(pId, tsid) != null;
	}

	/**
	 * The notEq conditions are ANDed with the Main_id match. For each link the Music is looked up
	 * by TSID, and the entry is null where no Music row has that TSID.
	 */
	public List<Music> queryMusicListBySceneAndDownloadNotStatus(String typeId, String... downloadStatus){

		List<Music> list = new ArrayList<>();

		try {
			QueryBuilder<SongBelongedDB> queryBuilder4SongBelonged = mManager.getDaoSession().queryBuilder(SongBelongedDB.class);

			// With no statuses, only the Main_id filter applies.
			WhereCondition[] whereConditions = new WhereCondition[downloadStatus.length];
			for (int i = 0; i < downloadStatus.length; i++) {
				whereConditions[i] = SongBelongedDBDao.Properties.Song_down_status.notEq(downloadStatus[i]);
			}
			queryBuilder4SongBelonged.where(SongBelongedDBDao.Properties.Main_id.eq(typeId), whereConditions);
			List<SongBelongedDB> songBelongedList = queryBuilder4SongBelonged.list();


			for (int i = 0; i < songBelongedList.size(); i++) {
				String tsid = songBelongedList.get(i).getSong_tsid();
				// a fresh builder per song, since where() adds to the existing conditions
				QueryBuilder<Music> queryBuilder = mManager.getDaoSession().queryBuilder(Music.class);
				Music music = queryBuilder.where(MusicDao.Properties.TSID.eq(tsid)).unique();
				list.add(music);
			}

			// On an exception, the songs gathered so far are still returned through the same list.
			return list;
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}

		return list;
	}

	public List<Music> queryMusicListBySceneAndStatus(String pId, String... downloadStatus){
		QueryBuilder<Music> queryBuilder = mManager.getDaoSession().queryBuilder(Music.class);

		WhereCondition[] whereConditions = new WhereCondition[downloadStatus.length];
		for (int i = 0; i < downloadStatus.length; i++) {
		}
		List<Music> songBelongedList = queryBuilder.list();

		return songBelongedList;
	}

	public List<Music> queryMusicListBySceneAndDownloadStatus(String musicId, String download_status){
		return SongBelongedDBDaoUtil.getInstance().queryMusicListBySceneAndDownloadStatus(musicId, download_status);
	}

	public List<Music> queryMusicListBySceneAndNoDownloadStatusOrderByPlayingTime(String sceneId, String... downStatus){

		try {
			QueryBuilder<Music> query2 = mManager.getDaoSession().queryBuilder(Music.class);

			WhereCondition[] whereConditions = new WhereCondition[downStatus.length];
			for (int i = 0; i < downStatus.length; i++) {
			}

			List<Music> list = query2.list();

			return list;
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
		return new ArrayList<>();
	}

	public List<Music> queryUselessMusicListByScene(String sceneId){
		// Lists every linked song whose status is not completed.
		return queryMusicListBySceneAndDownloadNotStatus(sceneId, "completed");
	}

	/**
	 * True when at least one link under sceneId has exactly this status.
	 */
	public boolean isMusicBySceneAndDownloadStatus(String sceneId, String downloadStatus){
		return mManager.getDaoSession().queryBuilder(SongBelongedDB.class).where(
				SongBelongedDBDao.Properties.Main_id.eq(sceneId),
				SongBelongedDBDao.Properties.Song_down_status.eq(downloadStatus)).count() != 0;
	}

	/**
	 * Applies the same path and artist normalization as insertMusic; update works on an existing
	 * row by key.
	 */
	public void updateMusic(Music music){
		LogUtils.d("更新表格信息");
		if (music == null) {
			return;
		}
		try {
			music.setDownloadPath(Constants.getDownloadDirectory()+music.getTSID());

			if (music.getArtist() != null && !music.getArtist().isEmpty() && music.getArtist().get(0) != null) {
				if(TextUtils.isEmpty(music.getArtistName())){
					music.setArtistName(music.getArtist().get(0).getName());
				}
			}
			mManager.getDaoSession().getMusicDao().update(music);
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
	}

	public void deleteMusicByTsidSenceidProgramID(String tsid, String pid, String programId){
		try {
			mManager.getDaoSession().queryBuilder(Music.class);
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
	}


	public  Music queryMusicByTsidSenceidProgramID(String tsid, String pid, String programId){
		try {
			mManager.getDaoSession().queryBuilder(Music.class);
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
		return null;
	}

	public void delMusicList(List<Music> musics){

		try {
			// Deletes all the given rows in one transaction.
			mManager.getDaoSession().getMusicDao().deleteInTx(musics);
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
	}

	public void delMusic(Music music){

		try {
			mManager.getDaoSession().getMusicDao().delete(music);
		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
	}

	/**
	 * The file is removed before the row, and a failed file deletion does not stop the row
	 * deletion.
	 */
	public void delMusic(String musicId){
		try {
			Music music = queryMusicByTsid(musicId);
			if (music != null) {
				try {
					FileUtils.deleteFile(music.getDownloadPath());
				} catch (Exception e) {
					ExceptionUtil.printExceptionStackTrace(e);
				}

			}
			if (music != null) {
				delMusic(music);
			}

		} catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
	}

	public List<Music> queryMusicListSceneOrderByPlayingTime(String type){
		return mManager.getDaoSession().queryBuilder(Music.class).list();
	}

	/**
	 * Returns the first row of the list, or null when the list is empty.
	 */
	public Music queryLastPlayMusicByScene(String type){
		List<Music> musicList = queryMusicListSceneOrderByPlayingTime(type);
		if (musicList == null || musicList.isEmpty()) {
			return null;
		}
		return musicList.get(0);
	}

	public ArrayList<Music> queryListMusicByScene(String type) {
		mManager.getDaoSession().getMusicDao().queryBuilder();
		return null;
	}

	public List<String> queryDistinctScene() {
		return null;
	}

	public Music queryMusicBySceneAndMusicIdAndProgramdId(String type, String tsId, String programId) {
		return null;
	}



}
