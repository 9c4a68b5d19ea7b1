/*
 * A plain holder of eight strings describing a third-party login: id and type, unionid, nickname
 * and name, photo, and an access token with its expires value. It can be filled at once by the
 * eight-argument constructor or piece by piece through the setters. Every getter returns the
 * stored value with no checks or defaults.
 */
package com.ixrotro.sport.message.user;

public class ThirdPartyLoginMsg {

    private String third_id;
    private String third_type;
    private String unionid;
    private String nickname;
    private String expires;
    private String access_token;
    private String name;
    private String photo;


    /**
     * The parameter order differs from the field order: access_token and photo come before expires
     * and name, so positional callers must follow this signature exactly.
     */
    public ThirdPartyLoginMsg(String third_id, String third_type, String unionid, String nickname, String access_token, String photo, String expires, String name) {
        this.third_id = third_id;
        this.third_type = third_type;
        this.unionid = unionid;
        this.nickname = nickname;
        this.access_token = access_token;
        this.photo = photo;
        this.expires = expires;
        this.name = name;
    }

    /**
     * Leaves all eight fields null until the setters assign them.
     */
    public ThirdPartyLoginMsg() {
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getPhoto() {
        return photo;
    }

    public String getExpires() {
        return expires;
    }

    public String getName() {
        return name;
    }

    public String getThird_id() {
        return third_id;
    }

    public String getThird_type() {
        return third_type;
    }
}
