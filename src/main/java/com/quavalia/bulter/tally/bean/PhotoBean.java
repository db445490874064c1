/*
 * A selectable photo entry holding a file id, a URL and a checked flag. It inherits the reflective
 * toString from ReflectiveBean but overrides it with a shorter one that prints only the id and the
 * flag.
 */
package com.quavalia.bulter.tally.bean;

/**
 * 图片对象实体类
 */
public final class PhotoBean extends ReflectiveBean {

    /**
     * 文件id
     */
    private String photoId;

    /**
     * 文件URL
     */
    private String photoUrl;

    /**
     * 选中状态
     */
    private boolean isCheck;

    public final void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public final boolean isChecked() {
        return isCheck;
    }

    /**
     * The flag starts false, so a new entry is unselected until this is called with true.
     */
    public final void setChecked(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final String getPhotoUrl() {
        return photoUrl;
    }

    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public final String toString() {
        return "PhotoBean [photoId=" + photoId + ", isCheck=" + isCheck + "]";
    }

}
