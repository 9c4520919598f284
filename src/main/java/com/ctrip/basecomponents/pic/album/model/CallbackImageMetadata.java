/*
 * Serializable holder for one image's metadata, which here is only its local identifier string.
 */
package com.ctrip.basecomponents.pic.album.model;

import ctrip.foundation.ProguardKeep;

import java.io.Serializable;

@ProguardKeep
public class CallbackImageMetadata implements Serializable {

    public String localIdentifier;
}
