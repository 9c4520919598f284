/*
 * Mutable holder whose final fields are reused in place: a visit counter, a rectangle, a
 * two-element location array, and two SafeLists with capacity 20 that fill missing indices with a
 * new DetectionLayer or -1.0.
 */
package com.netease.cloudmusic.datareport.vtree.traverse;

import android.graphics.RectF;

import com.netease.cloudmusic.datareport.utils.SafeList;

public class DetectionData {

    public int visitCount = 0;

    public final RectF visibleRect = new RectF();

    public final int[] location = new int[2];

    public final SafeList<DetectionLayer> viewInfos = new SafeList<DetectionLayer>(20) {
        @Override
        public DetectionLayer initValue() {
            return new DetectionLayer();
        }
    };

    public final SafeList<Double> ratios = new SafeList<Double>(20) {
        @Override
        public Double initValue() {
            return -1.0;
        }
    };
}
