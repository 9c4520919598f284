/*
 * Wraps item_cyclewheel, a layout with a RelativeLayout root, and holds one reference to its
 * tv_label_item_wheel text view. The one-argument inflate delegates to the three-argument inflate,
 * which inflates the layout and hands its root to bind. bind finds the single child by ID, then
 * builds the binding or throws an exception naming that ID. Each public method first offers the
 * call to PatchProxy and returns the proxy's result whenever it reports support. The static
 * methods open with AppMethodBeat.i and close with AppMethodBeat.o, using the same number on every
 * return and on the throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemCyclewheelBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the root as a RelativeLayout; the cast in bind guarantees this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLabelItemWheel;

    /**
     * Only bind calls this, with a view it has already found; nothing here checks for null.
     */
    private ItemCyclewheelBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView tvLabelItemWheel) {
        this.rootView = rootView;
        this.tvLabelItemWheel = tvLabelItemWheel;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Meets the ViewBinding contract by returning the typed root as a plain View, unless
     * PatchProxy supplies a result.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21965, new Class[]{});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            return view;
        }
        return getRootLayout();
    }

    @NonNull
    public static ItemCyclewheelBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2937);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21962, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ItemCyclewheelBinding binding = (ItemCyclewheelBinding) proxyResult.result;
            AppMethodBeat.o(2937);
            return binding;
        }
        // With a null parent and attach set to false, the view comes back detached, and its root
        // layout_ attributes have no parent to generate LayoutParams.
        ItemCyclewheelBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2937);
        return binding;
    }

    @NonNull
    public static ItemCyclewheelBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2938);
        // The arguments are boxed for PatchProxy, and the boolean becomes a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21963, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ItemCyclewheelBinding binding = (ItemCyclewheelBinding) proxyResult.result;
            AppMethodBeat.o(2938);
            return binding;
        }
        // Passing false keeps the returned view as the layout root rather than the parent, so bind
        // receives the RelativeLayout it casts.
        View root = inflater.inflate(R.layout.item_cyclewheel, parent, false);
        // When this is true, parent must be non-null; a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemCyclewheelBinding binding = bind(root);
        AppMethodBeat.o(2938);
        return binding;
    }

    @NonNull
    public static ItemCyclewheelBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2939);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21964, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ItemCyclewheelBinding binding = (ItemCyclewheelBinding) proxyResult.result;
            AppMethodBeat.o(2939);
            return binding;
        }
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // There is only one lookup, so the block is left early only when tv_label_item_wheel is
        // absent, and the exception then names that ID.
        missingId:
        {
            id = R.ViewIds.tv_label_item_wheel;
            TextView tvLabelItemWheel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelItemWheel == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is some other type, for example a
            // LinearLayout.
            ItemCyclewheelBinding binding = new ItemCyclewheelBinding((RelativeLayout) rootView, tvLabelItemWheel);
            AppMethodBeat.o(2939);
            return binding;
        }
        // The name comes from the resources in package:id/entry form, ending in
        // tv_label_item_wheel.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2939);
        throw exception;
    }
}
