/*
 * Data holder for one category: its id and name are only read, and the select flag, false by
 * default, is the one value code can change.
 */
package com.rentetia.qingliu.challenge.protocol;

/**
 * 科目分类（course/category/lists），select 是列表里的选中状态，不来自服务器
 */
public class CourseCategoryResp {
    private int category_id;
    private String name;
    private boolean select;

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
