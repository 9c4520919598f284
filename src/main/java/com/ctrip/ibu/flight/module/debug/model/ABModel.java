/*
 * Groups A/B debug entries under a label, and both fields start empty rather than null.
 */
package com.ctrip.ibu.flight.module.debug.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ABModel implements Serializable{
    private static final long serialVersionUID = 1L;

    public String label = "";
    public List<ABItemModel> items = new ArrayList<ABItemModel>();
}
