/*
 * Carries one item's id, name, picture sources, logos, subscription flag and update count as
 * parsed from JSON. It also holds three in-memory flags for display state that the mapper never
 * touches.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FollowBean extends BaseLavaBean {

    /**
     * name : 人生若只如初见
     * pic_id : 1591165221366
     * upnum : 0
     * logo ：专辑没有入库时候的logo
     * logo1 ：专辑入库时候的logo
     */

    private int id;
    private String name;
    private String picsrc;
    /**
     * A long because sample ids such as 1591165221366 are larger than Integer.MAX_VALUE
     * (2147483647).
     */
    private long pic_id;
    private int upnum;
    private String half_picsrc;
    private String logo;
    private String logo1;
    /**
     * Starts true, so an item parsed from JSON without b_subscribe stays subscribed.
     */
    private boolean b_subscribe = true;

    /**
     * Not part of the JSON; starts true and changes only through setShowAttentionView.
     */
    private boolean isShowAttentionView = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public long getPic_id() {
        return pic_id;
    }

    public void setPic_id(long pic_id) {
        this.pic_id = pic_id;
    }

    public int getUpnum() {
        return upnum;
    }

    public void setUpnum(int upnum) {
        this.upnum = upnum;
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

    public boolean isB_subscribe() {
        return b_subscribe;
    }

    public void setB_subscribe(boolean b_subscribe) {
        this.b_subscribe = b_subscribe;
    }

    public boolean isShowAttentionView() {
        return isShowAttentionView;
    }

    /**
     * @param isShowAttentionView 是否显示关注按钮，true 显示 false不显示
     * @Description: 设置是否显示关注按钮，true 显示 false不显示
     */
    public void setShowAttentionView(boolean isShowAttentionView) {
        this.isShowAttentionView = isShowAttentionView;
    }

    /**
     * In-memory only, and false until setPlaying is called.
     */
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }


    /**
     * In-memory only, and starts true.
     */
    private boolean isDelete = true;

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * True for any positive upnum, for example 3. Zero, which is the default when the key is
     * absent, gives false, as does a negative count.
     */
    public boolean hasNew() {
        return upnum > 0;
    }
}
