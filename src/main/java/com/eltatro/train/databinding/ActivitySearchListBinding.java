/*
 * Binds four child views of an inflated layout, rooted in a RelativeLayout, to typed fields.
 * inflate(inflater) forwards to inflate(inflater, null, false), which inflates the layout,
 * attaches it if asked and hands the root to bind, the only caller of the constructor. Each method
 * except getRoot_2 first offers the call to Robust's PatchProxy and returns the patch's result
 * when it reports isSupported. Matrix AppMethodBeat marks bracket every return and throw.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.list.TPListTopView;
import com.eltatro.train.business.eu.view.TPListPushView;
import com.eltatro.train.view.TPListTabView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivitySearchListBinding implements ViewBinding {
    /**
     * Static, so one redirect serves all instances; it is handed to every PatchProxy.proxy call
     * here, which consults it to decide whether a patch takes over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored as the concrete RelativeLayout so getRoot_2 can return that narrower type, while
     * getRoot meets the ViewBinding contract with a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPListPushView pushView;

    @NonNull
    public final TPListTabView tabView;

    @NonNull
    public final TPListTopView topView;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivitySearchListBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TPListPushView pushView,
                                      @NonNull TPListTabView tabView,
                                      @NonNull TPListTopView topView,
                                      @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.pushView = pushView;
        this.tabView = tabView;
        this.topView = topView;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78179);
        // Empty argument and type arrays describe a no-argument signature; the false flag and this
        // receiver mark an instance call, whereas the static methods below pass true and null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19026, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(78179);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(78179);
        return root;
    }

    @NonNull
    public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78176);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19023, new Class[]{LayoutInflater.class}, ActivitySearchListBinding.class);
        if (result.isSupported) {
            ActivitySearchListBinding patched = (ActivitySearchListBinding) result.result;
            AppMethodBeat.o(78176);
            return patched;
        }
        // Passes no parent and no attach, so the view is built detached and its root layout
        // attributes are not turned into layout params.
        ActivitySearchListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78176);
        return binding;
    }

    @NonNull
    public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78177);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19024, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySearchListBinding.class);
        if (result.isSupported) {
            ActivitySearchListBinding patched = (ActivitySearchListBinding) result.result;
            AppMethodBeat.o(78177);
            return patched;
        }
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // rather than parent, which bind must receive; a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(2131427415, parent, false);
        // Needs a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivitySearchListBinding binding = bind(root);
        AppMethodBeat.o(78177);
        return binding;
    }

    @NonNull
    public static ActivitySearchListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78178);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19025, new Class[]{View.class}, ActivitySearchListBinding.class);
        if (result.isSupported) {
            ActivitySearchListBinding patched = (ActivitySearchListBinding) result.result;
            AppMethodBeat.o(78178);
            return patched;
        } else {
            // Records the id of whichever lookup first returns null; each failing branch sets it
            // and falls through to the shared throw.
            int id;
            // Lookups run in field order and stop at the first miss, so if pushView and topView
            // are both absent only pushView's id is reported.
            TPListPushView pushView = rootView.findViewById(2131233144);
            if (pushView == null) {
                id = 2131233144;
            } else {
                TPListTabView tabView = rootView.findViewById(2131233671);
                if (tabView == null) {
                    id = 2131233671;
                } else {
                    TPListTopView topView = rootView.findViewById(2131233804);
                    if (topView == null) {
                        id = 2131233804;
                    } else {
                        ViewPager2 viewPager2 = rootView.findViewById(2131234648);
                        if (viewPager2 == null) {
                            id = 2131234648;
                        } else {
                            // Reached only when all four views were found; the cast throws
                            // ClassCastException if the root passed in is not a RelativeLayout.
                            ActivitySearchListBinding binding = new ActivitySearchListBinding((RelativeLayout) rootView, pushView, tabView, topView, viewPager2);
                            AppMethodBeat.o(78178);
                            return binding;
                        }
                    }
                }
            }
            // getResourceName turns the failing id into a readable name for the message; the exit
            // mark is written before the throw so tracing stays paired.
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            AppMethodBeat.o(78178);
            throw exception;
        }
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
