/*
 * Holds the logged-in user's account record as filled from JSON, mostly as raw strings and ints
 * kept as received. Several getters swap in a fallback for empty values, which changes what both
 * callers and the mapper's serialize see. The setters for uname, mobile, email, vip_expires and
 * picsrc notify data binding; the rest only assign. onSetPhoneNumber and formatAddress read the
 * user returned by UserInfoUtil.getUser() rather than this instance, so their result depends on
 * which bean that call returns.
 */
package com.ralnozo.core.bean.user;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.BR;
import com.ralnozo.core.R;
import com.ralnozo.core.base.BaseLavaBean;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

/**
 * Under this field detection policy, a private field takes part in JSON mapping only through its
 * public getter and setter.
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LoginUserBean extends BaseLavaBean {
    private String concat;
    private String uname;
    private String mobile;
    private String utime;
    /**
     * status, last_log_time, set_content, set_playplan, is_subscribe, is_vip and
     * vip_remaining_days are ints, so each reads as 0 when the JSON omits it.
     */
    private int status;
    private String email;
    private long vip_expires;
    private String pmid;
    private String picsrc;
    private String sname;
    private String mname;
    private String mid;
    private String area;
    private String user_type;
    private String role;
    private String disprivilege;
    private int last_log_time;
    private String last_log_ip;
    private int set_content;
    private int set_playplan;
    //行业id
    private String industry;

    //默认行业ID
    private String default_industry;

    //机构名称
    private String puname;
    //英文模板名称
    private String default_industry_english;
    /**
     * Stored as one raw string; nothing in this class splits it into separate ids.
     */
    private String channel_ids;
    //默认行业中文名称
    private String industry_name;
    private String industry_english_name;
    private String industry_orign_name;
    //省份
    private String province;
    //城市
    private String city;
    //区域
    private String district;
    //是否允许修改
    private String allow_change_industry;
    private String token;
    //订阅bexpired:1  过期 0 未过期
    private String bexpired;
    private String address;
    private int is_subscribe;
    private String is_modify_uname;
    //是否设置过登录密码：0 没 1 设置过
    private String is_set_passwd;
    private String vip_date;
    //会员功能，0=>不是会员，1=>是会员
    private int is_vip;
    //会员剩余过期天数
    private int vip_remaining_days;
    /**
     * Filled from the scenarioInfo array; here only its first entry is used, by
     * getDefaultScenarioId.
     */
    private List<ChannelInfoBean> scenarioInfo;

    /**
     * An empty or null value becomes "", so formatAddress can join the parts without the text
     * "null" appearing; for example a province "A" with no city gives "A" rather than "Anull".
     */
    public String getCity() {
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public String getDistrict() {
        return TextUtils.isEmpty(district) ? "" : district;
    }

    public String getProvince() {
        return TextUtils.isEmpty(province) ? "" : province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Returns the id of the first scenario entry, or "" when the list is null or empty, so the
     * result is never a missing list.
     */
    public String getDefaultScenarioId() {
        if (scenarioInfo != null && !scenarioInfo.isEmpty()) {
            return scenarioInfo.get(0).getId();
        }
        return "";
    }

    @Bindable
    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
        // Bound views update only because the setter notifies; setMobile, setEmail,
        // setVip_expires and setPicsrc do the same for their own properties.
        notifyPropertyChanged(BR.uname);
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public long getVip_expires() {
        return vip_expires;
    }

    public void setVip_expires(long vip_expires) {
        this.vip_expires = vip_expires;
        notifyPropertyChanged(BR.vip_expires);
    }

    public String getMname() {
        // An empty or null name is shown as the current_none string resource; setMname still
        // stores the raw value.
        return TextUtils.isEmpty(mname) ? ResUtils.getStringFromRes(R.string.current_none) : mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    /**
     * Same fallback as getMname, applied to sname.
     */
    public String getSname() {
        return TextUtils.isEmpty(sname) ? ResUtils.getStringFromRes(R.string.current_none) : sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getPmid() {
        return pmid;
    }

    @Bindable
    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
        notifyPropertyChanged(BR.picsrc);
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDisprivilege() {
        return disprivilege;
    }

    public void setDisprivilege(String disprivilege) {
        this.disprivilege = disprivilege;
    }

    public int getLast_log_time() {
        return last_log_time;
    }

    public void setLast_log_time(int last_log_time) {
        this.last_log_time = last_log_time;
    }

    public String getLast_log_ip() {
        return last_log_ip;
    }

    public void setLast_log_ip(String last_log_ip) {
        this.last_log_ip = last_log_ip;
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

    public String getIndustry() {
        // An empty industry id reads as "-1", so callers always receive a non-empty id string.
        return TextUtils.isEmpty(industry) ? "-1" : industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getDefault_industry() {
        return default_industry;
    }

    public void setDefault_industry(String default_industry) {
        this.default_industry = default_industry;
    }

    public String getDefault_industry_english() {
        return default_industry_english;
    }

    public void setDefault_industry_english(String default_industry_english) {
        this.default_industry_english = default_industry_english;
    }

    public String getChannel_ids() {
        return channel_ids;
    }

    public void setChannel_ids(String channel_ids) {
        this.channel_ids = channel_ids;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Stores the list reference as given; the mapper passes null when the JSON value is not an
     * array.
     */
    public void setScenarioInfo(List<ChannelInfoBean> scenarioInfo) {
        this.scenarioInfo = scenarioInfo;
    }

    public String getIndustry_english_name() {
        return industry_english_name;
    }

    public void setIndustry_english_name(String industry_english_name) {
        this.industry_english_name = industry_english_name;
    }


    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getIndustry_name() {


        // Falls back to a fixed literal rather than the current_none resource used by getMname and
        // getSname.
        return TextUtils.isEmpty(industry_name) ? "暂无" : industry_name;
    }

    public List<ChannelInfoBean> getScenarioInfo() {
        return scenarioInfo;
    }


    public String getIndustry_orign_name() {
        return industry_orign_name;
    }

    public void setIndustry_orign_name(String industry_orign_name) {
        this.industry_orign_name = industry_orign_name;
    }

    public String getAllow_change_industry() {
        return allow_change_industry;
    }

    public void setAllow_change_industry(String allow_change_industry) {
        this.allow_change_industry = allow_change_industry;
    }

    public String getBexpired() {
        return bexpired;
    }

    public void setBexpired(String bexpired) {
        this.bexpired = bexpired;
    }

    /**
     * True only for the exact string "1"; null, "0" or any other text counts as not expired.
     */
    public boolean isBexpired() {
        return StringUtils.equals(bexpired, "1");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public String getPuname() {
        return puname;
    }

    public void setPuname(String puname) {
        this.puname = puname;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    /**
     * Both this flag and isCanSetPwd compare exact text, so only "1" turns them on; null or "0"
     * gives false.
     */
    public boolean isCanModifyUname() {
        return TextUtils.equals(is_modify_uname, "1");
    }

    public boolean isCanSetPwd() {
        return TextUtils.equals(is_set_passwd, "1");
    }

    public String getIs_modify_uname() {
        return is_modify_uname;
    }

    public void setIs_modify_uname(String is_modify_uname) {
        this.is_modify_uname = is_modify_uname;
    }

    public String getIs_set_passwd() {
        return is_set_passwd;
    }

    public void setIs_set_passwd(String is_set_passwd) {
        this.is_set_passwd = is_set_passwd;
    }

    public String getVip_date() {
        return vip_date;
    }

    public void setVip_date(String vip_date) {
        this.vip_date = vip_date;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_remaining_days() {
        return vip_remaining_days;
    }

    public void setVip_remaining_days(int vip_remaining_days) {
        this.vip_remaining_days = vip_remaining_days;
    }

    /**
     * The number comes from the global user, not this bean. Exactly 11 characters keep the first
     * three and the last four: "12345678901" becomes "123****8901". Any other non-empty length is
     * returned unmasked, and an empty number becomes the current_none text.
     */
    public String onSetPhoneNumber() {
        String mobile = UserInfoUtil.getUser().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            // mask the middle four digits of an 11-digit number
            if (mobile.length() == 11) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            }
        } else {
            mobile = ResUtils.getStringFromRes(R.string.current_none);
        }
        return mobile;
    }

    /**
     * Joins the four parts with no separator. Each getter yields "" for an empty part, so the
     * result falls back to current_none only when all four parts are empty.
     */
    public String formatAddress() {
        String address = UserInfoUtil.getUser().getProvince() + UserInfoUtil.getUser().getCity()
                + UserInfoUtil.getUser().getDistrict() + UserInfoUtil.getUser().getAddress();
        if (TextUtils.isEmpty(address)) {
            address = ResUtils.getStringFromRes(R.string.current_none);
        }
        return address;
    }

    /**
     * A brand user is one whose user_type is exactly "2"; null or any other value gives false.
     */
    public boolean isBrandsUser() {
        return TextUtils.equals(user_type, "2");
    }

}
