/*
 * Placeholder row for an empty section. itemKey is the constant "empty", so two such rows in one
 * group would share a uniqueKey.
 */
package com.eltatro.common.business.station.model.items;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.common.business.station.model.TPStationBaseModel;

import java.io.Serializable;

public class TPStationEmptyModel extends TPStationBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String itemKey() {
        return "empty";
    }
}
