/*
 * Plain data holder for a titled address with city and remark, all strings with matching getters
 * and setters and no checks; unset fields stay null.
 */
package com.quavalia.bulter.more.bean;

public final class AddressBean {
    private String title;
    private String address;
    private String city;
    private String remark;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
