/*
 * Supplies a geocategory id, a global id and a continent flag for a request.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

public interface ILocationRequestParameter {
    int getGeocategoryId();

    long getGlobalId();

    boolean isContinent();
}
