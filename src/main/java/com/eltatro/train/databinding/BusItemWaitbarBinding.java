/*
 * Builds a typed holder for the bus_item_waitbar layout, whose RelativeLayout root must contain
 * one CircleView. inflate(inflater) delegates to inflate(inflater, parent, attach), which inflates
 * the layout, optionally adds it to the parent and calls bind. bind finds the circle and calls the
 * private constructor. Each public method except getRootLayout first lets the Robust PatchProxy
 * supply the result and marks entry and exit with AppMethodBeat using one number per method.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.CircleView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BusItemWaitbarBinding implements ViewBinding {
    /**
     * Public and static, so it is shared by all instances and passed into every PatchProxy.proxy
     * call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleView circleView;

    /**
     * Reached only from bind, so circleView is never null in a built instance.
     */
    private BusItemWaitbarBinding(@NonNull RelativeLayout rootView, @NonNull CircleView circleView) {
        this.rootView = rootView;
        this.circleView = circleView;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        // Every return path calls o with the same number given to i, so entries and exits stay
        // paired.
        AppMethodBeat.i(80197);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18517,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80197);
            return patched;
        }
        RelativeLayout root = getRootLayout();
        AppMethodBeat.o(80197);
        return root;
    }

    @NonNull
    public static BusItemWaitbarBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80194);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                18514, new Class[]{LayoutInflater.class}, BusItemWaitbarBinding.class);
        if (proxyResult.isSupported) {
            BusItemWaitbarBinding patched = (BusItemWaitbarBinding) proxyResult.result;
            AppMethodBeat.o(80194);
            return patched;
        }
        // Delegates with no parent and no attachment; a true flag with a null parent would make
        // the next overload call addView on null.
        BusItemWaitbarBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80194);
        return binding;
    }

    @NonNull
    public static BusItemWaitbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80195);
        // The boolean is boxed as a Byte holding 1 or 0 for the Object[] argument list, while the
        // Class[] declares boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18515,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BusItemWaitbarBinding.class);
        if (proxyResult.isSupported) {
            BusItemWaitbarBinding patched = (BusItemWaitbarBinding) proxyResult.result;
            AppMethodBeat.o(80195);
            return patched;
        }
        // Inflated with attachToRoot false and then added explicitly, so the returned root is the
        // layout's own RelativeLayout and the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.bus_item_waitbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        BusItemWaitbarBinding binding = bind(root);
        AppMethodBeat.o(80195);
        return binding;
    }

    @NonNull
    public static BusItemWaitbarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80196);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                18516, new Class[]{View.class}, BusItemWaitbarBinding.class);
        if (proxyResult.isSupported) {
            BusItemWaitbarBinding patched = (BusItemWaitbarBinding) proxyResult.result;
            AppMethodBeat.o(80196);
            return patched;
        }
        // With a single required child, the lookup is checked directly instead of through a
        // labeled block; a missing circle throws NullPointerException carrying the resource name
        // of R.id.circleView.
        int id = R.id.circleView;
        CircleView circleView = rootView.findViewById(id);
        if (circleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            // The exit mark is recorded before throwing, keeping the AppMethodBeat pair balanced
            // on the error path.
            AppMethodBeat.o(80196);
            throw e;
        }

        // The cast follows the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when the circle was found.
        BusItemWaitbarBinding binding = new BusItemWaitbarBinding((RelativeLayout) rootView, circleView);
        AppMethodBeat.o(80196);
        return binding;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout, without the proxy or trace
     * calls.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
