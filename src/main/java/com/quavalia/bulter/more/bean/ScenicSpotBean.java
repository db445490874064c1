/*
 * Pairs a scenic spot id with its name, both Strings with plain accessors. Unlike the other beans
 * in this package it does not implement Serializable, so it cannot be passed where a Serializable
 * is required.
 */
package com.quavalia.bulter.more.bean;

/**
 * 景点bean
 */

public final class ScenicSpotBean {
    private String scenicSpotId;
    private String scenicSpotName;

    public final String getScenicSpotId() {
        return scenicSpotId;
    }

    public final void setScenicSpotId(String scenicSpotId) {
        this.scenicSpotId = scenicSpotId;
    }

    public final String getScenicSpotName() {
        return scenicSpotName;
    }

    public final void setScenicSpotName(String scenicSpotName) {
        this.scenicSpotName = scenicSpotName;
    }

    @Override
    public final String toString() {
        return "ScenicSpotBean{" +
                "scenicSpotId='" + scenicSpotId + '\'' +
                ", scenicSpotName='" + scenicSpotName + '\'' +
                '}';
    }
}
