/*
 * Gives typed access to the garvoria_qr_view_layout views: inflate loads the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind resolves each
 * child by ID and either builds the binding or throws naming the missing view. Every public method
 * first hands its arguments to PatchProxy.proxy with the shared changeQuickRedirect hook and
 * returns the patched result when it is supported. Static methods open a trace with
 * AppMethodBeat.i and close it with the same number on every exit, including the exception path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.priledor.railholo.RailHoloView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Typed references to the four required children of garvoria_qr_view_layout. The root must be a
 * RelativeLayout.
 */
public final class GarvoriaQrViewLayoutBinding implements ViewBinding {
    /**
     * Static patch hook read by every PatchProxy.proxy call here; when the result is unsupported,
     * the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final ImageView qrGarvoria;

    @NonNull
    public final RelativeLayout garvoriaHeadLayout;

    /**
     * The generic findChildViewById result is assigned to this type, so a child with this ID that
     * is not a RailHoloView throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final RailHoloView garvoriaRailHolo;

    private GarvoriaQrViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView numberText,
                                        @NonNull ImageView qrGarvoria, @NonNull RelativeLayout garvoriaHeadLayout,
                                        @NonNull RailHoloView garvoriaRailHolo) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.qrGarvoria = qrGarvoria;
        this.garvoriaHeadLayout = garvoriaHeadLayout;
        this.garvoriaRailHolo = garvoriaRailHolo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call, so it passes this and false for the static flag; without a supported
        // patch, it returns the same RelativeLayout as getRootLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30288, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static GarvoriaQrViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Opens the trace; o(10445) closes it on both the patched and the normal return.
        AppMethodBeat.i(10445);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30285,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            GarvoriaQrViewLayoutBinding patched = (GarvoriaQrViewLayoutBinding) result.result;
            AppMethodBeat.o(10445);
            return patched;
        }
        // Delegates with a null parent and attachToParent false, so the view is returned detached
        // and its root layout params are not resolved against a parent.
        GarvoriaQrViewLayoutBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10445);
        return binding;
    }

    @NonNull
    public static GarvoriaQrViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10446);
        // The boolean argument travels boxed as a Byte of 1 or 0, while the declared parameter
        // class array keeps boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30286,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            GarvoriaQrViewLayoutBinding patched = (GarvoriaQrViewLayoutBinding) result.result;
            AppMethodBeat.o(10446);
            return patched;
        }
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs, even when a parent is given.
        View root = inflater.inflate(R.layout.garvoria_qr_view_layout, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        GarvoriaQrViewLayoutBinding binding = bind(root);
        AppMethodBeat.o(10446);
        return binding;
    }

    @NonNull
    public static GarvoriaQrViewLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10447);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30287,
                new Class[]{View.class});
        if (result.isSupported) {
            GarvoriaQrViewLayoutBinding patched = (GarvoriaQrViewLayoutBinding) result.result;
            AppMethodBeat.o(10447);
            return patched;
        }
                // Lookups run in the order numberText, qrGarvoria, garvoriaHeadLayout,
                // garvoriaRailHolo. id is updated before each one, so when several views are
                // missing only the earliest is reported.
                int id = R.ViewIds.numberText;
            // Each lookup searches rootView's subtree; a null result skips every later lookup and
            // falls through to the exception below.
            TextView numberText = ViewBindings.findChildViewById(rootView, R.ViewIds.numberText);
            if (numberText != null) {
                id = R.ViewIds.qrGarvoria;
                ImageView qrGarvoria = ViewBindings.findChildViewById(rootView, R.ViewIds.qrGarvoria);
                if (qrGarvoria != null) {
                    id = R.ViewIds.garvoriaHeadLayout;
                    RelativeLayout garvoriaHeadLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.garvoriaHeadLayout);
                    if (garvoriaHeadLayout != null) {
                        id = R.ViewIds.garvoriaRailHolo;
                        RailHoloView garvoriaRailHolo = ViewBindings.findChildViewById(rootView, R.ViewIds.garvoriaRailHolo);
                        if (garvoriaRailHolo != null) {
                            // Only reached when all four children were found; a root that is not a
                            // RelativeLayout still fails here with ClassCastException.
                            GarvoriaQrViewLayoutBinding binding = new GarvoriaQrViewLayoutBinding(
                                    (RelativeLayout) rootView, numberText, qrGarvoria, garvoriaHeadLayout,
                                    garvoriaRailHolo);
                            AppMethodBeat.o(10447);
                            return binding;
                        }
                    }
                }
            }

            // For example, with numberText and qrGarvoria present but garvoriaHeadLayout absent,
            // id was last set to R.ViewIds.garvoriaHeadLayout, so the message names that resource
            // even if garvoriaRailHolo is also absent.
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            // The trace is closed before the throw so the i and o calls stay balanced on this path
            // too.
            AppMethodBeat.o(10447);
            throw e;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Plain typed accessor behind getRoot; it is not routed through the patch proxy and has no
        // trace markers.
        return rootView;
    }
}
