/*
 * Serializable pair of an index and an album string, with no behavior of its own.
 */
package com.ctrip.basecomponents.pic.album.model;

import java.io.Serializable;

public class CallbackLogModel implements Serializable {

    public int index;
    public String album;
}
