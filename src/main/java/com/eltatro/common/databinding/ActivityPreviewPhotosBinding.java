/*
 * Binds the activity_preview_photos layout to typed fields: a root LinearLayout plus a
 * RelativeLayout, a TPI18nButtonView and an ImageView found by id. Both inflate overloads funnel
 * into bind, and callers with an already inflated view can call bind directly. bind looks up each
 * child and throws if any is absent, so a constructed binding always holds every view. Every
 * method first asks PatchProxy whether a patch replaces it. The static methods also bracket their
 * work with AppMethodBeat.i and AppMethodBeat.o calls that use the same number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityPreviewPhotosBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class; the isSupported flag of the returned
     * result, not this field directly, decides whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout, exposed as a plain View through getRoot and as a LinearLayout
     * through getRootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomSheet;

    @NonNull
    public final TPI18nButtonView payBtn;

    @NonNull
    public final ImageView previewImage;

    /**
     * Private, so instances come only from bind, which passes a view only after its lookup
     * returned non-null.
     */
    private ActivityPreviewPhotosBinding(@NonNull LinearLayout rootView,
                                         @NonNull RelativeLayout bottomSheet, @NonNull TPI18nButtonView payBtn,
                                         @NonNull ImageView previewImage) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.payBtn = payBtn;
        this.previewImage = previewImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Robust hot-patch hook: a loaded patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29996, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The unpatched path delegates to getRootLayout, so both accessors return the same object.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // Every return below is preceded by AppMethodBeat.o with this same number, so each entry
        // marker is closed on both the patched and the normal path.
        AppMethodBeat.i(10226);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 29993, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityPreviewPhotosBinding patched = (ActivityPreviewPhotosBinding) result.result;
            AppMethodBeat.o(10226);
            return patched;
        }
        // Delegates with a null parent and no attachment, so the returned root has no parent until
        // the caller adds it somewhere.
        ActivityPreviewPhotosBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10226);
        return binding;
    }

    @NonNull
    public static ActivityPreviewPhotosBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10227);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 29994, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityPreviewPhotosBinding patched = (ActivityPreviewPhotosBinding) result.result;
            AppMethodBeat.o(10227);
            return patched;
        }
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent; the requested attachment happens through addView afterwards, and bind then
        // receives the layout root.
        View root = inflater.inflate(R.layout.activity_preview_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityPreviewPhotosBinding binding = bind(root);
        AppMethodBeat.o(10227);
        return binding;
    }

    @NonNull
    public static ActivityPreviewPhotosBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10228);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 29995, new Class[]{View.class});
        if (result.isSupported) {
            ActivityPreviewPhotosBinding patched = (ActivityPreviewPhotosBinding) result.result;
            AppMethodBeat.o(10228);
            return patched;
        }
        // The id is recorded before each lookup so a missing view can be reported by name
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the exception with id still set to the view that was not found.
        missingId:
        {
            id = R.ViewIds.bottom_sheet;
            // findChildViewById searches the root's child views and returns null when none has the
            // id; the result is cast to the declared type, so a view of another class fails with
            // ClassCastException instead.
            RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.ViewIds.bottom_sheet);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.ViewIds.payBtn;
            TPI18nButtonView payBtn = ViewBindings.findChildViewById(rootView, R.ViewIds.payBtn);
            if (payBtn == null) {
                break missingId;
            }

            id = R.ViewIds.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, R.ViewIds.previewImage);
            if (previewImage == null) {
                break missingId;
            }

            AppMethodBeat.o(10228);
            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws here.
            return new ActivityPreviewPhotosBinding((LinearLayout) rootView, bottomSheet,
                    payBtn, previewImage);
        }
        // Example: if only payBtn is absent, id still holds R.ViewIds.payBtn, and the message ends
        // with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException runtimeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit marker is recorded before the throw, so the failure path also closes the trace
        // entry.
        AppMethodBeat.o(10228);
        throw runtimeException;
    }
}
