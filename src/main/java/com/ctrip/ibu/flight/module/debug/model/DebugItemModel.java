/*
 * Holds a label, a key and a list of A/B entries, and all three start empty rather than null.
 */
package com.ctrip.ibu.flight.module.debug.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DebugItemModel implements Serializable{
    private static final long serialVersionUID = 1L;

    public String label = "";
    public String key = "";
    public List<ABItemModel> items = new ArrayList<ABItemModel>();
}
