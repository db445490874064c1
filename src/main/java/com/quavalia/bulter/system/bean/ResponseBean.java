/*
 * Wraps one API reply: an int status, a message and an untyped data payload. ApiClient fills data
 * with the raw reply first and may then swap it for parsed objects. A reply counts as a success
 * only when its status is exactly 100.
 */
package com.quavalia.bulter.system.bean;

/**
 * JSON数据格式。
 */
public final class ResponseBean {

    /**
     * 操作状态码，100：操作成功 60039:token_id无效，其他状态码失败
     */
    private int status;

    /**
     * 操作提示信息。
     */
    private String info;

    /**
     * 具体数据。
     */
    private Object data;

    public final int getStatus() {
        return status;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setInfo(String info) {
        this.info = info;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getInfo() {
        return info;
    }

    public final Object getData() {
        return data;
    }

    /**
     * 操作是否成功。
     */
    public final boolean isSuccess() {
        // Only 100 counts as success; the -1 and -2 that ApiClient sets and the server's 60039 are
        // all failures.
        return STATUS_SUCCESS == status;
    }

    /**
     * token是否过期。
     */
    public final boolean isTokenInvalid() {
        return 60039 == status;
    }

    public static final int STATUS_SUCCESS = 100;

    @Override
    public final String toString() {
        // Also prints the STATUS_SUCCESS constant, which is 100 for every instance.
        return "ResponseBean [status=" + status + ", info=" + info + ", data=" + data + ", STATUS_SUCCESS="
                + STATUS_SUCCESS + "]";
    }

}
