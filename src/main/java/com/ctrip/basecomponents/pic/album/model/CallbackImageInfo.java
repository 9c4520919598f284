/*
 * Plain serializable holder that pairs a picked image's file path with its metadata.
 */
package com.ctrip.basecomponents.pic.album.model;

import ctrip.foundation.ProguardKeep;

import java.io.Serializable;

@ProguardKeep
public class CallbackImageInfo implements Serializable {

    public String imagePath;

    public CallbackImageMetadata imageMetadata;
}
