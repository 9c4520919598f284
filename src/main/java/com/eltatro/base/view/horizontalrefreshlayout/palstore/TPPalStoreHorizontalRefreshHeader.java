/*
 * Refresh header that inflates its layout from the stored context and forwards drag and
 * ready-to-release events to an optional HorizontalRefreshListener. RefreshHeader and
 * HorizontalRefreshListener declare onDragging and onReadyToRelease with the same parameter types,
 * so one method each serves both interfaces and arguments arriving through RefreshHeader are
 * passed on unchanged. onStart and onRefreshing do nothing. The listener can be set or replaced at
 * any time through setHorizontalRefreshListener.
 */
package com.eltatro.base.view.horizontalrefreshlayout.palstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.horizontalrefreshlayout.RefreshHeader;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPalStoreHorizontalRefreshHeader implements RefreshHeader, HorizontalRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private float lastDistance = 0;

    private HorizontalRefreshListener horizontalRefreshListener;

    public TPPalStoreHorizontalRefreshHeader(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(ViewGroup viewGroup) {
        AppMethodBeat.i(72258);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 10949, new Class[]{ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(72258);
            return view;
        }
        // attachToRoot is false, so the parent supplies layout params while the caller decides
        // when to add the view.
        View view = LayoutInflater.from(context).inflate(2131427994, viewGroup, false);
        AppMethodBeat.o(72258);
        return view;
    }

    @Override
    public void onStart(int i, View view) {

    }

    @Override
    public void onDragging(float dis, float p, View foreground) {
        AppMethodBeat.i(72259);
        // If a Robust patch handles this call, the event is neither forwarded nor recorded.
        if (PatchProxy.proxy(new Object[]{dis, p, foreground}, this, changeQuickRedirect, false, 10950, new Class[]{Float.TYPE, Float.TYPE, View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72259);
            return;
        }
        // With no listener set, the drag event is not forwarded.
        if (horizontalRefreshListener != null) {
            horizontalRefreshListener.onDragging(dis, p, foreground);
        }

        lastDistance = dis;
        AppMethodBeat.o(72259);
    }

    @Override
    public void onReadyToRelease(View foreground) {
        AppMethodBeat.i(72260);
        if (PatchProxy.proxy(new Object[]{foreground}, this, changeQuickRedirect, false, 10951, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72260);
            return;
        }
        // Same null rule as onDragging: nothing is forwarded until a listener is set.
        if (horizontalRefreshListener != null) {
            horizontalRefreshListener.onReadyToRelease(foreground);
        }
        AppMethodBeat.o(72260);
    }

    @Override
    public void onRefreshing(View foreground) {

    }

    /**
     * Passing null stops forwarding of both events.
     */
    public void setHorizontalRefreshListener(HorizontalRefreshListener horizontalRefreshListener) {
        this.horizontalRefreshListener = horizontalRefreshListener;
    }


}
