/*
 * Row for the location entry. itemKey is the constant "item", so uniqueKey is groupKey followed by
 * "-item".
 */
package com.eltatro.common.business.station.model.items;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.common.business.station.model.TPStationBaseModel;

import java.io.Serializable;

public class TPStationLocationModel extends TPStationBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String itemKey() {
        return "item";
    }
}
