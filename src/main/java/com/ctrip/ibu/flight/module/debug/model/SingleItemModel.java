package com.ctrip.ibu.flight.module.debug.model;

import java.io.Serializable;

/**
 * One choice of an AB row: the text shown and the value stored for the row's key.
 */
public class SingleItemModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String display = "";
    public String value = "";
}
