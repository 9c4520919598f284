/*
 * Binds the activity_abtest layout, which needs a LinearLayout root holding a RecyclerView with ID
 * abListView, to typed fields. The one-argument inflate calls the three-argument inflate, which
 * inflates the layout and passes the root to bind; bind finds the child and builds the instance.
 * Every static method and getRoot first calls PatchProxy.proxy with the shared static
 * changeQuickRedirect, and returns its result instead of running the normal body when isSupported
 * is set. Each static method calls AppMethodBeat.i on entry and AppMethodBeat.o with the same
 * number before every return and before the throw.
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

public final class ActivityAbtestBinding implements ViewBinding {
    @NonNull
    public final RecyclerView abListView;
    /**
     * Holds the same object as rootView in every instance built by bind; getRootLayout and getRoot
     * both return it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private ActivityAbtestBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView abListView, @NonNull LinearLayout rootView) {
        this.rootLayout = rootLayout;
        this.abListView = abListView;
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Public alias of the root, declared after the constructor but still assigned in it like the
     * other final fields.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Public, static and not final, so it can be assigned from outside the class; every
     * PatchProxy.proxy call in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static ActivityAbtestBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11292);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31215, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ActivityAbtestBinding activityAbtestBinding = (ActivityAbtestBinding) patchProxyResult.result;
            AppMethodBeat.o(11292);
            return activityAbtestBinding;
        }
        // Passes a null parent and false, so the new view is neither attached nor given layout
        // params from a parent.
        ActivityAbtestBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11292);
        return inflate;
    }

    @NonNull
    public static ActivityAbtestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11293);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31216, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ActivityAbtestBinding activityAbtestBinding = (ActivityAbtestBinding) patchProxyResult.result;
            AppMethodBeat.o(11293);
            return activityAbtestBinding;
        }
        // With attachToRoot false, inflate returns the layout's own root rather than parent, while
        // parent is still used for layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_abtest, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityAbtestBinding bind = bind(root);
        AppMethodBeat.o(11293);
        return bind;
    }

    @NonNull
    public static ActivityAbtestBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11294);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31217, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ActivityAbtestBinding activityAbtestBinding = (ActivityAbtestBinding) patchProxyResult.result;
            AppMethodBeat.o(11294);
            return activityAbtestBinding;
        }
        // i holds the ID being looked up so the exception below can name it.
        int i = R.ViewIds.abListView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            // rootView must be a LinearLayout, or this cast throws ClassCastException; the same
            // cast root fills both root slots.
            ActivityAbtestBinding activityAbtestBinding2 = new ActivityAbtestBinding((LinearLayout) rootView, recyclerView, (LinearLayout) rootView);
            AppMethodBeat.o(11294);
            return activityAbtestBinding2;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11294);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31218, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootLayout();
    }
}
