/*
 * Binds item_cyclewheel_custom, whose root is a RelativeLayout, to an object that exposes its
 * single text view tv_label_item_wheel_custom. Callers either inflate, through the one-argument
 * overload that forwards to the three-argument one, or bind a view they already have. Unpatched
 * inflation ends in bind, where the ID lookup, the root cast and the missing-view exception
 * happen. Before running its body, each public method asks PatchProxy, with the shared
 * changeQuickRedirect, whether to substitute a result, and returns that result when it is
 * supported. AppMethodBeat.i and .o bracket the static methods, with one number per method on
 * every exit.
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

public final class ItemCyclewheelCustomBinding implements ViewBinding {
    /**
     * Public and static, so it is one value for all instances and all static calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set once in the constructor and final; bind never constructs a binding with null here.
     */
    @NonNull
    public final TextView tvLabelItemWheelCustom;

    private ItemCyclewheelCustomBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView tvLabelItemWheelCustom) {
        this.rootView = rootView;
        this.tvLabelItemWheelCustom = tvLabelItemWheelCustom;
    }

    /**
     * A typed accessor; getRoot returns the same object widened to View.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21969, new Class[]{});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            return view;
        }
        return getRootLayout();
    }

    @NonNull
    public static ItemCyclewheelCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // AppMethodBeat.o is called before each of the two returns, so the bracket opened here
        // closes on both paths.
        AppMethodBeat.i(2940);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21966, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ItemCyclewheelCustomBinding binding = (ItemCyclewheelCustomBinding) proxyResult.result;
            AppMethodBeat.o(2940);
            return binding;
        }
        // This is the same as calling the three-argument form with null and false.
        ItemCyclewheelCustomBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2940);
        return binding;
    }

    @NonNull
    public static ItemCyclewheelCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2941);
        // The Class[] lists the declared parameter types of this overload, including boolean.class
        // for the flag that is sent as a Byte.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21967, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ItemCyclewheelCustomBinding binding = (ItemCyclewheelCustomBinding) proxyResult.result;
            AppMethodBeat.o(2941);
            return binding;
        }
        // Passing the parent with attach set to false lets the parent shape the LayoutParams,
        // while inflate still returns the layout's own root.
        View root = inflater.inflate(R.layout.item_cyclewheel_custom, parent, false);
        // addView on a null parent throws a NullPointerException, so passing true needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemCyclewheelCustomBinding binding = bind(root);
        AppMethodBeat.o(2941);
        return binding;
    }

    @NonNull
    public static ItemCyclewheelCustomBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2942);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21968, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ItemCyclewheelCustomBinding binding = (ItemCyclewheelCustomBinding) proxyResult.result;
            AppMethodBeat.o(2942);
            return binding;
        }
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId:
        {
            // This is the only lookup; if it fails, id still holds this value when the block is
            // left.
            id = R.ViewIds.tv_label_item_wheel_custom;
            TextView tvLabelItemWheelCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelItemWheelCustom == null) {
                break missingId;
            }

            // rootView is cast here and not checked earlier, so a root that is not a
            // RelativeLayout throws ClassCastException only after the child lookup has succeeded.
            ItemCyclewheelCustomBinding binding = new ItemCyclewheelCustomBinding((RelativeLayout) rootView,
                    tvLabelItemWheelCustom);
            AppMethodBeat.o(2942);
            return binding;
        }
        // Turns the numeric id back into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2942);
        throw exception;
    }
}
