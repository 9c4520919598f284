/*
 * Binds the activity_crn_debug layout, a LinearLayout root with a RecyclerView with ID
 * product_list_view, to typed fields. Callers use either inflate overload; both lead to bind,
 * which finds the RecyclerView and builds the instance, or throws if it is absent. The root is
 * kept both in private rootLayout and public rootView as the same object. Every static method and
 * getRoot first consult PatchProxy.proxy with the shared changeQuickRedirect and return its result
 * when isSupported is true. Each static method pairs AppMethodBeat.i with AppMethodBeat.o using
 * the same number on every exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityCrnDebugBinding implements ViewBinding {
    @NonNull
    public final RecyclerView productListView;
    /**
     * Read through getRootLayout, which getRoot also uses; bind sets it to the same view as
     * rootView.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private ActivityCrnDebugBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView productListView, @NonNull LinearLayout rootView) {
        this.rootLayout = rootLayout;
        this.productListView = productListView;
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Public alias of the root, assigned in the constructor even though it is declared after it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Public, static and mutable; passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static ActivityCrnDebugBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11301);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31227, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ActivityCrnDebugBinding activityCrnDebugBinding = (ActivityCrnDebugBinding) patchProxyResult.result;
            AppMethodBeat.o(11301);
            return activityCrnDebugBinding;
        }
        // Delegates with no parent and no attachment, so the view is left detached.
        ActivityCrnDebugBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11301);
        return inflate;
    }

    @NonNull
    public static ActivityCrnDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11302);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31228, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ActivityCrnDebugBinding activityCrnDebugBinding = (ActivityCrnDebugBinding) patchProxyResult.result;
            AppMethodBeat.o(11302);
            return activityCrnDebugBinding;
        }
        // With attachToRoot false, inflate returns the layout's own root; parent only supplies
        // layout params, and attachment is done just below.
        View root = inflater.inflate(R.layout.activity_crn_debug, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityCrnDebugBinding bind = bind(root);
        AppMethodBeat.o(11302);
        return bind;
    }

    @NonNull
    public static ActivityCrnDebugBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11303);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31229, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ActivityCrnDebugBinding activityCrnDebugBinding = (ActivityCrnDebugBinding) patchProxyResult.result;
            AppMethodBeat.o(11303);
            return activityCrnDebugBinding;
        }
        // i keeps the looked-up ID so that a missing view can be reported by name.
        int i = R.ViewIds.product_list_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            // Requires a LinearLayout root, or the cast throws ClassCastException; the same cast
            // root is passed for both root slots.
            ActivityCrnDebugBinding activityCrnDebugBinding2 = new ActivityCrnDebugBinding((LinearLayout) rootView, recyclerView, (LinearLayout) rootView);
            AppMethodBeat.o(11303);
            return activityCrnDebugBinding2;
        }
        // If the list view is missing, the message ends with the full resource name of
        // product_list_view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11303);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance form of the proxy call: it passes this and false, unlike the static methods,
        // which pass null and true.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31230, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootLayout();
    }
}
