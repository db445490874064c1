/*
 * Holds one image for upload: the local path of the original, the path of its thumbnail, the
 * server URL after upload, and a flag for whether an upload is needed. Unlike the other beans in
 * this package, it does not implement Serializable, so it cannot be passed where a Serializable is
 * required. The flag starts false.
 */
package com.quavalia.bulter.tally.bean;

public final class UploadImageBean {

    /**
     * 原始图路径
     */
    private String imagePath;

    /**
     * 缩略图路径
     */
    private String thumbPath;

    /**
     * 上传后在服务器的Url地址
     */
    private String imageUrl;

    /**
     * 是否需要上传
     */
    private boolean needUpload = false;

    /**
     * Returns null until setImagePath is called, because the field has no initial value.
     */
    public final String getImagePath() {
        return imagePath;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setNeedUpload(boolean needUpload) {
        this.needUpload = true;
    }

    public final String getThumbPath() {
        return thumbPath;
    }

    public final void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Returns null until a URL has been stored with setImageUrl.
     */
    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The thumbnail path is printed under the label thumPath, and the flag under the label
     * isNeedUpload.
     */
    @Override
    public final String toString() {
        return "UploadImageBean{" + "imagePath='" + imagePath + '\'' + ", thumPath='" + thumbPath + '\''
                + ", imageUrl='" + imageUrl + '\'' + ", isNeedUpload=" + needUpload + '}';
    }

}
