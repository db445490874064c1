/*
 * Holds one ticket's numeric id, name, code and time text with plain getters and setters; id
 * defaults to 0 and the strings stay null until set.
 */
package com.quavalia.bulter.more.bean;

public final class TicketBean {
    private long id;
    private String name;
    private String code;
    private String time;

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

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
