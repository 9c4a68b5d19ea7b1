/*
 * Holds one list entry: text fields such as ids, titles and image sources, int counters and flags,
 * and a nested ActionBean. It also carries two pieces of client-side state. The companion mapper
 * fills it through the setters and reads it through the getters, using JSON keys that equal the
 * field names. isnew and isCollected are stored as ints and read as booleans through helper
 * getters. isPlaying and isShowAttentionView are not handled by that mapper.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Marks the class for LoganSquare. The companion mapper reaches every JSON-backed field through
 * its public getter and setter.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DataListItemBean {
    /**
     * Stays 0 when the key is absent or unconvertible, because the mapper reads it with
     * getValueAsInt.
     */
    private int subscribe_type;//订阅类型

    public int getSubscribe_type() {
        return subscribe_type;
    }

    public void setSubscribe_type(int subscribe_type) {
        this.subscribe_type = subscribe_type;
    }

    public int getProgram_num() {
        return program_num;
    }

    public void setProgram_num(int program_num) {
        this.program_num = program_num;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    private String title;
    private String picsrc;//百宝箱小图
    private String newc_picsrc; //小图
    /**
     * Null when the "actions" key is missing or its value is not a JSON object, since the
     * ActionBean mapper returns null in that case.
     */
    private ActionBean actions;
    private String id;
    //首页
    private String english_name;
    private String half_picsrc;
    private String logo;
    private String logo1;
    private int program_num;
    private int vip_level;
    private int resource_type;
    //torvofen programList
    private int duration;
    private int song_num;
    private int pub_time;
    private int rank;
    private String genre;
    /**
     * Any nonzero value is treated as true by getBooleanIsnew.
     */
    private int isnew;//是否是最近更新
    private int isCollected;//是否已经收藏
    //内部状态
    private boolean isPlaying;

    public Boolean getB_subscribe() {
        return b_subscribe;
    }

    public void setB_subscribe(Boolean b_subscribe) {
        this.b_subscribe = b_subscribe;
    }

    /**
     * Starts as false but becomes null when the JSON has "b_subscribe": null. Unboxing
     * getB_subscribe() into a boolean then throws a NullPointerException.
     */
    private Boolean b_subscribe = false;//跟我一起学是否已经关注
    /**
     * Kept out of JSON by the annotation, so it only ever holds what setShowAttentionView assigns,
     * starting from false.
     */
    @JsonIgnore
    private Boolean isShowAttentionView = false;//跟我一起学在收藏页面是否需要显示标记

    public Boolean getShowAttentionView() {
        return isShowAttentionView;
    }

    public void setShowAttentionView(Boolean showAttentionView) {
        isShowAttentionView = showAttentionView;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSong_num() {
        return song_num;
    }

    public void setSong_num(int song_num) {
        this.song_num = song_num;
    }

    public int getPub_time() {
        return pub_time;
    }

    public void setPub_time(int pub_time) {
        this.pub_time = pub_time;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * Tests against 0 instead of 1, so isnew values of 1, 2 or -1 all give true.
     */
    public boolean getBooleanIsnew(){
        return isnew != 0;
    }
    /**
     * Same rule as getBooleanIsnew: only 0 counts as not collected.
     */
    public boolean getBooleanIsCollect(){
        return isCollected !=0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getNewc_picsrc() {
        return newc_picsrc;
    }

    public void setNewc_picsrc(String newc_picsrc) {
        this.newc_picsrc = newc_picsrc;
    }

    public ActionBean getActions() {
        return actions;
    }

    public void setActions(ActionBean actions) {
        this.actions = actions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getHalf_picsrc() {
        return half_picsrc;
    }

    public void setHalf_picsrc(String half_picsrc) {
        this.half_picsrc = half_picsrc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo1() {
        return logo1;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes even when null, so a missing id prints as id='null'.
        // subscribe_type, program_num and newc_picsrc are not included, so two beans with equal
        // output can still differ.
        return "DataListItemBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", english_name='" + english_name + '\'' +
                ", picsrc='" + picsrc + '\'' +
                ", half_picsrc='" + half_picsrc + '\'' +
                ", logo='" + logo + '\'' +
                ", logo1='" + logo1 + '\'' +
                ", vip_level=" + vip_level +
                ", resource_type=" + resource_type +
                ", actions=" + actions +
                ", duration=" + duration +
                ", song_num=" + song_num +
                ", pub_time=" + pub_time +
                ", rank=" + rank +
                ", genre='" + genre + '\'' +
                ", isnew=" + isnew +
                ", isCollected=" + isCollected +
                ", isPlaying=" + isPlaying +
                ", b_subscribe=" + b_subscribe +
                ", isShowAttentionView=" + isShowAttentionView +
                '}';
    }
}
