/*
 * Holds a share channel and an image index string. The index stays an empty string when the
 * one-argument constructor is used. setChannel returns this for chaining, while setImageIndex does
 * not.
 */
package com.eltatro.base.web.entity;

public class TPJsCallbackShareEntity {

    private String channel;

    private String imageIndex = "";

    public String getChannel() {
        return channel;
    }

    public TPJsCallbackShareEntity(String channel) {
        this.channel = channel;
    }

    public String getImageIndex() {
        return imageIndex;
    }

    public TPJsCallbackShareEntity(String channel, String imageIndex) {
        this.channel = channel;
        this.imageIndex = imageIndex;
    }

    public TPJsCallbackShareEntity setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public void setImageIndex(String imageIndex) {
        this.imageIndex = imageIndex;
    }
}
