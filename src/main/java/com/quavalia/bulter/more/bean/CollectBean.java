/*
 * Holds a collected entry's numeric id, name and phone with plain accessors; id defaults to 0
 * until set.
 */
package com.quavalia.bulter.more.bean;

public final class CollectBean {
    private long id;
    private String name;
    private String phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
