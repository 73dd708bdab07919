/*
 * Holds one scanned folder: its path, display name, cover path and the list of images found in it.
 * Equality compares paths, ignoring case, which lets ImageScanner find an existing folder with
 * contains and indexOf.
 */
package com.rentetia.qingliu.ui.media;

import java.util.ArrayList;

/**
 * 这个主要是扫描出来-即存储后的对象
 */
public class PictureFolder {
    private String path;
    private String name;
    private ArrayList<Image> images = new ArrayList<>();
    private String cover;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the live list, so callers add images to it directly.
     */
    ArrayList<Image> getImages() {
        return images;
    }

    void setCover(String cover) {
        this.cover = cover;
    }

    String getCover() {
        return cover;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj!=null&&obj instanceof PictureFolder){
            PictureFolder f = (PictureFolder) obj;
            if(f.getPath()==null&&this.path!=null){
                return false;
            }
            return f.getPath().toLowerCase().equals(path.toLowerCase());
        }
        return false;
    }
}
