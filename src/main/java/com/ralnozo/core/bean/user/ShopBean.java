/*
 * Holds one shop record as plain values: eight strings and six ints. Each sits behind a getter and
 * setter that store and return it unchanged, with no checks.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The paired mapper reaches every private field only through these accessors, so each getter and
 * setter must keep its exact name and type for the JSON mapping to line up.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ShopBean {
    

    /**
     * String fields start as null and stay null when their key is missing, and the mapper then
     * leaves them out when writing.
     */
    private String area;
    
    /**
     * Int fields start at 0, so after parsing, a missing key and an explicit 0 look the same.
     */
    private int collectNumber;
    
    private String concat;
    
    private int hardwareNumber;
    
    private String mname;
    
    private String mobile;
    
    private int planNumber;
    
    private String pmid;
    
    private int set_content;
    
    private int set_playplan;
    
    private String sname;
    
    private int subAccountNumber;
    
    private String uname;
    
    /**
     * Kept as text here, and any format inside the string is neither parsed nor checked.
     */
    private String vip_expires;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public int getHardwareNumber() {
        return hardwareNumber;
    }

    public void setHardwareNumber(int hardwareNumber) {
        this.hardwareNumber = hardwareNumber;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(int planNumber) {
        this.planNumber = planNumber;
    }

    public String getPmid() {
        return pmid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public int getSet_content() {
        return set_content;
    }

    public void setSet_content(int set_content) {
        this.set_content = set_content;
    }

    public int getSet_playplan() {
        return set_playplan;
    }

    public void setSet_playplan(int set_playplan) {
        this.set_playplan = set_playplan;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public int getSubAccountNumber() {
        return subAccountNumber;
    }

    public void setSubAccountNumber(int subAccountNumber) {
        this.subAccountNumber = subAccountNumber;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getVip_expires() {
        return vip_expires;
    }

    public void setVip_expires(String vip_expires) {
        this.vip_expires = vip_expires;
    }
}
