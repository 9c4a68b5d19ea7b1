/*
 * Holds the full detail of one program (playlist): JSON-mapped fields, a song list, and a few
 * boolean views derived from them. It extends BaseObservable for data binding and implements
 * Serializable. The setters shown only assign fields and make no notify call. The mapper in this
 * package covers every field except genres and isPlaying.
 */
package com.ralnozo.core.bean.program;

import android.databinding.BaseObservable;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * 歌单详情
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProgramDetailBean extends BaseObservable implements Serializable {

    private String program_id;
    private String program_name;
    private long pic_id;
    private String picsrc;
    private String uid;
    private String uname;
    private long create_time;
    private long modify_time;
    private int song_num;
    private int play_num;
    private int share_num;
    private int recommend;
    private int lavadj;
    private String genre;
    private long pub_time;
    private int vip_level;
    private int sort_order;
    /**
     * Filled from the "list" key; it is null for a non-array value and can hold nulls for elements
     * that were not objects.
     */
    private List<SongBean> list;
    /**
     * This field is reached only through getChannels and setChannels, and the JSON mapper does not
     * touch it.
     */
    private java.util.List<String> genres;
    /**
     * Two accessor pairs, getIsCollect/setIsCollect and getIscollect/setIscollect, both read and
     * write this field. The mapper uses the first pair.
     */
    private int iscollect;
    private String dj_picsrs;
    private String dj_name;
    private String shareid;
    private String dj_id;
    private int audit_status;//审核状态
    private long apply_time;// 申请时间
    private String ref_link;// 关联节目单id
    private String program_desc;//节目单描述
    private int status; //节目单状态
    private int subscribe_num;//节目单订阅数量
    @JsonIgnore
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getUname() {
        return uname;
    }

    public void setDj_id(String dj_id) {
        this.dj_id = dj_id;
    }

    public String getDj_id() {
        return dj_id;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public int getIsCollect() {
        return iscollect;
    }

    public void setIsCollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public String getProgram_desc() {
        return program_desc;
    }

    public void setProgram_desc(String program_desc) {
        this.program_desc = program_desc;
    }

    public long getPic_id() {
        return pic_id;
    }

    public void setPic_id(long pic_id) {
        this.pic_id = pic_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getModify_time() {
        return modify_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

    public int getSubscribe_num() {
        return subscribe_num;
    }

    public void setSubscribe_num(int subscribe_num) {
        this.subscribe_num = subscribe_num;
    }

    public int getSong_num() {
        return song_num;
    }

    public void setSong_num(int song_num) {
        this.song_num = song_num;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getLavadj() {
        return lavadj;
    }

    public void setLavadj(int lavadj) {
        this.lavadj = lavadj;
    }

    public long getPub_time() {
        return pub_time;
    }

    public void setPub_time(long pub_time) {
        this.pub_time = pub_time;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public long getApply_time() {
        return apply_time;
    }

    public void setApply_time(long apply_time) {
        this.apply_time = apply_time;
    }

    public String getRef_link() {
        return ref_link;
    }

    public void setRef_link(String ref_link) {
        this.ref_link = ref_link;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }


    public List<SongBean> getList() {
        return list;
    }

    public void setList(List<SongBean> list) {
        this.list = list;
    }

    /**
     * Returns the genres field, despite the different method name.
     */
    public java.util.List<String> getChannels() {
        return genres;
    }

    /**
     * Stores the caller's list reference into genres.
     */
    public void setChannels(java.util.List<String> channels) {
        this.genres = channels;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getDj_picsrs() {
        return dj_picsrs;
    }

    public void setDj_picsrs(String dj_picsrs) {
        this.dj_picsrs = dj_picsrs;
    }

    public String getDj_name() {
        return dj_name;
    }

    public void setDj_name(String dj_name) {
        this.dj_name = dj_name;
    }

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    /**
     * Only the value 1 counts as collected, so iscollect 0, 2 or -1 all give false.
     */
    public boolean isCollect() {
        return getIsCollect() == 1;
    }

    /**
     * This writes the same field as setIsCollect, so either setter affects isCollect().
     */
    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public int getIscollect() {
        return iscollect;
    }

    /**
     * Any nonzero level counts as charged, negatives included. For example, vip_level 3 gives
     * true, 0 gives false and -1 gives true.
     */
    public boolean is_charge() {
        return vip_level != 0;
    }

    /**
     * Returns false whatever the field values are.
     */
    public boolean isDownload() {
        return false;
    }

}
