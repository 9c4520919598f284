/*
 * Serializable geofencing payload: a list of circular regions, each with a centre latitude and
 * longitude, a radius and a location-type code, plus how many minutes to wait before requesting
 * the regions again.
 */
package com.eltatro.base.component.geofencing.model;

import java.io.Serializable;
import java.util.List;

public class TTGeofencingModel implements Serializable {

    /**
     * 位置经纬度集合
     */
    public List<TPGeofencing> locationGeographyList;

    /**
     * 下次请求时间，以分钟为单位
     */
    public long nextRequestMin;

    /**
     * 位置信息
     */
    public static class TPGeofencing implements Serializable {

        /**
         * 位置半径
         */
        public double radius;

        /**
         * 位置经纬度 纬度
         */
        public double latitude;

        /**
         * 位置经纬度 经度
         */
        public double longitude;

        /**
         * 选择得位置类型编码
         */
        public String locationCode;
    }
}
