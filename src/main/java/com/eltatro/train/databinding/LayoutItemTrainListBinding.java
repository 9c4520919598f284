/*
 * Binds the train-list item layout, whose root is a `RelativeLayout`, with no child views exposed.
 * `inflate` creates the view, optionally adds it to a parent, and passes it to `bind`. `bind`
 * checks the root for null, casts it and builds the binding. Each public method except
 * `getRootLayout` first offers the call to `PatchProxy.proxy` and returns its result when
 * supported.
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemTrainListBinding implements ViewBinding {
    /**
     * Static and shared by all instances; no code here assigns it, and each `PatchProxy.proxy`
     * call passes it in.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from `bind`, which guarantees a non-null root.
     */
    private LayoutItemTrainListBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80393);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18713, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80393);
            return patched;
        }
        RelativeLayout root = getRootLayout();
        AppMethodBeat.o(80393);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTrainListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80390);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18710,
                new Class[]{LayoutInflater.class}, LayoutItemTrainListBinding.class);
        if (result.isSupported) {
            LayoutItemTrainListBinding patched = (LayoutItemTrainListBinding) result.result;
            AppMethodBeat.o(80390);
            return patched;
        }

        // Null parent and false, so this overload never attaches the view.
        LayoutItemTrainListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80390);
        return binding;
    }

    @NonNull
    public static LayoutItemTrainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80391);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18711,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutItemTrainListBinding.class);
        if (result.isSupported) {
            LayoutItemTrainListBinding patched = (LayoutItemTrainListBinding) result.result;
            AppMethodBeat.o(80391);
            return patched;
        }
        // Attach is always false here so the returned view is the item root, not the parent; the
        // manual `addView` below then needs a non-null parent when `attachToParent` is true.
        View root = inflater.inflate(R.layout.layout_item_train_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutItemTrainListBinding binding = bind(root);
        AppMethodBeat.o(80391);
        return binding;
    }

    @NonNull
    public static LayoutItemTrainListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80392);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18712,
                new Class[]{View.class}, LayoutItemTrainListBinding.class);
        if (result.isSupported) {
            LayoutItemTrainListBinding patched = (LayoutItemTrainListBinding) result.result;
            AppMethodBeat.o(80392);
            return patched;
        }
        // With no children to look up, the root itself is the only thing checked; a null root
        // raises a `NullPointerException` with the message `rootView`.
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            AppMethodBeat.o(80392);
            throw exception;
        }

        // A root that is not a `RelativeLayout` fails this cast with a `ClassCastException`.
        LayoutItemTrainListBinding binding = new LayoutItemTrainListBinding((RelativeLayout) rootView);
        AppMethodBeat.o(80392);
        return binding;
    }
}
