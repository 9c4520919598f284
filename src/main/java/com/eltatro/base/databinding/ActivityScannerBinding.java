/*
 * Binds the activity_scanner layout: a RelativeLayout root holding an included toolbar, a
 * SurfaceView and a ViewfinderView. The one-argument inflate forwards to the three-argument
 * inflate, which inflates the layout, attaches it if asked and calls bind. bind resolves the three
 * children by ID and wraps the included view in its own ScannerToolbarBinding. getRoot, both
 * inflate overloads and bind first ask PatchProxy.proxy with changeQuickRedirect and return its
 * result when it is supported. The static methods pair AppMethodBeat.i and o under one number
 * each.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ctrip.ibu.qrcode.view.ViewfinderView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityScannerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScannerToolbarBinding include;

    @NonNull
    public final SurfaceView scannerView;

    @NonNull
    public final ViewfinderView viewfinderContent;

    /**
     * Within this class only bind calls this, passing the nested binding already built from the
     * include view.
     */
    private ActivityScannerBinding(@NonNull RelativeLayout rootView, @NonNull ScannerToolbarBinding include,
                                   @NonNull SurfaceView scannerView, @NonNull ViewfinderView viewfinderContent) {
        this.rootView = rootView;
        this.include = include;
        this.scannerView = scannerView;
        this.viewfinderContent = viewfinderContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21781, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Used only when the proxy did not take the call; getRootLayout itself is never proxied.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2799);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21778,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityScannerBinding cachedBinding = (ActivityScannerBinding) result.result;
            AppMethodBeat.o(2799);
            return cachedBinding;
        }

        // The null parent means no layout params from a parent and no attachment.
        ActivityScannerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2799);
        return binding;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(2800);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 21779, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ActivityScannerBinding cachedBinding = (ActivityScannerBinding) result.result;
            AppMethodBeat.o(2800);
            return cachedBinding;
        }

        // Inflating with false returns the layout's own root, which is what bind expects; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_scanner, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        ActivityScannerBinding binding = bind(root);
        AppMethodBeat.o(2800);
        return binding;
    }

    @NonNull
    public static ActivityScannerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2801);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21780,
                new Class[]{View.class});
        if (result.isSupported) {
            ActivityScannerBinding cachedBinding = (ActivityScannerBinding) result.result;
            AppMethodBeat.o(2801);
            return cachedBinding;
        }

        int id;
        missingId: {
            // The include ID is checked like any other child, but the view found is passed to
            // ScannerToolbarBinding.bind instead of being stored as is.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // This nested bind runs before scanner_view and viewfinder_content are looked up, so
            // whatever it does with the included layout happens before the remaining two lookups.
            ScannerToolbarBinding binding1 = ScannerToolbarBinding.bind(include);

            // Example: if include and scanner_view are present but viewfinder_content is missing,
            // the block breaks at the third check and the message names viewfinder_content.
            id = R.id.scanner_view;
            SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.viewfinder_content;
            ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderContent == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException
            // after all lookups have succeeded.
            ActivityScannerBinding binding = new ActivityScannerBinding((RelativeLayout) rootView, binding1,
                    scannerView, viewfinderContent);
            AppMethodBeat.o(2801);
            return binding;
        }
        // id still holds the first ID that failed, turned here into its resource name;
        // AppMethodBeat.o runs before the throw to close the trace bracket.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2801);
        throw e;
    }

}
