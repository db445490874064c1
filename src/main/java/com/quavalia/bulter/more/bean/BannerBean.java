/*
 * Holds the id, type id, title and image of one banner item, with setters for all four fields and
 * getters for id, title and image; typeId can be set but is read only by toString.
 */
package com.quavalia.bulter.more.bean;

public final class BannerBean {

    /**
     * The owner argument is accepted but not stored; every field starts null.
     */
    public BannerBean(InformationBean owner) {

    }

    private String id;

    private String typeId;

    private String title;

    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getImg() {
        return img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * typeId appears under the key type_id.
     */
    @Override
    public String toString() {
        return "Banner{" +
                "id='" + id + '\'' +
                ", type_id='" + typeId + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
