/*
 * Names three coordinate systems; each constant's toString returns its lowercase code, so GPS
 * prints wgs84, not GPS.
 */
package com.ctrip.map;

public enum CTLatLngType {
    COMMON{
        @Override
        public String toString() {
            return "gcj02";
        }
    },
    BAIDU{
        @Override
        public String toString() {
            return "bd09";
        }
    },

    GPS{
        @Override
        public String toString() {
            return "wgs84";
        }
    };

}
