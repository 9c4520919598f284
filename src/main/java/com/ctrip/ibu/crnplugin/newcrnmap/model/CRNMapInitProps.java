/*
 * Plain serializable holder of the values a map view starts with: map type, business type,
 * starting coordinate, zoom, and keys and style for the map provider.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.model;

import ctrip.foundation.ProguardKeep;

import java.io.Serializable;

/**
 * 地图初始化入参
 */
@ProguardKeep
public class CRNMapInitProps implements Serializable {
    public int showMapType;
    public String biztype;
    //初始化坐标
    public Coordinate coordinate;
    //缩放比
    public Double zoom;
    public String googleKey;
    public String googleMapId;

    public String mapboxAccessToken; // mapbox 的密钥
    public String mapboxStyleUrl; // mapbox style 的链接
}
