/*
 * Holds one play log record: song, device, user, scenario, sport and program identifiers, action
 * and online state, a song duration, a creation timestamp, a local id and an upload state.
 * @JsonField fields travel through PlayLogBean$$JsonObjectMapper under their own names, while id
 * and upload_state are @JsonIgnore and stay local. String constants give the action, online,
 * source and upload-state codes and two tag strings. copy() duplicates every field; the rest are
 * unchecked accessors.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.jetbrains.annotations.NotNull;

@JsonObject
public class PlayLogBean {

    /**
     * Same one-digit strings as NewLogBean's action codes, defined separately, so an edit to
     * either set does not reach the other.
     */
    public static final String ACTION_NEXT_SONG= "0";//自动切歌
    public static final String ACTION_NEXT_PROGRAM= "1";//手动切节目
    public static final String ACTION_NEXT_CHANNEL="2";//手动切频道
    public static final String ACTION_CONTINUE="3";//从断点继续播
    public static final String ACTION_PLAY="4";//播放
    public static final String ACTION_STOP="5";//停止
    public static final String ONLINE="1";//在线
    public static final String OFFLINE="0";//离线
    /**
     * Matches the "3" noted on the source field; NewLogBean uses "2" for its own SOURCE.
     */
    public static final String SOURCE="3";//播放日志

    /**
     * Values for upload_state only; since that field is not serialized, these codes stay out of
     * the JSON.
     */
    public static final String state_upload_normal="1";//正常没有上传过
    public static final String state_upload_uploading="2";//上传中
    public static final String state_upload_uploaded="3";//上传完成

    //体育或者其他的
    public static final String SPORT="sport";//体育
    /**
     * FALLOW holds "other"; like SPORT it is a bare tag that no setter checks.
     */
    public static final String FALLOW="other";

    /**
     * Boxed, so it is null until assigned; copy() and the full constructor carry it even though
     * JSON does not.
     */
    @JsonIgnore
    private Long id;
    @JsonField
    private String song_id;//歌曲id
    @JsonField
    private String tsid;
    @JsonField
    private String device_id;//设备ID
    @JsonField
    private String user_id;//用户id
    /**
     * Primitive long: 0 when unset, and 0 after parsing a JSON null or non-numeric text.
     */
    @JsonField
    private long song_duration;//歌曲时长
    @JsonField
    private String scenario_id;//情景id
    @JsonField
    private String sport_id;//体育id
    @JsonField
    private String source;//日志类型   ：3
    @JsonField
    private String action;//播放状态(0=自动切歌，1=手动切节目，2=手动切频道，3=从断点继续播，4=播放，5=停止)
    /**
     * Stored as the text "0" or "1", matching OFFLINE and ONLINE; the setter accepts any other
     * string too.
     */
    @JsonField
    private String isonline;//状态  0 离线，1.在线
    @JsonField
    private String version;
    @JsonField
    private String frm;
    @JsonField
    private String channel_source;
    @JsonField
    private String action_path;//行为路径
    @JsonField
    private String play_source;//播放日志的类型
    @JsonField
    private long create_time;//创建时间
    /**
     * Excluded from JSON, so a bean produced by parse always has it null.
     */
    @JsonIgnore
    private String upload_state;//上传状态
    @JsonField
    private String program_id;//节目ID

    /**
     * Needed by the mapper's parse; every reference field starts null and both longs start at 0.
     */
    public PlayLogBean(){}

    /**
     * Takes all 19 fields in declaration order, program_id last; many neighbouring String
     * parameters mean a swapped pair still compiles.
     */
    public PlayLogBean(Long id, String song_id, String tsid, String device_id, String user_id, long song_duration, String scenario_id, String sport_id, String source, String action, String isonline, String version, String frm, String channel_source, String action_path, String play_source, long create_time, String upload_state, String program_id) {
        this.id = id;
        this.song_id = song_id;
        this.tsid = tsid;
        this.device_id = device_id;
        this.user_id = user_id;
        this.song_duration = song_duration;
        this.scenario_id = scenario_id;
        this.sport_id = sport_id;
        this.source = source;
        this.action = action;
        this.isonline = isonline;
        this.version = version;
        this.frm = frm;
        this.channel_source = channel_source;
        this.action_path = action_path;
        this.play_source = play_source;
        this.create_time = create_time;
        this.upload_state = upload_state;
        this.program_id = program_id;
    }

    /**
     * Returns a fresh bean with each of the 19 fields assigned, the id included, so both beans
     * share one id value. Shared String and Long references are immutable, so setters on one bean
     * leave the other untouched. Adding a field means adding it here too, or the copy keeps null
     * or 0 for it.
     */
    @NotNull
    public PlayLogBean copy() {
        PlayLogBean bean=new PlayLogBean();
        bean.setCreate_time(this.getCreate_time());
        bean.setUser_id(user_id);
        bean.setFrm(frm);
        bean.setChannel_source(channel_source);
        bean.setAction(action);
        bean.setIsonline(isonline);
        bean.setDevice_id(device_id);
        bean.setId(id);
        bean.setAction_path(action_path);
        bean.setScenario_id(scenario_id);
        bean.setSport_id(sport_id);
        bean.setSong_duration(song_duration);
        bean.setSong_id(song_id);
        bean.setSource(source);
        bean.setTsid(tsid);
        bean.setVersion(version);
        bean.setPlay_source(play_source);
        bean.setUpload_state(upload_state);
        bean.setProgram_id(program_id);
        return bean;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getSong_duration() {
        return song_duration;
    }

    public void setSong_duration(long song_duration) {
        this.song_duration = song_duration;
    }

    public String getScenario_id() {
        return scenario_id;
    }

    public void setScenario_id(String scenario_id) {
        this.scenario_id = scenario_id;
    }

    public String getSport_id() {
        return sport_id;
    }

    public void setSport_id(String sport_id) {
        this.sport_id = sport_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFrm() {
        return frm;
    }

    public void setFrm(String frm) {
        this.frm = frm;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public void setChannel_source(String channel_source) {
        this.channel_source = channel_source;
    }

    public String getAction_path() {
        return action_path;
    }

    public void setAction_path(String action_path) {
        this.action_path = action_path;
    }

    public String getPlay_source() {
        return play_source;
    }

    public void setPlay_source(String play_source) {
        this.play_source = play_source;
    }

    /**
     * Returns 0 for a bean that never had its time set; the mapper writes that 0 as is.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Never set by parse, so this returns null for freshly parsed beans until a caller assigns a
     * state.
     */
    public String getUpload_state() {
        return upload_state;
    }

    public void setUpload_state(String upload_state) {
        this.upload_state = upload_state;
    }


}
