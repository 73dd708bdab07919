/*
 * One row of a multi-type list: getItemType lets the adapter choose the row layout by type number,
 * while title and content carry the row's text.
 */
package com.rentetia.qingliu.personal.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 编辑资料列表的一行：1 头像，2 可编辑文字，3 分组间隔，4 只读文字
 */
public class UserEditEntity implements MultiItemEntity {
    private final int itemType;
    private String title;
    private String content;

    /**
     * With this constructor title and content stay null.
     */
    public UserEditEntity(int itemType) {
        this.itemType = itemType;
    }

    public UserEditEntity(int itemType, String title, String content) {
        this.itemType = itemType;
        this.title = title;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
