/*
 * Holds one song-to-program link record: keys and ids, a type number, a download status, play
 * statistics and two file paths. SongBelongedDB$$JsonObjectMapper reads and writes it through the
 * accessors. The nested comparator orders records so the most recently played ones come first.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.Comparator;

/**
 * With private fields, this policy makes LoganSquare go through the public getter and setter
 * pairs.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SongBelongedDB extends BaseLavaBean {

    public SongBelongedDB() {
    }

    /**
     * download_path is stored unchanged, as by setDownload_path, so pass the full path.
     */
    public SongBelongedDB(String major_key, String main_id, String program_id, String song_tsid,
                          int type_id, long create_time, String song_down_status,
                          long last_play_time, int play_times, String path, String download_path) {
        // Constructor arguments follow the parameter list, not the field order: major_key first,
        // then the ids, and path before download_path at the end.
        this.major_key = major_key;
        this.main_id = main_id;
        this.program_id = program_id;
        this.song_tsid = song_tsid;
        this.type_id = type_id;
        this.create_time = create_time;
        this.song_down_status = song_down_status;
        this.last_play_time = last_play_time;
        this.play_times = play_times;
        this.path = path;
        this.download_path = download_path;
    }

    /**
     * 主键
     */
    private String major_key;
    /**
     * 主id
     */
    private String main_id;
    /**
     * 节目id
     */
    private String program_id;
    /**
     * 歌曲id
     */
    private String song_tsid;
    /**
     * 类型
     */
    private int type_id;
    /**
     * 入库时间
     */
    private long create_time;

    /**
     * 歌曲下载状态
     */
    private String song_down_status;

    /**
     * 最后一次播放时间
     */
    private long last_play_time;
    /**
     * 播放次数
     */
    private int play_times;
    /**
     * 歌曲在SD卡上的存储地址
     */
    private String path;
    /**
     * 下载目录加文件名的下载路径
     */
    private String download_path;

    public String getMajor_key() {
        return major_key;
    }

    public void setMajor_key(String major_key) {
        this.major_key = major_key;
    }

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getSong_tsid() {
        return song_tsid;
    }

    public void setSong_tsid(String song_tsid) {
        this.song_tsid = song_tsid;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getSong_down_status() {
        return song_down_status;
    }

    public void setSong_down_status(String song_down_status) {
        this.song_down_status = song_down_status;
    }

    public long getLast_play_time() {
        return last_play_time;
    }

    public void setLast_play_time(long last_play_time) {
        this.last_play_time = last_play_time;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownload_path() {
        return download_path;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    /**
     * Compares with < and > instead of returning a difference, so any two long times give the
     * right sign without int overflow.
     */
    public static class SortByLastPlayTime implements Comparator<SongBelongedDB> {
        /**
         * 按最后播放时间从大到小排序
         */
        @Override
        public int compare(SongBelongedDB lhs, SongBelongedDB rhs) {
            // For example, with lhs at 300 and rhs at 500, the result is 1, so rhs (500) sorts
            // before lhs. Equal times return 0, and a stable sort keeps their existing relative
            // order.
            if (lhs.getLast_play_time() < rhs.getLast_play_time()) {
                return 1;
            } else if (lhs.getLast_play_time() > rhs.getLast_play_time()) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
