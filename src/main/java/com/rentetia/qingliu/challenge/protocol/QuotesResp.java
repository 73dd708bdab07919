/*
 * Holds one quote: its text, author, translation, assigned date, and background and share links as
 * strings, plus the int counters assign_count and top. Every accessor only stores or returns its
 * field, with no checks.
 */
package com.rentetia.qingliu.challenge.protocol;

public class QuotesResp {


    /**
     * quote_id : 2
     * content : M0 hi
     * translation : null
     * created_at : null
     * deleted_at : null
     * assign_count : 3
     * top : 23
     */

    private int quote_id;
    /**
     * assign_date, author, bg_url, share_url and share_img_url are missing from the sample above,
     * so each may be null when the data leaves it out.
     */
    private String assign_date;
    private String content;
    private String author;
    /**
     * translation is a String that the sample leaves null, so code that shows it has to handle
     * that case.
     */
    private String translation;
    private String bg_url;
    /**
     * created_at and deleted_at are typed Object while updated_at is a String; the sample has null
     * for both Object fields, so check for null and the run-time type before casting.
     */
    private Object created_at;
    private String updated_at;
    private Object deleted_at;
    /**
     * assign_count and top are ints, 3 and 23 in the sample; a missing value reads as 0 and can't
     * be told apart from a real 0.
     */
    private int assign_count;
    private int top;
    private String share_url;
    private String share_img_url;

    public int getAssign_count() {
        return assign_count;
    }

    public String getAssign_date() {
        return assign_date;
    }

    public String getAuthor() {
        return author;
    }

    public String getBg_url() {
        return bg_url;
    }

    public String getContent() {
        return content;
    }

    public Object getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public int getQuote_id() {
        return quote_id;
    }

    public String getShare_img_url() {
        return share_img_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getTop() {
        return top;
    }

    public String getTranslation() {
        return translation;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAssign_count(int assign_count) {
        this.assign_count = assign_count;
    }

    public void setAssign_date(String assign_date) {
        this.assign_date = assign_date;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(Object created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setQuote_id(int quote_id) {
        this.quote_id = quote_id;
    }

    public void setShare_img_url(String share_img_url) {
        this.share_img_url = share_img_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
