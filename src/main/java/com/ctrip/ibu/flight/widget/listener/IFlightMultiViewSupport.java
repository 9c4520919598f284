/*
 * Contract for a host that hands callers three of its views: a FlightToolbar, the status bar view,
 * and the ViewGroup that holds content.
 */
package com.ctrip.ibu.flight.widget.listener;

import android.view.View;
import android.view.ViewGroup;

import com.ctrip.ibu.flight.widget.baseview.FlightToolbar;

public interface IFlightMultiViewSupport {
    /**
     * 返回{@link FlightToolbar}对象
     */
    FlightToolbar getToolbar();

    /**
     * 返回StatusBar
     */
    View getStatusBar();

    /**
     * 返回容器的ViewGroup
     */
    ViewGroup getContainerLayout();
}
