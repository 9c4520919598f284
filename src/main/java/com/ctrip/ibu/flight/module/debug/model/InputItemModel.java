package com.ctrip.ibu.flight.module.debug.model;

import java.io.Serializable;

/**
 * One input row: the label shown, the key it is stored under and the value shown when none is stored.
 */
public class InputItemModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String display = "";
    public String key = "";
    public String value = "";
}
