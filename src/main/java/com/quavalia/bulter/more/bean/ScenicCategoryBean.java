/*
 * Serializable holder for one scenic category: a name, a field named categoryTypeNot, an id and an
 * image URL, all Strings that start null. Each field has a plain getter and setter with no checks,
 * and toString prints all four under snake_case labels.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;

public final class ScenicCategoryBean implements Serializable {
    private String categoryTypeName;
    /**
     * categoryTypeNot is a plain string like the other fields; nothing in this class gives it any
     * special handling.
     */
    private String categoryTypeNot;
    private String categoryTypeId;
    private String categoryTypeImgUrl;

    public final String getCategoryTypeImgUrl() {
        return categoryTypeImgUrl;
    }

    public final void setCategoryTypeImgUrl(String categoryTypeImgUrl) {
        this.categoryTypeImgUrl = categoryTypeImgUrl;
    }

    public final String getCategoryTypeName() {
        return categoryTypeName;
    }

    public final void setCategoryTypeName(String categoryTypeName) {
        this.categoryTypeName = categoryTypeName;
    }

    public final String getCategoryTypeNot() {
        return categoryTypeNot;
    }

    public final void setCategoryTypeNot(String categoryTypeNot) {
        this.categoryTypeNot = categoryTypeNot;
    }

    public final String getCategoryTypeId() {
        return categoryTypeId;
    }

    public final void setCategoryTypeId(String categoryTypeId) {
        this.categoryTypeId = categoryTypeId;
    }

    @Override
    public final String toString() {
        return "ScenicCategoryBean{" +
                "category_type_name='" + categoryTypeName + '\'' +
                ", category_type_not='" + categoryTypeNot + '\'' +
                ", category_type_id='" + categoryTypeId + '\'' +
                ", category_type_img_url='" + categoryTypeImgUrl + '\'' +
                '}';
    }
}
