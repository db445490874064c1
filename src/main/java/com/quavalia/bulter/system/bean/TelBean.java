/*
 * Holds a contact's id, name and phone, and each time the name is set it derives upper-case
 * pinyin, a pinyin abbreviation and a one-letter sort key.
 */
package com.quavalia.bulter.system.bean;

import android.text.TextUtils;

import common.AppUtils;

import java.io.Serializable;

/**
 * 联系人。
 */
public final class TelBean implements Serializable {

    private String id;

    /**
     * 中文名
     */
    private String name;

    /**
     * 名字转换成首字母
     */
    private String sortLetter;

    /**
     * 电话
     */
    private String tel;

    private String pinyin = "";

    private String pinyinAbbr = "";

    public final String getPinyinAbbr() {
        return this.pinyinAbbr;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final String getPinyin() {
        return this.pinyin;
    }

    public final void setName(final String name) {
        this.name = name;

        // When AppUtils.isBlank(name) is true, pinyin, pinyinAbbr and sortLetter keep their old
        // values, which for a new bean are "", "" and null. Otherwise sortLetter is the first
        // pinyin character if it is A to Z, else "#": pinyin "ZHANG" gives "Z", and pinyin
        // starting with a digit gives "#".
        if (!AppUtils.isBlank(name)) {

            pinyin = AppUtils.toPinyin(name).toUpperCase();
            pinyinAbbr = AppUtils.toPinyinAbbr(name).toUpperCase();

            if (TextUtils.isEmpty(pinyin)) {
                sortLetter = "#";
            } else {
                final char firstChar = pinyin.charAt(0);

                sortLetter = "" + (firstChar >= 'A' && firstChar <= 'Z' ? firstChar : '#');
            }
        }
    }

    public final String getSortLetter() {
        return this.sortLetter;
    }

    public final void setTel(final String tel) {
        this.tel = tel;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTel() {
        return this.tel;
    }

    @Override
    public final String toString() {
        // pinyin, pinyinAbbr and sortLetter are left out of the printed form.
        return "TelBean [id=" + id + ", name=" + name + ", tel=" + tel + "]";
    }
}
