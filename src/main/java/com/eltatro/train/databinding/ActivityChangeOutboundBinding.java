/*
 * Binds the activity_change_outbound layout, whose root is a RelativeLayout, to its two required
 * children: a FragmentContainerView and a TPListTopView. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves the two ids in order and builds the binding, or
 * throws a NullPointerException naming the first absent one. PatchProxy may answer any public
 * method in place of its body, and AppMethodBeat entry and exit calls with matching numbers
 * surround each method's returns and throw.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class ActivityChangeOutboundBinding implements ViewBinding {
    /**
     * Static redirect given to every PatchProxy.proxy call in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored root, typed RelativeLayout because bind casts to it; a layout whose top element is
     * another type fails in that cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final TPListTopView topView;

    /**
     * Called only by bind, once both children are confirmed non-null.
     */
    private ActivityChangeOutboundBinding(@NonNull RelativeLayout rootView,
                                          @NonNull FragmentContainerView container, @NonNull TPListTopView topView) {
        this.rootView = rootView;
        this.container = container;
        this.topView = topView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80133);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18453, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80133);
            return patched;
        }
        // Routes through getRoot_2, so both getters hand back the same stored root.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80133);
        return root;
    }

    @NonNull
    public static ActivityChangeOutboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80130);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18450,
                new Class[]{LayoutInflater.class}, ActivityChangeOutboundBinding.class);
        if (result.isSupported) {
            ActivityChangeOutboundBinding patched = (ActivityChangeOutboundBinding) result.result;
            AppMethodBeat.o(80130);
            return patched;
        }
        // Delegates with no parent and no attaching, so the caller is responsible for placing the
        // returned root.
        ActivityChangeOutboundBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80130);
        return binding;
    }

    @NonNull
    public static ActivityChangeOutboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80131);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18451,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityChangeOutboundBinding.class);
        if (result.isSupported) {
            ActivityChangeOutboundBinding patched = (ActivityChangeOutboundBinding) result.result;
            AppMethodBeat.o(80131);
            return patched;
        }
        // The parent contributes layout params only; when attachToParent is true, the addView call
        // below relies on a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_outbound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityChangeOutboundBinding binding = bind(root);
        AppMethodBeat.o(80131);
        return binding;
    }

    @NonNull
    public static ActivityChangeOutboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80132);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18452,
                new Class[]{View.class}, ActivityChangeOutboundBinding.class);
        if (result.isSupported) {
            ActivityChangeOutboundBinding patched = (ActivityChangeOutboundBinding) result.result;
            AppMethodBeat.o(80132);
            return patched;
        }
        // 'id' keeps the last looked-up id so a missing view can be named in the error.
        int id;
        // Leaving this block by a break skips the return and sends control to the message-building
        // code after it.
        missingId: {
            // container is checked before topView, so when both are missing only container is
            // named.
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

            // Both views are known to exist here; the root must also be a RelativeLayout for the
            // cast to succeed.
            ActivityChangeOutboundBinding binding = new ActivityChangeOutboundBinding((RelativeLayout) rootView,
                    container, topView);
            AppMethodBeat.o(80132);
            return binding;
        }
        // Produces the full package:id/name resource name, and AppMethodBeat.o runs before the
        // throw so the failure exit is traced.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80132);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
