/*
 * Pairs a display name with its EFlightClass for one cabin-class choice, plus whether it stands
 * for a group of classes and its selected position. The constructor sets all four fields together.
 */
package com.ctrip.ibu.flight.business.model;

import com.ctrip.ibu.flight.business.enumeration.EFlightClass;

public class FlightClassItem {
    /**
     * 显示的class名字
     */
    public String className;
    /**
     * 真实的class
     */
    public EFlightClass flightClass;
    /**
     * 是否是多种舱位的分组舱位
     */
    public boolean isGroupClass;
    /**
     * 舱位的选中位置
     */
    public int pos;

    public FlightClassItem(String className, EFlightClass flightClass, boolean isGroupClass, int pos) {
        this.className = className;
        this.flightClass = flightClass;
        this.isGroupClass = isGroupClass;
        this.pos = pos;
    }
}
