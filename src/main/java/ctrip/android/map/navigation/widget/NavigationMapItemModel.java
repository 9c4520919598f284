/*
 * A list row holding the map type and a title copied from its display name. A null type leaves the
 * title null.
 */
package ctrip.android.map.navigation.widget;

import ctrip.android.map.navigation.type.NavigationMapType;

/**
 * One row of the choose-a-map list.
 */
public class NavigationMapItemModel {
    public NavigationMapType mapType;
    public String title;

    public NavigationMapItemModel(NavigationMapType mapType) {
        this.mapType = mapType;
        this.title = mapType != null ? mapType.getDisplayName() : null;
    }
}
