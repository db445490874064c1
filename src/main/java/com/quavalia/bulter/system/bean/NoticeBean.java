/*
 * Serializable holder for one notice's title and content, which NoticeView reads to fill its two
 * text lines; both fields stay null until they are set.
 */
package com.quavalia.bulter.system.bean;

import java.io.Serializable;

/**
 * 公告：标题与内容
 */
public final class NoticeBean implements Serializable {

    private String title;

    private String content;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(final String content) {
        this.content = content;
    }
}
