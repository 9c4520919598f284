/*
 * Builds an activity's screen frame by inflating a fixed frame layout, sizing its status-bar view
 * to the device's status-bar height, and inflating the caller's layout into the frame's container
 * so that it fills it. The frame root, the status-bar view and the toolbar are then handed out
 * through the interface getters. All views are built once in the constructor, and each getter
 * returns the same instance on every call.
 */
package com.ctrip.ibu.flight.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ctrip.ibu.flight.R;
import com.ctrip.ibu.flight.tools.utils.FlightDeviceParamsUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightToolbar;
import com.ctrip.ibu.flight.widget.listener.IFlightMultiViewSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class FlightMultiViewSupport implements IFlightMultiViewSupport {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private ViewGroup rootView;
    private FlightToolbar toolbar;
    private View mStatusBarView;
    private LinearLayout llContainerLayout;
    private View contentView;

    public FlightMultiViewSupport(int layoutId, Activity activity) {
        AppMethodBeat.i(22769);
        this.activity = activity;
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(2131428254, null);
        mStatusBarView = rootView.findViewById(R.id.status_bar_view);
        ViewGroup.LayoutParams statusBarLayoutParams = mStatusBarView.getLayoutParams();
        // The status-bar placeholder takes its pixel height from the device once, at construction,
        // and is not resized later.
        statusBarLayoutParams.height = FlightDeviceParamsUtil.getStatusBarHeight(activity);
        mStatusBarView.setLayoutParams(statusBarLayoutParams);
        toolbar = rootView.findViewById(R.id.toolbar);
        llContainerLayout = rootView.findViewById(R.id.ll_container);
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        llContainerLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppMethodBeat.o(22769);
    }


    @Override
    public ViewGroup getContainerLayout() {
        return rootView;
    }

    @Override
    public View getStatusBar() {
        return mStatusBarView;
    }

    @Override
    public FlightToolbar getToolbar() {
        return toolbar;
    }
}
