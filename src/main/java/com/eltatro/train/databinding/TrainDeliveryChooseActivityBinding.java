/*
 * Binds the delivery choice screen's layout, a RelativeLayout root holding a ViewPager and a
 * TabLayout, to typed fields. The single-argument inflate delegates to the three-argument one,
 * which inflates the view, attaches it if asked and hands the root to bind. bind finds the pager
 * and then the tabs, and throws a NullPointerException naming the first one missing. Every public
 * method first lets PatchProxy route to a Robust patch, and each exit path ends with an
 * AppMethodBeat o call that matches its i call.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TrainDeliveryChooseActivityBinding implements ViewBinding {
    // Hotfix hook; when a patch supports a method, its result replaces the original body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root stored once. getRoot returns it as a View and getRoot_2 as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager deliveryViewpager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so every instance comes from bind with both children already checked as non-null.
     */
    private TrainDeliveryChooseActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPager deliveryViewpager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.deliveryViewpager = deliveryViewpager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Trace entry. Each return below closes it with o and the same number.
        AppMethodBeat.i(80469);
        // Instance call, so it passes this with false. The static factories below pass null with
        // true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18789,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80469);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80469);
        return root;
    }

    @NonNull
    public static TrainDeliveryChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80466);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18786,
                new Class[]{LayoutInflater.class}, TrainDeliveryChooseActivityBinding.class);
        if (result.isSupported) {
            TrainDeliveryChooseActivityBinding patched = (TrainDeliveryChooseActivityBinding) result.result;
            AppMethodBeat.o(80466);
            return patched;
        }
        // Passes a null parent with false, so the returned root has no parent and no
        // parent-derived layout params.
        TrainDeliveryChooseActivityBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80466);
        return binding;
    }

    @NonNull
    public static TrainDeliveryChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80467);
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the type array
        // names boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18787,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                TrainDeliveryChooseActivityBinding.class);
        if (result.isSupported) {
            TrainDeliveryChooseActivityBinding patched = (TrainDeliveryChooseActivityBinding) result.result;
            AppMethodBeat.o(80467);
            return patched;
        }
        // attachToRoot is always false here, so the call returns the layout's own root for bind.
        // The optional attachment is done below with addView, and that call requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.train_delivery_choose_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TrainDeliveryChooseActivityBinding binding = bind(root);
        AppMethodBeat.o(80467);
        return binding;
    }

    @NonNull
    public static TrainDeliveryChooseActivityBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80468);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18788,
                new Class[]{View.class}, TrainDeliveryChooseActivityBinding.class);
        if (result.isSupported) {
            TrainDeliveryChooseActivityBinding patched = (TrainDeliveryChooseActivityBinding) result.result;
            AppMethodBeat.o(80468);
            return patched;
        }

        int id;
        // Labeled block. id is updated before each lookup, so a break leaves it naming the view
        // that failed. For example, if delivery_viewpager is found but tab_layout is not, id is
        // R.id.tab_layout when control leaves the block.
        missingId: {
            id = R.id.delivery_viewpager;
            ViewPager deliveryViewpager = rootView.findViewById(id);
            if (deliveryViewpager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            TrainDeliveryChooseActivityBinding binding = new TrainDeliveryChooseActivityBinding(
                    (RelativeLayout) rootView, deliveryViewpager, tabLayout);
            AppMethodBeat.o(80468);
            return binding;
        }
        // Only a break reaches this line. The failing ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closing the trace before throwing keeps the i and o calls paired on the failure path
        // too.
        AppMethodBeat.o(80468);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
