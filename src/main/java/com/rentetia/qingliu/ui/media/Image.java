/*
 * Image holds one cell of the picture grid: a file path plus name, size, dimensions, date, MIME
 * type and folder, and a selected flag. Its item type tells a multi-type adapter whether the cell
 * is the camera tile or a picture. Two Image objects are equal when their paths are equal, so list
 * lookups and removals match by path.
 */
package com.rentetia.qingliu.ui.media;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Serializable, so lists of these can be put into an Intent, as the preview result is read back
 * with getSerializableExtra.
 */
public class Image implements MultiItemEntity, Serializable {
    // Item type of the camera tile at the head of the grid
    static final int TYPE_CAMERA = 1;
    // Item type of a picture in the grid
    public static final int TYPE_IMAGE = 2;

    private String path;
    private String name;
    /**
     * Set and stored here, but no getter reads it back in this class.
     */
    private int position;
    private boolean selected;
    private boolean camera;
    private int width;
    private int height;
    private long size;
    private long dateAdded;
    /**
     * Returned by getItemType, which the multi-type adapter uses to pick the cell layout.
     */
    private int itemType;
    private String mimeType;
    private String folder;

    public Image(int itemType) {
        this.itemType = itemType;
    }

    public String getPath() {
        return path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCamera() {
        return camera;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the path is compared, so a rebuilt Image with a matching path equals a scanned one,
        // whatever its selected flag or size. The path of this object is dereferenced, so it must
        // be set before equals is called.
        return obj instanceof Image && path.equals(((Image) obj).getPath());
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
