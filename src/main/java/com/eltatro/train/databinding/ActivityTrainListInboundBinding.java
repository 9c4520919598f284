/*
 * Holds typed references to the two child views of an inflated LinearLayout root: a
 * FragmentContainerView and a TPListTopView. The one-argument inflate delegates to the
 * three-argument form. That form inflates a layout resource, optionally adds it to the parent, and
 * passes the root to bind. bind looks up both ids and either builds the object or throws
 * NullPointerException with the resource name of the missing id. Each public method except
 * getRootLayout first tries PatchProxy.proxy and returns the patched value when isSupported is
 * true, closing its AppMethodBeat mark on every exit.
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

public final class ActivityTrainListInboundBinding implements ViewBinding {
    /**
     * Static redirect handle shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * 返程列表
     */
    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final TPListTopView topView;

    /**
     * Only bind calls this, once both lookups succeed, so container and topView are never null.
     */
    private ActivityTrainListInboundBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView container, @NonNull TPListTopView topView) {
        this.rootView = rootView;
        this.container = container;
        this.topView = topView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80173);
        // Passes this and false because getRoot is an instance method; the static methods below
        // pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18493,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80173);
            return patched;
        }
        // Same object as getRootLayout, typed as View for the ViewBinding interface.
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80173);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainListInboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80170);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18490,
                new Class[]{LayoutInflater.class}, ActivityTrainListInboundBinding.class);
        if (result.isSupported) {
            ActivityTrainListInboundBinding patched = (ActivityTrainListInboundBinding) result.result;
            AppMethodBeat.o(80170);
            return patched;
        }
        // Delegates with no parent and no attaching, so the caller must add the returned root
        // itself.
        ActivityTrainListInboundBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80170);
        return binding;
    }

    @NonNull
    public static ActivityTrainListInboundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80171);
        // attachToParent is boxed as a Byte of 1 or 0 to fit the Object[] argument array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18491,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityTrainListInboundBinding.class);
        if (result.isSupported) {
            ActivityTrainListInboundBinding patched = (ActivityTrainListInboundBinding) result.result;
            AppMethodBeat.o(80171);
            return patched;
        }
        // The parent is passed to the inflater but attaching is always false there, so the
        // returned view is the layout root. If attachToParent is true, parent must not be null,
        // since addView is then called on it.
        View root = inflater.inflate(2131427424, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityTrainListInboundBinding binding = bind(root);
        AppMethodBeat.o(80171);
        return binding;
    }

    @NonNull
    public static ActivityTrainListInboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80172);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18492,
                new Class[]{View.class}, ActivityTrainListInboundBinding.class);
        if (result.isSupported) {
            ActivityTrainListInboundBinding patched = (ActivityTrainListInboundBinding) result.result;
            AppMethodBeat.o(80172);
            return patched;
        }
        // On break, id holds the id of the first lookup that returned null. With container found
        // and topView missing, the message uses the resource name of R.id.topView.
        int id;
        missingId: {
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

            // Throws ClassCastException if the bound root is not a LinearLayout.
            ActivityTrainListInboundBinding binding = new ActivityTrainListInboundBinding((LinearLayout) rootView,
                    container, topView);
            AppMethodBeat.o(80172);
            return binding;
        }
        // Reached only by a break out of the labelled block, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark comes before the throw so every path out of bind closes the mark it
        // opened.
        AppMethodBeat.o(80172);
        throw e;
    }
}
