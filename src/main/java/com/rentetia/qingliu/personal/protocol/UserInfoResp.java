/*
 * Holds one user's profile: identity, contact, location, school and studio, messaging account,
 * points, account flags, and creation, update and deletion timestamps. Every field is set and read
 * through a matching plain setter and getter. Nothing is checked, parsed or derived, so unset ints
 * read as 0 and unset references as null.
 */
package com.rentetia.qingliu.personal.protocol;

public class UserInfoResp {

    /**
     * The only numeric identifier here; as an int it cannot hold ids beyond the int range.
     */
    private int user_id;
    private String mobile;
    private String nick_name;
    private String username;
    private String title;
    /**
     * sex, is_certified and state are plain ints with no range check, and this class defines no
     * meaning for their values.
     */
    private int sex;
    /**
     * signed_at, im_account and deleted_at are typed Object, so any value, including null, is kept
     * as is, and readers must test its type before use.
     */
    private Object signed_at;
    /**
     * province, city and district are separate strings, with no check that they agree with each
     * other.
     */
    private String province;
    private String city;
    private String district;
    private String source;
    private String avatar_url;
    private String studio;
    private String school;
    private Object im_account;
    /**
     * im_token and remember_token are kept as plain strings and returned unchanged by their
     * getters.
     */
    private String im_token;
    private int is_certified;
    /**
     * No bounds check, so the setter stores any value, negatives included.
     */
    private int points;
    private int state;
    private String ip;
    private String remember_token;
    /**
     * created_at and updated_at are raw strings, so they must be parsed before being compared as
     * dates.
     */
    private String created_at;
    private String updated_at;
    private Object deleted_at;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getCity() {
        return city;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public String getDistrict() {
        return district;
    }

    public Object getIm_account() {
        return im_account;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getIp() {
        return ip;
    }

    public int getIs_certified() {
        return is_certified;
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

    public String getRemember_token() {
        return remember_token;
    }

    public String getSchool() {
        return school;
    }

    public int getSex() {
        return sex;
    }

    public Object getSigned_at() {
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

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIm_account(Object im_account) {
        this.im_account = im_account;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIs_certified(int is_certified) {
        this.is_certified = is_certified;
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

    public void setRemember_token(String remember_token) {
        this.remember_token = remember_token;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSigned_at(Object signed_at) {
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

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
