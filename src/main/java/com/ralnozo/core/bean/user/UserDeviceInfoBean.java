/*
 * Holds one device record as plain values, twenty strings and twelve ints, each behind a getter
 * and setter that store and return it unchanged. isLinkMqtt is the one derived value, turning
 * is_link_mqtt into a boolean. isvalid and is_start are kept as text with no matching boolean
 * helper, so callers compare them themselves.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * The mapper reaches these private fields only through the accessors, so each getter and setter
 * name and type must stay in step with its JSON key for parsing and writing to work.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserDeviceInfoBean extends BaseLavaBean {



    /**
     * Int fields start at 0 and the mapper always writes them, so an id never present in the input
     * cannot be told apart from an id of 0.
     */
    private int id;

    /**
     * String fields start as null and are left out when the bean is written back to JSON.
     */
    private String device_id;

    private String factory_name;

    private String produce_date;

    /**
     * Held as text, so "1", "true" and "0" are each kept exactly as received.
     */
    private String isvalid;

    /**
     * Numeric, unlike isvalid, so non-numeric input for it is stored as 0.
     */
    private int expired;

    private String oem_id;

    private String is_start;

    private String start_time;

    private String batch;

    private String version;

    private String creat_time;

    private String dip;

    private String dmac;

    private String device_version;

    /**
     * An int read with getValueAsInt, so a numeric string is converted and anything unreadable
     * becomes 0.
     */
    private int last_time;

    private int progress;

    private String wifi_mac;

    private String lan_mac;

    /**
     * capacity, occupy and remainder are stored independently, and nothing here keeps them
     * consistent with each other.
     */
    private int capacity;

    private int occupy;

    private int remainder;

    private int song_num;

    private String service_no;

    private int upgrade_type;

    private String max_version;

    private String last_upgrade_url_time;

    private int mid;

    private String uname;

    /**
     * Declared as int here, so it is read and written as a number, never as text.
     */
    private int vip_expires;

    /**
     * Read by isLinkMqtt. The mapper also accepts the string "1" and stores it here as 1.
     */
    private int is_link_mqtt;

    private String device_name;

    /**
     * Like every accessor below, it copies the value straight in or out with no range or null
     * checks.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getProduce_date() {
        return produce_date;
    }

    public void setProduce_date(String produce_date) {
        this.produce_date = produce_date;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public String getOem_id() {
        return oem_id;
    }

    public void setOem_id(String oem_id) {
        this.oem_id = oem_id;
    }

    public String getIs_start() {
        return is_start;
    }

    public void setIs_start(String is_start) {
        this.is_start = is_start;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getDip() {
        return dip;
    }

    public void setDip(String dip) {
        this.dip = dip;
    }

    public String getDmac() {
        return dmac;
    }

    public void setDmac(String dmac) {
        this.dmac = dmac;
    }

    public String getDevice_version() {
        return device_version;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    public int getLast_time() {
        return last_time;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getWifi_mac() {
        return wifi_mac;
    }

    public void setWifi_mac(String wifi_mac) {
        this.wifi_mac = wifi_mac;
    }

    public String getLan_mac() {
        return lan_mac;
    }

    public void setLan_mac(String lan_mac) {
        this.lan_mac = lan_mac;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getOccupy() {
        return occupy;
    }

    public void setOccupy(int occupy) {
        this.occupy = occupy;
    }

    public int getRemainder() {
        return remainder;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public int getSong_num() {
        return song_num;
    }

    public void setSong_num(int song_num) {
        this.song_num = song_num;
    }

    public String getService_no() {
        return service_no;
    }

    public void setService_no(String service_no) {
        this.service_no = service_no;
    }

    public int getUpgrade_type() {
        return upgrade_type;
    }

    public void setUpgrade_type(int upgrade_type) {
        this.upgrade_type = upgrade_type;
    }

    public String getMax_version() {
        return max_version;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public String getLast_upgrade_url_time() {
        return last_upgrade_url_time;
    }

    public void setLast_upgrade_url_time(String last_upgrade_url_time) {
        this.last_upgrade_url_time = last_upgrade_url_time;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public int getVip_expires() {
        return vip_expires;
    }

    public void setVip_expires(int vip_expires) {
        this.vip_expires = vip_expires;
    }

    public int getIs_link_mqtt() {
        return is_link_mqtt;
    }

    public void setIs_link_mqtt(int is_link_mqtt) {
        this.is_link_mqtt = is_link_mqtt;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    /**
     * Tests for exactly 1, so 0, 2 or -1 give false, as does the default 0 of a bean parsed
     * without is_link_mqtt.
     */
    public boolean isLinkMqtt() {
        return is_link_mqtt == 1;
    }
}
