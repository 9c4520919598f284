/*
 * Builds the same kind of screen frame as the inflated variant, but entirely in code: a vertical
 * LinearLayout holding a status-bar spacer, a toolbar and the caller's inflated layout, stacked in
 * that order. The spacer and the toolbar get the ids that the inflated frame looks up, so code
 * that finds them by id works with either frame. All views are created once in the constructor,
 * and the getters return those instances.
 */
package com.ctrip.ibu.flight.widget;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ctrip.ibu.flight.R;
import com.ctrip.ibu.flight.tools.utils.FlightDeviceParamsUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightToolbar;
import com.ctrip.ibu.flight.widget.listener.IFlightMultiViewSupport;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.jetbrains.annotations.NotNull;

public class FlightMultiViewSupport2 implements IFlightMultiViewSupport {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private LinearLayout rootView;
    private FlightToolbar toolbar;
    private View mStatusBarView;
    private View contentView;

    public FlightMultiViewSupport2(int layoutId, Activity activity) {
        AppMethodBeat.i(22770);
        this.activity = activity;
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Keeps the root from applying system-window insets as padding, so the status-bar spacer
        // alone makes room for the status bar.
        rootView.setFitsSystemWindows(false);

        mStatusBarView = new View(activity);
        mStatusBarView.setId(R.id.status_bar_view);
        mStatusBarView.setLayoutParams(getLayoutParams(FlightDeviceParamsUtil.getStatusBarHeight(activity)));

        toolbar = new FlightToolbar(activity);
        toolbar.setId(R.id.toolbar);
        toolbar.setLayoutParams(getLayoutParams(getToolBarHeight()));
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);

        rootView.addView(mStatusBarView);
        rootView.addView(toolbar);
        // The content is added last with full width and MATCH_PARENT height, so the vertical
        // LinearLayout measures it against the space left below the spacer and the toolbar.
        rootView.addView(contentView, getLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT));
        AppMethodBeat.o(22770);
    }

    @NotNull
    private ViewGroup.LayoutParams getLayoutParams(int height) {
        AppMethodBeat.i(22772);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 1717, new Class[]{int.class}, ViewGroup.LayoutParams.class);
        if (result.isSupported) {
            ViewGroup.LayoutParams patched = (ViewGroup.LayoutParams) result.result;
            AppMethodBeat.o(22772);
            return patched;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        AppMethodBeat.o(22772);
        return params;
    }

    /**
     * Reads a single dimension from the activity theme in pixels, with the fallback converted from
     * dp for the current density; the TypedArray is recycled right after the one lookup.
     */
    private int getToolBarHeight() {
        AppMethodBeat.i(22771);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1716, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int patched = (Integer) result.result;
            AppMethodBeat.o(22771);
            return patched;
        }
        // theme attribute holding the toolbar height, 54dp if it is not set
        final int[] attr = new int[]
                {2130903062};
        TypedArray ta = activity.obtainStyledAttributes(attr);
        int toolBarHeight = ta.getDimensionPixelSize(0, ViewUtil.dp2px(activity, 54f));
        ta.recycle();
        AppMethodBeat.o(22771);
        return toolBarHeight;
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
