/*
 * Holds one A/B debug entry: the key it is stored under, an optional display name, and the choices
 * offered for it.
 */
package com.ctrip.ibu.flight.module.debug.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ABItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String key = "";
    public String displayName = "";
    public List<SingleItemModel> singleChoiceItems = new ArrayList<SingleItemModel>();
}
