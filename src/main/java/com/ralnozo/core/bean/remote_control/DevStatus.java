/*
 * Holds a remote device's playback state, built by the static parse method from an org.json
 * JSONObject rather than by LoganSquare. Every field is a string copied as given. isPlan, isVoice
 * and isMic read the flag fields and treat a flag as set only when it equals "1". isChannel
 * derives a fourth state from those three.
 */
package com.ralnozo.core.bean.remote_control;

import com.ralnozo.core.base.BaseLavaBean;

import org.json.JSONObject;

public class DevStatus extends BaseLavaBean{
	private String channel_id;
	private String eth_mac;
	private String istask;//是否有计划任务
	private String max_volume;// 最大音量
	private String min_volume;// 最小音量
	private String pause_play;// 是否暂停播放
	private String program_id;
	private String volume;// 当前音量
	/**
	 * parse does not fill this, so it stays null unless setVoice_name is called.
	 */
	private String voice_name[];
	private String tsid;
	private String isvoice;//是否有语音任务
	private String wifi_mac;
	private String is_microphone; //是否是麦克风状态
	private String timing_plan_id;//定时计划ID
	
    public String getTiming_plan_id() {
		return timing_plan_id;
	}
	public String getIs_microphone() {
		return is_microphone;
	}
	public void setIs_microphone(String is_microphone) {
		this.is_microphone = is_microphone;
	}
	public void setTiming_plan_id(String timing_plan_id) {
		this.timing_plan_id = timing_plan_id;
	}
	public String getEth_mac() {
		return eth_mac;
	}
	public void setEth_mac(String eth_mac) {
		this.eth_mac = eth_mac;
	}
	public String getWifi_mac() {
		return wifi_mac;
	}
	public void setWifi_mac(String wifi_mac) {
		this.wifi_mac = wifi_mac;
	}
	public String getChannel_id() {
		return channel_id;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public String getProgram_id() {
		return program_id;
	}
	public void setProgram_id(String program_id) {
		this.program_id = program_id;
	}
	public String getVolume() {
		return volume;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getMax_volume() {
		return max_volume;
	}
	public void setMax_volume(String max_volume) {
		this.max_volume = max_volume;
	}
	public String getMin_volume() {
		return min_volume;
	}
	public void setMin_volume(String min_volume) {
		this.min_volume = min_volume;
	}
	public String getPause_play() {
		return pause_play;
	}
	public void setPause_play(String pause_play) {
		this.pause_play = pause_play;
	}
	public void setVoice_name(String[] voice_name) {
		this.voice_name = voice_name;
	}
	public String[] getVoice_name() {
		return voice_name;
	}
	
	public String getIstask() {
		return istask;
	}
	public String getIsvoice() {
		return isvoice;
	}
	
	public void setIstask(String istask) {
		this.istask = istask;
	}
	public void setIsvoice(String isvoice) {
		this.isvoice = isvoice;
	}
	public String getTsid() {
		return tsid;
	}
	public void setTsid(String tsid) {
		this.tsid = tsid;
	}
	
	/**判断任务是否是计划任务*/
	public boolean isPlan(){
		// equals is called on the literal, so a null istask gives false instead of throwing.
		return "1".equals(getIstask());
	}
	
	/**判断当前是否正通过语音合成方式播放*/
	public boolean isVoice(){
		return "1".equals(getIsvoice());
	}
	
	/**判断当前是否通过麦克风状态播放*/
	public boolean isMic(){
		return "1".equals(getIs_microphone());
	}
	
	/**判断当前是否播放频道时*/
	public boolean isChannel(){
		// True whenever no flag is "1". With istask "1" and the others "0" this is false. With
		// istask "true", isvoice empty and is_microphone "0", all three checks fail and this
		// returns true.
		return !isPlan() && !isVoice() && !isMic();
	}
	
	/**
	 * optString never yields null here: a missing key gives an empty string, and a non-string
	 * value is stored as its text, so a numeric volume of 30 arrives as "30". The argument itself
	 * must be non-null.
	 */
	public static DevStatus parse(JSONObject obj){
		DevStatus status = new DevStatus();
		status.setChannel_id(obj.optString("channel_id"));
		status.setEth_mac(obj.optString("eth_mac"));
		status.setIstask(obj.optString("istask"));
		status.setIsvoice(obj.optString("isvoice"));
		status.setMax_volume(obj.optString("max_volume"));
		status.setMin_volume(obj.optString("min_volume"));
		status.setPause_play(obj.optString("pause_play"));
		status.setProgram_id(obj.optString("program_id"));
		status.setTsid(obj.optString("tsid"));
		status.setVolume(obj.optString("volume"));
		status.setWifi_mac(obj.optString("wifi_mac"));
		status.setTiming_plan_id(obj.optString("timing_plan_id"));
		status.setIs_microphone(obj.optString("is_microphone"));
		return status;
	}
}
