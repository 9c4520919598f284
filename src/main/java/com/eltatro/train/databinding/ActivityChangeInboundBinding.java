/*
 * Binds the activity_change_inbound layout's two required views, a FragmentContainerView and a
 * TPListTopView, to fields under a LinearLayout root. Both inflate overloads end in bind, which
 * finds the views by id, checks them for null and constructs the binding, or else throws naming
 * the missing id. Each public method first lets PatchProxy take over the call and otherwise runs
 * its own body, with matching AppMethodBeat.i and o calls around every return and throw.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.list.TPListTopView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityChangeInboundBinding implements ViewBinding {
    /**
     * Shared static redirect that is passed into each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Reference to the fragment host view; the binding only holds it and adds no fragment itself.
     */
    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final TPListTopView topView;

    /**
     * Only bind calls this, after it has confirmed that both views exist.
     */
    private ActivityChangeInboundBinding(@NonNull LinearLayout rootView,
                                         @NonNull FragmentContainerView container, @NonNull TPListTopView topView) {
        this.rootView = rootView;
        this.container = container;
        this.topView = topView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80125);
        // Proxy call for an instance method with no parameters: this as the target, false as the
        // static flag, and empty argument and type arrays.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18445, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80125);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80125);
        return root;
    }

    @NonNull
    public static ActivityChangeInboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80122);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18442,
                new Class[]{LayoutInflater.class}, ActivityChangeInboundBinding.class);
        if (result.isSupported) {
            ActivityChangeInboundBinding patched = (ActivityChangeInboundBinding) result.result;
            AppMethodBeat.o(80122);
            return patched;
        }
        // Equivalent to inflate(inflater, null, false), so the returned root is detached and
        // carries no parent layout params.
        ActivityChangeInboundBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80122);
        return binding;
    }

    @NonNull
    public static ActivityChangeInboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80123);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18443,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityChangeInboundBinding.class);
        if (result.isSupported) {
            ActivityChangeInboundBinding patched = (ActivityChangeInboundBinding) result.result;
            AppMethodBeat.o(80123);
            return patched;
        }
        // Here parent only supplies layout params; the explicit addView below does the attaching
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_inbound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityChangeInboundBinding binding = bind(root);
        AppMethodBeat.o(80123);
        return binding;
    }

    @NonNull
    public static ActivityChangeInboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80124);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18444,
                new Class[]{View.class}, ActivityChangeInboundBinding.class);
        if (result.isSupported) {
            ActivityChangeInboundBinding patched = (ActivityChangeInboundBinding) result.result;
            AppMethodBeat.o(80124);
            return patched;
        }
        // 'id' keeps the last looked-up id so a missing view can be named in the error.
        int id;
        // Control reaches the code after this block only through a break, so the throw there
        // always follows a failed lookup.
        missingId: {
            // This id is checked first, so if both ids are missing the error names container, not
            // topView.
            id = R.id.container;
            FragmentContainerView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.topView;
            TPListTopView topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; otherwise it throws a
            // ClassCastException.
            ActivityChangeInboundBinding binding = new ActivityChangeInboundBinding((LinearLayout) rootView,
                    container, topView);
            AppMethodBeat.o(80124);
            return binding;
        }
        // Builds a message of the form "Missing required view with ID: " followed by a
        // package:id/topView style name, and records the method exit before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80124);
        throw exception;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
