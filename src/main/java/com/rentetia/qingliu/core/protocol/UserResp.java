/*
 * Holds one user's account record as a mutable bean: identity and contact strings, school details,
 * several tokens, avatar links, counters such as points and medal_sum, and timestamp strings.
 * Field, getter and setter names keep snake_case, so getUser_id pairs with user_id. Every accessor
 * simply returns or replaces its field. The class is Serializable, so instances can be passed
 * through Java serialization.
 */
package com.rentetia.qingliu.core.protocol;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field here, including the token fields. deleted_at
 * is an Object, so serialization fails with NotSerializableException if it holds a value whose
 * class is not Serializable.
 */
public class UserResp implements Serializable {
    /**
     * Numeric fields are ints and start at 0 when never set, so a zero user_id cannot be told
     * apart from an unset one.
     */
    private int user_id;
    private String avatar_url;
    private int used_time;
    private int sex;
    private int challenge_sum;
    /**
     * Timestamps such as created_at, signed_at and updated_at are plain strings; nothing here
     * parses them.
     */
    private String created_at;
    private String avatar_thumb;
    private String source;
    private String ip;
    /**
     * Stored as an int and returned unchanged; no unit is applied or checked here.
     */
    private int expired_time;
    private String school;
    /**
     * token, refresh_token, im_token and remember_token are stored side by side, and none is
     * checked or cleared by this class. Whoever holds the object holds all of them.
     */
    private String token;
    private String signed_at;
    /**
     * is_studio and is_certified are ints rather than booleans, so callers must compare them
     * against values themselves; the default is 0.
     */
    private int is_studio;
    private String mobile;
    private String nick_name;
    private String mail;
    private String title;
    private String im_token;
    private String studio;
    private String college;
    private String refresh_token;
    private int challenge_day;
    private String username;
    private String im_account;
    private int points;
    private int state;
    private int medal_sum;
    private String updated_at;
    private int is_certified;
    private String invitation_code;
    private String province;
    /**
     * Typed as Object, so it can hold null or any value. getDeleted_at returns it uncast, and
     * callers must check its type before use.
     */
    private Object deleted_at;
    private String remember_token;

    /**
     * Getters and setters follow in alphabetical order of field name, not in declaration order.
     */
    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getChallenge_day() {
        return challenge_day;
    }

    public int getChallenge_sum() {
        return challenge_sum;
    }

    public String getCollege() {
        return college;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public int getExpired_time() {
        return expired_time;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getIp() {
        return ip;
    }

    public int getIs_certified() {
        return is_certified;
    }

    public int getIs_studio() {
        return is_studio;
    }

    public String getMail() {
        return mail;
    }

    public int getMedal_sum() {
        return medal_sum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPoints() {
        return points;
    }

    public String getProvince() {
        return province;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getRemember_token() {
        return remember_token;
    }

    public String getSchool() {
        return school;
    }

    public int getSex() {
        return sex;
    }

    public String getSigned_at() {
        return signed_at;
    }

    public String getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public String getStudio() {
        return studio;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUsed_time() {
        return used_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setChallenge_day(int challenge_day) {
        this.challenge_day = challenge_day;
    }

    public void setChallenge_sum(int challenge_sum) {
        this.challenge_sum = challenge_sum;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Accepts any Object, so a non-serializable value set here makes later serialization of the
     * whole record throw.
     */
    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setExpired_time(int expired_time) {
        this.expired_time = expired_time;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIs_certified(int is_certified) {
        this.is_certified = is_certified;
    }

    public void setIs_studio(int is_studio) {
        this.is_studio = is_studio;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMedal_sum(int medal_sum) {
        this.medal_sum = medal_sum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Replacing refresh_token does not touch token or expired_time; each must be updated
     * separately.
     */
    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setRemember_token(String remember_token) {
        this.remember_token = remember_token;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSigned_at(String signed_at) {
        this.signed_at = signed_at;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStudio(String studio) {
        this.studio = studio;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * username is separate from nick_name and mail; setting one leaves the others as they were.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
