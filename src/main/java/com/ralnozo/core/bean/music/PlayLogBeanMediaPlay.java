/*
 * Holds one play-log record: song, program, device and user identifiers, a duration, a creation
 * time and several string codes, along with the string constants the class defines for those
 * codes. Fields marked @JsonField are read and written by PlayLogBeanMediaPlay$$JsonObjectMapper
 * through the setters and getters below. id and upload_state are marked @JsonIgnore and are only
 * carried in memory. The mapper uses the no-argument constructor, while the full constructor and
 * copy set every field directly. Adding a field means updating the constructor, copy and the
 * mapper so they stay in step.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.jetbrains.annotations.NotNull;

@JsonObject
public class PlayLogBeanMediaPlay {
    /**
     * Boxed Long, so it stays null until set, and copy passes a null through unchanged.
     */
    @JsonIgnore
    private Long id;
    @JsonField
    private String song_id;
    @JsonField
    private String tsid;
    @JsonField
    private String device_id;
    @JsonField
    private String user_id;
    /**
     * Primitive, so a record built without a duration holds 0, and the mapper always writes it.
     */
    @JsonField
    private long song_duration;
    @JsonField
    private String scenario_id;
    @JsonField
    private String sport_id;
    @JsonField
    private String source;
    @JsonField
    private String action;
    @JsonField
    private String isonline;
    @JsonField
    private String version;
    @JsonField
    private String frm;
    @JsonField
    private String channel_source;
    @JsonField
    private String action_path;
    @JsonField
    private String play_source;
    @JsonField
    private long create_time;
    /**
     * Excluded from JSON, so a parsed record always starts with upload_state null.
     */
    @JsonIgnore
    private String upload_state;
    @JsonField
    private String program_id;

    /**
     * Arguments are positional and almost all are String, so swapping two of them still compiles;
     * the order follows the field declarations, with upload_state passed just before program_id at
     * the end.
     */
    public PlayLogBeanMediaPlay(Long id, String song_id, String tsid, String device_id, String user_id, long song_duration, String scenario_id, String sport_id, String source, String action, String isonline, String version, String frm, String channel_source, String action_path, String play_source, long create_time, String upload_state,String program_id) {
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

    public PlayLogBeanMediaPlay() {
    }

    /**
     * Builds a new instance and copies all 19 fields, including the JSON-ignored id and
     * upload_state. Every field is a primitive, a String or a Long, so changing the copy through
     * its setters never alters this record.
     */
    @NotNull
    public PlayLogBeanMediaPlay copy() {
        PlayLogBeanMediaPlay uploadInfoBean = new PlayLogBeanMediaPlay();
        uploadInfoBean.setCreate_time(getCreate_time());
        uploadInfoBean.setUser_id(user_id);
        uploadInfoBean.setFrm(frm);
        uploadInfoBean.setChannel_source(channel_source);
        uploadInfoBean.setAction(action);
        uploadInfoBean.setDevice_id(device_id);
        uploadInfoBean.setId(id);
        uploadInfoBean.setAction_path(action_path);
        uploadInfoBean.setScenario_id(scenario_id);
        uploadInfoBean.setSport_id(sport_id);
        uploadInfoBean.setIsonline(isonline);
        uploadInfoBean.setSong_duration(song_duration);
        uploadInfoBean.setSong_id(song_id);
        uploadInfoBean.setSource(source);
        uploadInfoBean.setTsid(tsid);
        uploadInfoBean.setVersion(version);
        uploadInfoBean.setPlay_source(play_source);
        uploadInfoBean.setUpload_state(upload_state);
        uploadInfoBean.setProgram_id(program_id);
        return uploadInfoBean;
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

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUpload_state() {
        return upload_state;
    }

    public void setUpload_state(String upload_state) {
        this.upload_state = upload_state;
    }


    /**
     * All constants are strings and must be compared with equals. Values repeat across groups: "0"
     * is OFFLINE and ACTION_NEXT_SONG, "1" is also ACTION_NEXT_PROGRAM and state_upload_normal,
     * and "3" is SOURCE, ACTION_CONTINUE and state_upload_uploaded, so a value alone does not show
     * which group it belongs to.
     */
    public static final String ONLINE  = "1";
    public static final String OFFLINE = "0";
    public static final String SOURCE = "3";
    public static final String SPORT = "sport";
    public static final String FALLOW = "other";
    /**
     * The six action codes run from "0" to "5" and are distinct within this group.
     */
    public static final String ACTION_NEXT_SONG = "0";
    public static final String ACTION_NEXT_PROGRAM = "1";
    public static final String ACTION_NEXT_CHANNEL = "2";
    public static final String ACTION_CONTINUE = "3";
    public static final String ACTION_PLAY = "4";
    public static final String ACTION_STOP = "5";

    /**
     * The three upload-state codes "1" to "3" are distinct from one another, though they repeat
     * values used by the constants above.
     */
    public static final String state_upload_normal = "1";
    public static final String state_upload_uploading = "2";
    public static final String state_upload_uploaded = "3";
}
