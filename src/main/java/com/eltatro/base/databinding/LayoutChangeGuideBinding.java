/*
 * Wraps the layout_change_guide layout in a ViewBinding whose only exposed view is its root
 * RelativeLayout. bind performs no child lookups: it checks the view for null, casts it and passes
 * it as both rootView and layoutGuide. The inflate overloads inflate the layout and end in bind.
 * Every public method first honours a PatchProxy.proxy result when isSupported is set, and
 * brackets its work with AppMethodBeat.i and AppMethodBeat.o.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutChangeGuideBinding implements ViewBinding {
    /**
     * Static and shared by all PatchProxy.proxy calls in this class; static methods pass null as
     * the target, getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout layoutGuide;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutChangeGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutGuide) {
        this.rootView = rootView;
        this.layoutGuide = layoutGuide;
    }

    @NonNull
    public static LayoutChangeGuideBinding bind(@NonNull View view) {
        // Each exit below, return or throw, calls AppMethodBeat.o with this same number.
        AppMethodBeat.i(66199);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5325, new Class[]{View.class}, LayoutChangeGuideBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeGuideBinding layoutChangeGuideBinding = (LayoutChangeGuideBinding) proxyResult.result;
            AppMethodBeat.o(66199);
            return layoutChangeGuideBinding;
        } else if (view != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            LayoutChangeGuideBinding binding = new LayoutChangeGuideBinding(relativeLayout, relativeLayout);
            AppMethodBeat.o(66199);
            return binding;
        } else {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(66199);
            throw nullPointerException;
        }
    }

    @NonNull
    public static LayoutChangeGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66197);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5323, new Class[]{LayoutInflater.class}, LayoutChangeGuideBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeGuideBinding layoutChangeGuideBinding = (LayoutChangeGuideBinding) proxyResult.result;
            AppMethodBeat.o(66197);
            return layoutChangeGuideBinding;
        }
        // Delegates with a null parent and attachToParent false, so the root is not attached
        // anywhere.
        LayoutChangeGuideBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66197);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66200);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5326, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(66200);
            return view;
        }
        // Same object that getRoot_2 returns, widened to View for ViewBinding.
        RelativeLayout relativeLayout = getRoot_2();
        AppMethodBeat.o(66200);
        return relativeLayout;
    }

    @NonNull
    public static LayoutChangeGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66198);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5324, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutChangeGuideBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeGuideBinding layoutChangeGuideBinding = (LayoutChangeGuideBinding) proxyResult.result;
            AppMethodBeat.o(66198);
            return layoutChangeGuideBinding;
        }
        // attachToRoot is always false so that the inflated RelativeLayout, not the parent, is
        // returned and bound; the parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_change_guide, viewGroup, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null viewGroup, since addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        LayoutChangeGuideBinding bind = bind(inflate);
        AppMethodBeat.o(66198);
        return bind;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }
}
