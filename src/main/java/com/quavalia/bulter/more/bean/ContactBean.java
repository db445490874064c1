/*
 * Data holder for a contact's name, phone, address, string id and image URL, each with a getter
 * and setter and no validation.
 */
package com.quavalia.bulter.more.bean;

public final class ContactBean {
    private String name;
    private String phone;
    private String address;
    /**
     * id is a String here, unlike the long id used by CollectBean and TicketBean.
     */
    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
