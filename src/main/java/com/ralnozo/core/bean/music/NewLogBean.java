/*
 * Holds one log record: string identifiers such as channel, program, song, device and user ids,
 * two durations, a creation timestamp, a local id and an upload state. The fields marked
 * @JsonField are read and written by NewLogBean$$JsonObjectMapper under the same snake_case names,
 * while id and upload_state are marked @JsonIgnore and stay local. Public string constants give
 * named codes (actions, online flags, a source code, upload states) and a set of lowercase tags.
 * Apart from copy(), the class is plain accessors with no validation.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.jetbrains.annotations.NotNull;

@JsonObject
public class NewLogBean {

    /**
     * These tags are plain strings; no setter compares its argument with them, so any text is
     * accepted wherever they end up.
     */
    public static final String BOUTIQUE_SINGLE="boutique_single";
    public static final String RECENTLY_PLAY="recently_play";

    public static final String MY_COLLECT_SINGLE="my_collect_single";
    public static final String MY_BRAND_SINGLE="my_brand_single";
    public static final String MY_INDUSTRY_SINGLE="my_industry_single";
    public static final String OTHER_BRAND_SINGLE="other_brand_single";
    public static final String OTHER_INDUSTRY_SINGLE="other_industry_single";
    public static final String SCENE_SINGLE="scene_single";
    public static final String DJ_SINGLE="dj_single";
    public static final String GENRE_SINGLE="genre_single";
    public static final String MY_DOWNLOAD_SINGLE="my_download_single";

    public static final String MY_COLLECT="my_collect";
    public static final String MY_BRAND="my_brand";
    public static final String MY_INDUSTRY="my_industry";
    public static final String OTHER_BRAND="other_brand";
    public static final String OTHER_INDUSTRY="other_industry";
    public static final String SCENE="scene";
    public static final String DJ="dj";
    public static final String GENRE="genre";
    public static final String REMOTE_PUSH="remote_push";

    public static final String PLAN = "plan";
    public static final String PLAYER = "player";

    /**
     * The codes are one-digit strings, matching the String type of action, so the JSON carries
     * "action": "4" rather than a number; setAction checks no range.
     */
    public static final String ACTION_NEXT_SONG= "0";//自动切歌
    public static final String ACTION_NEXT_PROGRAM= "1";//手动切节目
    public static final String ACTION_NEXT_CHANNEL="2";//手动切频道
    public static final String ACTION_CONTINUE="3";//从断点继续播
    public static final String ACTION_PLAY="4";//播放
    public static final String ACTION_STOP="5";//停止
    /**
     * ONLINE and OFFLINE reuse the digits "1" and "0" that also serve as action codes, so a value
     * alone does not show which set it belongs to.
     */
    public static final String ONLINE="1";//在线
    public static final String OFFLINE="0";//离线
    /**
     * Differs from PlayLogBean.SOURCE, which is "3"; both mappers write this value under the same
     * key, source.
     */
    public static final String SOURCE="2";

    public static final String state_upload_normal="1";//正常没有上传过
    public static final String state_upload_uploading="2";//上传中
    public static final String state_upload_uploaded="3";//上传完成

    /**
     * Boxed, so it can be null until a value is assigned; excluded from JSON, yet the full
     * constructor and copy() both carry it.
     */
    @JsonIgnore
    private Long id;

    @JsonField
    private String action;

    @JsonField
    private String channel_id;

    @JsonField
    private String device_id;

    @JsonField
    private String player_id;

    @JsonField
    private String program_id;

    /**
     * Primitive, so it defaults to 0 and is serialized even when never set; parsing a JSON null or
     * non-numeric text also yields 0.
     */
    @JsonField
    private long song_duration;

    @JsonField
    private long real_duration;

    @JsonField
    private String song_id;

    @JsonField
    private String mid;

    @JsonField
    private String pmid;

    @JsonField
    private String source;

    @JsonField
    private String b_channel_id;

    @JsonField
    private String scenario_id;

    @JsonField
    private String tsid;

    @JsonField
    private String industry_id;

    @JsonField
    private String folder_id;

    @JsonField
    private String channel_source;

    @JsonField
    private String plan_id;

    @JsonField
    private String frm;
    @JsonField
    private String uid;

    @JsonField
    private long create_time;

    /**
     * Kept out of JSON, so a parsed bean always has it null until a setter runs.
     */
    @JsonIgnore
    private String upload_state;

    /**
     * Positional constructor over every field, including the JSON-ignored id and upload_state. Its
     * 23 parameters are mostly adjacent Strings in a different order from the JSON keys, so
     * swapped arguments compile without error.
     */
    public NewLogBean(Long id, String action, String channel_id, String device_id, String player_id, String program_id, long song_duration, long real_duration, String song_id, String mid, String pmid, String source, String b_channel_id, String scenario_id, String tsid, String industry_id, String folder_id, String channel_source, String plan_id, String frm, String uid, long create_time, String upload_state) {
        this.id = id;
        this.action = action;
        this.channel_id = channel_id;
        this.device_id = device_id;
        this.player_id = player_id;
        this.program_id = program_id;
        this.song_duration = song_duration;
        this.real_duration = real_duration;
        this.song_id = song_id;
        this.mid = mid;
        this.pmid = pmid;
        this.source = source;
        this.b_channel_id = b_channel_id;
        this.scenario_id = scenario_id;
        this.tsid = tsid;
        this.industry_id = industry_id;
        this.folder_id = folder_id;
        this.channel_source = channel_source;
        this.plan_id = plan_id;
        this.frm = frm;
        this.uid = uid;
        this.create_time = create_time;
        this.upload_state = upload_state;
    }

    /**
     * Used by the mapper's parse; strings and id start null and the longs start at 0.
     */
    public NewLogBean(){}

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public long getSong_duration() {
        return song_duration;
    }

    public void setSong_duration(long song_duration) {
        this.song_duration = song_duration;
    }

    public long getReal_duration() {
        return real_duration;
    }

    public void setReal_duration(long real_duration) {
        this.real_duration = real_duration;
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPmid() {
        return pmid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getB_channel_id() {
        return b_channel_id;
    }

    public void setB_channel_id(String b_channel_id) {
        this.b_channel_id = b_channel_id;
    }

    public String getScenario_id() {
        return scenario_id;
    }

    public void setScenario_id(String scenario_id) {
        this.scenario_id = scenario_id;
    }

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public void setChannel_source(String channel_source) {
        this.channel_source = channel_source;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getFrm() {
        return frm;
    }

    public void setFrm(String frm) {
        this.frm = frm;
    }

    public void setUpload_state(String upload_state) {
        this.upload_state = upload_state;
    }

    public String getUpload_state() {
        return upload_state;
    }

    /**
     * Builds a new bean and assigns every one of the 23 fields, id and upload_state included, so
     * the copy keeps the same id. The fields hold only immutable String and Long references or
     * primitives, so later setter calls on either bean do not affect the other. A field added to
     * the class must also be added here, otherwise the copy silently keeps null or 0 for it. Never
     * returns null.
     */
    @NotNull
    public NewLogBean copy() {
        NewLogBean bean=new NewLogBean();
        bean.setCreate_time(this.getCreate_time());
        bean.setUid(uid);
        bean.setFrm(frm);
        bean.setIndustry_id(industry_id);
        bean.setChannel_id(channel_id);
        bean.setChannel_source(channel_source);
        bean.setProgram_id(program_id);
        bean.setFolder_id(folder_id);
        bean.setPlan_id(plan_id);
        bean.setAction(action);
        bean.setB_channel_id(b_channel_id);
        bean.setDevice_id(device_id);
        bean.setId(id);
        bean.setMid(mid);
        bean.setPlayer_id(player_id);
        bean.setPmid(pmid);
        bean.setReal_duration(real_duration);
        bean.setScenario_id(scenario_id);
        bean.setSong_duration(song_duration);
        bean.setSong_id(song_id);
        bean.setSource(source);
        bean.setTsid(tsid);
        bean.setUpload_state(upload_state);
        return bean;
    }

    /**
     * Returns 0 for a bean built with the no-argument constructor and never given a time.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
