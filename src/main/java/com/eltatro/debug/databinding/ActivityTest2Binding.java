/*
 * Binds the activity_test_2 layout by finding three CycleWheelView children by id under a
 * LinearLayout root and holding them as final fields. The inflate overloads inflate the layout and
 * hand the root to bind, which throws a NullPointerException naming the first missing id. Each
 * public method lets PatchProxy return a patched result first, and the static methods pair
 * AppMethodBeat.i and AppMethodBeat.o calls with matching numbers around each normal exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.CycleWheelView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTest2Binding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final CycleWheelView cycleWheelView;
    @NonNull
    public final CycleWheelView cycleWheelView1;
    @NonNull
    public final CycleWheelView cycleWheelView2;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores the root and the three wheels with no checks; only bind calls it, after every lookup
     * has succeeded.
     */
    private ActivityTest2Binding(@NonNull LinearLayout rootView, @NonNull CycleWheelView cycleWheelView, @NonNull CycleWheelView cycleWheelView1, @NonNull CycleWheelView cycleWheelView2) {
        this.rootView = rootView;
        this.cycleWheelView = cycleWheelView;
        this.cycleWheelView1 = cycleWheelView1;
        this.cycleWheelView2 = cycleWheelView2;
    }

    /**
     * Checks cycleWheelView, then cycleWheelView1, then cycleWheelView2, stopping at the first
     * null. For example, if only cycleWheelView1 is absent, missingId becomes R.id.cycleWheelView1
     * and cycleWheelView2 is never looked up.
     */
    @NonNull
    public static ActivityTest2Binding bind(@NonNull View rootView) {
        int missingId;
        AppMethodBeat.i(11318);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31249, new Class[]{View.class});
        if (!result.isSupported) {
            CycleWheelView cycleWheelView = (CycleWheelView) ViewBindings.findChildViewById(rootView, R.id.cycleWheelView);
            if (cycleWheelView != null) {
                CycleWheelView cycleWheelView1 = (CycleWheelView) ViewBindings.findChildViewById(rootView, R.id.cycleWheelView1);
                if (cycleWheelView1 != null) {
                    CycleWheelView cycleWheelView2 = (CycleWheelView) ViewBindings.findChildViewById(rootView, R.id.cycleWheelView2);
                    if (cycleWheelView2 != null) {
                        // The root is cast to LinearLayout only after all three lookups succeed;
                        // any other root type throws ClassCastException here.
                        ActivityTest2Binding activityTest2Binding = new ActivityTest2Binding((LinearLayout) rootView, cycleWheelView, cycleWheelView1, cycleWheelView2);
                        AppMethodBeat.o(11318);
                        return activityTest2Binding;
                    }
                    missingId = R.id.cycleWheelView2;
                } else {
                    missingId = R.id.cycleWheelView1;
                }
            } else {
                missingId = R.id.cycleWheelView;
            }
        } else {
            // A patch handled the call, so its result is returned unchecked.
            ActivityTest2Binding proxiedBinding = (ActivityTest2Binding) result.result;
            AppMethodBeat.o(11318);
            return proxiedBinding;
        }
        // getResourceName yields a package:type/entry string, so the message ends in, for example,
        // id/cycleWheelView2.
        String resourceName = rootView.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(11318);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11316);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31247, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityTest2Binding proxiedBinding = (ActivityTest2Binding) result.result;
            AppMethodBeat.o(11316);
            return proxiedBinding;
        }
        // Delegates with no parent and no attach, leaving the root without parent layout params.
        ActivityTest2Binding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11316);
        return inflate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root unless a patch supplies another value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31250, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11317);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31248, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityTest2Binding proxiedBinding = (ActivityTest2Binding) result.result;
            AppMethodBeat.o(11317);
            return proxiedBinding;
        }
        // The parent is passed only so it can supply layout params; attaching is done explicitly
        // below when requested.
        View root = inflater.inflate(R.layout.activity_test_2, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the optional add, so a missing wheel throws with the root already
        // attached.
        ActivityTest2Binding bind = bind(root);
        AppMethodBeat.o(11317);
        return bind;
    }
}
