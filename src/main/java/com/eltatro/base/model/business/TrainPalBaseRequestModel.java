/*
 * Base request bean holding a Header model; each request subclass in this package adds its own
 * Data or Encoded payload beside that Header.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalBaseRequestModel extends TrainPalBaseModel implements Serializable {

    /**
     * Static, so Java serialization of a request object leaves this field out.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Java serialization of a request fails with NotSerializableException if a non-null Header is
     * not itself Serializable.
     */
    private TrainPalHeaderModel Header;

    public TrainPalHeaderModel getHeader() {
        return Header;
    }

    public void setHeader(TrainPalHeaderModel header) {
        Header = header;
    }

}
