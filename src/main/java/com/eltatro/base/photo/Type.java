package com.eltatro.base.photo;

/**
 * Media kinds are plain lowercase strings, so compare them with equals.
 */
public class Type {

    /**
     * Type for gif
     */
    public final static String GIF = "gif";

    /**
     * Type for video
     */
    public final static String VIDEO = "video";

}
