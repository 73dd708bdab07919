/*
 * Models one item of a multi-type achievement list. getItemType returns the type field under the
 * adapter library's MultiItemEntity contract, so the value passed to setType picks the view type
 * for the row. Each item carries a name, a number, a title and a list of SuccessBean badges.
 */
package com.rentetia.qingliu.personal.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 成就的接口
 */
public class SuccessResp implements MultiItemEntity {

    //列表第一项问题
    public static final int ONE_ITEM_ASK = 1;
    //列表第二项问题
    public static final int TWO_ITEM_ASK = 2;

    private String name;
    private int num;
    /**
     * Backs both getType and getItemType. By the constants, 1 marks ONE_ITEM_ASK and 2 marks
     * TWO_ITEM_ASK; any other value passes through unchanged.
     */
    private int type;
    private String title;
    private List<SuccessBean> beans;

    public List<SuccessBean> getBeans() {
        return beans;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


    public void setBeans(List<SuccessBean> beans) {
        this.beans = beans;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One badge entry with a title, two int image values for the lit and grey states, and a badge
     * count; nothing here chooses between the two images.
     */
    public static class SuccessBean {

        private String title;
        private int lightImages;
        private int grayImages;
        private int badgeNum;

        public int getBadgeNum() {
            return badgeNum;
        }

        public int getGrayImages() {
            return grayImages;
        }

        public int getLightImages() {
            return lightImages;
        }

        public String getTitle() {
            return title;
        }


        public void setBadgeNum(int badgeNum) {
            this.badgeNum = badgeNum;
        }

        public void setGrayImages(int grayImages) {
            this.grayImages = grayImages;
        }

        public void setLightImages(int lightImages) {
            this.lightImages = lightImages;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
