/*
 * Serializable share-callback record holding a channel and an image index, both strings.
 */
package com.eltatro.base.component.web.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TPJsCallbackShareEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String channel;
    /**
     * Starts as "" so the one-argument constructor leaves a non-null index; the two-argument
     * constructor may still store null.
     */
    private String imageIndex = "";

    public TPJsCallbackShareEntity(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getImageIndex() {
        return imageIndex;
    }

    public TPJsCallbackShareEntity setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Returns void, unlike setChannel, so it must end any setter chain.
     */
    public void setImageIndex(String imageIndex) {
        this.imageIndex = imageIndex;
    }

    public TPJsCallbackShareEntity(String channel, String imageIndex) {
        this.channel = channel;
        this.imageIndex = imageIndex;
    }
}
