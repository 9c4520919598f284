/*
 * Groups input debug entries under a label, with the list starting empty rather than null.
 */
package com.ctrip.ibu.flight.module.debug.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InputModel implements Serializable{
    private static final long serialVersionUID = 1L;

    public String label = "";
    public List<InputItemModel> items = new ArrayList<InputItemModel>();
}
