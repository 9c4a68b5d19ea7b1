/*
 * Describes one downloadable program entry: its key parts, timestamps, download state, the list of
 * song ids still to fetch and a total resource count. Identity rests on major_key alone, because
 * equals and hashCode both use only that field. Two entries with the same key therefore count as
 * one in sets and maps, whatever their other fields hold. getProgramID derives an id from
 * major_key, and SortByLastPlayTime orders entries with the most recent play first. The
 * create_time and isPlaying accessor pairs each read and write a single field, so either name can
 * be used.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

import java.util.Comparator;

@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DownProgramInfo extends BaseLavaBean {
    private String major_key;//主键 major_key 决定着唯一性；
    private String program_id;
    private String main_id;
    private int type_id;
    private long create_time;
    private long last_play_time;
    private String downState;//下载状态

    /**
     * Starts as "" rather than null, so the mapper writes it even if it is never set.
     */
    private String songIdList = "";//将要下载歌曲id列表
    private int totalMusicSize = 0;//资源总数量

    private boolean isPlaying ;

    public DownProgramInfo() {

    }

    public DownProgramInfo(String major_key, String main_id, String program_id, int type_id, long create_time, long last_play_time, String downState, String songIdList, int totalMusicSize) {
        this.major_key = major_key;
        this.main_id = main_id;
        this.program_id = program_id;
        this.type_id = type_id;
        this.create_time = create_time;
        this.last_play_time = last_play_time;
        this.downState = downState;
        this.songIdList = songIdList;
        this.totalMusicSize = totalMusicSize;
    }

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public String getMajor_key() {
        return major_key;
    }

    public void setMajor_key(String major_key) {
        this.major_key = major_key;
    }

    public String getDownState() {
        return downState;
    }

    public void setDownState(String downState) {
        this.downState = downState;
    }

    public String getSongIdList() {
        return songIdList;
    }

    public void setSongIdList(String songIdList) {
        this.songIdList = songIdList;
    }

    /**
     * Same field as getCreate_time/setCreate_time.
     */
    public long getCreateTime() {
        return create_time;
    }
    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Splits major_key on "&" and returns the second segment: "main&prog&3" gives "prog".
     * major_key must be non-null and have text after its first "&"; otherwise the split or the
     * index throws.
     */
    public String getProgramID(){
        String key = getMajor_key();
        String[] str_array = key.split("&");
        return str_array[1];
    }

    public int getTotalMusicSize() {
        return totalMusicSize;
    }

    public void setTotalMusicSize(int totalMusicSize) {
        this.totalMusicSize = totalMusicSize;
    }
    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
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

    public long getLast_play_time() {
        return last_play_time;
    }

    public void setLast_play_time(long last_play_time) {
        this.last_play_time = last_play_time;
    }




    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public static class SortByLastPlayTime implements Comparator<DownProgramInfo> {


        /**
         * Sorts in descending order of last_play_time: 200 against 100 returns -1, so 200 sorts
         * first, and equal times return 0. Comparing instead of subtracting keeps large long gaps
         * from overflowing into the wrong sign.
         */
        @Override
        public int compare(DownProgramInfo mep1, DownProgramInfo mep2) {
            //根据最后播放时间 降序排序
            if (mep1.getLast_play_time() < mep2.getLast_play_time()) {
                return 1;
            } else if (mep1.getLast_play_time() > mep2.getLast_play_time()) {
                return -1;
            } else {
                return 0;
            }
        }

    }



    /**
     * Depends only on major_key, to match equals. major_key must be set before the object goes
     * into a hash-based collection, and changing it afterwards strands the entry.
     */
    @Override
    public int hashCode() {
        return major_key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }

        if(this == obj){
            return true;
        }


        // The other object's major_key receives the equals call, so it must be non-null. Any
        // instance of a subclass with the same key also counts as equal.
        return (obj instanceof DownProgramInfo && (((DownProgramInfo) obj).major_key.equals(this.major_key)) );
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }


}
