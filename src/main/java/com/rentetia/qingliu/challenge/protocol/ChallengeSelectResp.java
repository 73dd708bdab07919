/*
 * Stores one selectable challenge entry: category name, challenge id, difficulty, title and a
 * selection flag, all through plain getters and setters.
 */
package com.rentetia.qingliu.challenge.protocol;

public class ChallengeSelectResp {
    private String category_name;
    private int challenge_id;
    private int difficulty;
    private String title;
    /**
     * isSelect starts false and changes only through setSelect; because the getter is named
     * isSelect, JavaBeans introspection sees a boolean property called select.
     */
    private boolean isSelect;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(int challenge_id) {
        this.challenge_id = challenge_id;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
