/*
 * A mutable holder for a list of StateLocationModel entries. The list starts empty, and getList
 * returns the live list, so callers add to it directly.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectHeaderModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<StateLocationModel> list;

    public LocationSelectHeaderModel() {
        list = new ArrayList<>();
    }

    public List<StateLocationModel> getList() {
        return list;
    }
}
