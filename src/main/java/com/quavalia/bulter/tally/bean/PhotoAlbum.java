/*
 * Serializable album record that keeps a name and a photo count as text, an int bitmap value and a
 * list of PhotoBean entries. The list is created empty with each album, and getBitList hands out
 * that same list, so callers add or remove photos through it directly. The count string is stored
 * separately and is not derived from the list size. toString prints every field, including each
 * photo's own toString.
 */
package com.quavalia.bulter.tally.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相册实体类
 */
public final class PhotoAlbum implements Serializable {

    /**
     * 相册名称
     */
    private String name;

    /**
     * 照片数量
     */
    private String count;

    /**
     * Written only through setBitmap; in the shown code it is read only by toString.
     */
    private int bitmap;

    /**
     * 相册中的照片
     */
    private ArrayList<PhotoBean> bitList = new ArrayList<>();

    public final String getName() {
        return name;
    }

    public final void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getCount() {
        return count;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller show up in this
     * album.
     */
    public final ArrayList<PhotoBean> getBitList() {
        return bitList;
    }

    @Override
    public final String toString() {
        return "PhotoAlbumBean [name=" + name + ", count=" + count + ", bitmap=" + bitmap
                + ", bitList=" + bitList + "]";
    }

}
