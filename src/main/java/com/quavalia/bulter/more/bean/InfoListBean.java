/*
 * Holds one information list item: id, type id, title, image and intro text. Every field has a
 * setter; all but typeId have getters, so typeId is visible only through toString.
 */
package com.quavalia.bulter.more.bean;

public final class InfoListBean {
    private String id;
    private String typeId;
    private String title;
    private String img;
    private String intro;

    /**
     * owner is accepted but not kept; every field starts null.
     */
    public InfoListBean(InformationBean owner) {
    }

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

    public String getIntro() {
        return intro;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    @Override
    public String toString() {
        return "InfoList{" +
                "id='" + id + '\'' +
                ", type_id='" + typeId + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", intro='" + intro + '\'' +
                '}';
    }
}
