/*
 * Wraps the activity_main_v2 layout and holds its root ConstraintLayout, its bottom tab layout and
 * its ViewPager2, so callers reach them without their own lookups. Both inflate overloads end in
 * bind, which finds each required child by id and then either builds the binding or throws, naming
 * the first id it could not find. Every public method first asks PatchProxy whether a loaded patch
 * handles the call. The static factories bracket their work with AppMethodBeat entry and exit
 * calls, with an exit paired to the entry on every return and throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.main.component.tab.HomeBottomTabLayout;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityMainV2Binding implements ViewBinding {
    // Robust hotfix redirect, consulted by PatchProxy at each method entry.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HomeBottomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor is private, so instances come only from bind or from a patch result; it
     * stores the views without checking them, because bind has already proved each one non-null.
     */
    private ActivityMainV2Binding(@NonNull ConstraintLayout rootView,
                                  @NonNull HomeBottomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainV2Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(10216);
        // A loaded patch may supply the result instead of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 29979,
                new Class[]{View.class});
        if (result.isSupported) {
            ActivityMainV2Binding patched = (ActivityMainV2Binding) result.result;
            AppMethodBeat.o(10216);
            return patched;
        }
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup failed, and the error path below reads it.
        int id;
        missingId:
        {
            id = R.ViewIds.tabLayout;
            // The lookups run in a fixed order, and the first missing view ends the search, so
            // only that id is reported.
            HomeBottomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.ViewIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            // For example, if the tab layout is found but the pager is not, id still equals
            // R.ViewIds.viewPager when the break runs, and the message names the pager's resource.
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException and not with the missing-view
            // error.
            ActivityMainV2Binding binding = new ActivityMainV2Binding((ConstraintLayout) rootView, tabLayout,
                    viewPager);
            AppMethodBeat.o(10216);
            return binding;
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10216);
        throw exception;
    }

    @NonNull
    public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10214);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 29977,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityMainV2Binding patched = (ActivityMainV2Binding) result.result;
            AppMethodBeat.o(10214);
            return patched;
        }
        // Passing a null parent and false leaves the new root detached and without parent layout
        // params.
        ActivityMainV2Binding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10214);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot is an instance method, so it passes this and a false static flag, and it records
        // no AppMethodBeat entry or exit.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29980, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10215);
        // The boolean is boxed as a Byte in the argument array, while the Class array keeps
        // boolean.class so the patch can match the exact signature.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 29978,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ActivityMainV2Binding patched = (ActivityMainV2Binding) result.result;
            AppMethodBeat.o(10215);
            return patched;
        }
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, while a non-null parent still supplies layout params; any attaching is then
        // done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityMainV2Binding binding = bind(root);
        AppMethodBeat.o(10215);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

}
