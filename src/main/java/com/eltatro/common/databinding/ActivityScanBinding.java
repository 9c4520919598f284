/*
 * Binds the activity_scan layout to typed fields: a RelativeLayout root, an ImageView, a
 * ScannerOverlayView and a SurfaceView. The inflate overloads inflate the layout and hand its root
 * to bind. bind finds each child by id and either builds the binding or throws naming the first
 * absent id. Each method checks PatchProxy first and returns a patch-supplied result when there is
 * one. The static methods keep AppMethodBeat.i and AppMethodBeat.o paired on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.widget.ScannerOverlayView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityScanBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class; only a result with isSupported set
     * replaces a method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ScannerOverlayView scannerOverlay;

    @NonNull
    public final SurfaceView surfaceView;

    /**
     * Private, so every instance comes from bind after each lookup returned non-null.
     */
    private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                                @NonNull ScannerOverlayView scannerOverlay,
                                @NonNull SurfaceView surfaceView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.scannerOverlay = scannerOverlay;
        this.surfaceView = surfaceView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Robust hot-patch hook: a loaded patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30004, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Without a patch, returns the same object getRootLayout does.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Matched by an AppMethodBeat.o with the same number before each return below.
        AppMethodBeat.i(10232);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30001, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityScanBinding patched = (ActivityScanBinding) result.result;
            AppMethodBeat.o(10232);
            return patched;
        }
        // Delegates with no parent and no attachment.
        ActivityScanBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10232);
        return binding;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10233);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30002, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityScanBinding patched = (ActivityScanBinding) result.result;
            AppMethodBeat.o(10233);
            return patched;
        }
        // Inflation always passes attachToRoot false, so the returned view is the layout root;
        // attachment, when requested, happens through addView, and bind receives that root.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityScanBinding binding = bind(root);
        AppMethodBeat.o(10233);
        return binding;
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10234);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30003, new Class[]{View.class});
        if (result.isSupported) {
            ActivityScanBinding patched = (ActivityScanBinding) result.result;
            AppMethodBeat.o(10234);
            return patched;
        }
        // The id is recorded before each lookup so a missing view can be reported by name
        int id;
        // Labeled block: any failed lookup breaks out, skipping the constructor and leaving id set
        // to the missing view.
        missingId:
        {
            id = R.ViewIds.iv_back;
            // findChildViewById searches the root's child views and returns null when the id is
            // absent; a found view of another class throws ClassCastException at this assignment.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.ViewIds.scanner_overlay;
            ScannerOverlayView scannerOverlay = ViewBindings.findChildViewById(rootView, R.ViewIds.scanner_overlay);
            if (scannerOverlay == null) {
                break missingId;
            }

            id = R.ViewIds.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, R.ViewIds.surface_view);
            if (surfaceView == null) {
                break missingId;
            }

            AppMethodBeat.o(10234);
            // The cast requires the layout's top element to be a RelativeLayout; other root types
            // throw here.
            return new ActivityScanBinding((RelativeLayout) rootView, ivBack, scannerOverlay,
                    surfaceView);
        }
        // Example: with scanner_overlay absent, the break happens after id was set to
        // R.ViewIds.scanner_overlay, and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException runtimeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10234);
        // Thrown only after the trace exit marker is recorded.
        throw runtimeException;
    }
}
