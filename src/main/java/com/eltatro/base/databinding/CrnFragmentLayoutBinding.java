/*
 * Gives typed access to a fragment layout with a FrameLayout root that holds a FrameLayout
 * container named rnRootContainer and a plain View called topHolderView. The inflate overloads
 * chain into bind, which resolves both children and builds the instance through the private
 * constructor. Every public method first routes through PatchProxy with the shared
 * changeQuickRedirect and returns a patched result when one is supported. Matching AppMethodBeat.i
 * and o calls surround the inflate and bind bodies on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("ALL")
public final class CrnFragmentLayoutBinding implements  ViewBinding {

    private CrnFragmentLayoutBinding(
        @NonNull FrameLayout  rootView,
        @NonNull FrameLayout  rnRootContainer,
        @NonNull View  topHolderView) {
          this.rootView = rootView;
          this.rnRootContainer = rnRootContainer;
          this.topHolderView = topHolderView;
    }

    @NonNull
    public final FrameLayout rnRootContainer;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a plain View and found without a cast, so any view class with this id is accepted.
     */
    @NonNull
    public final View topHolderView;



    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // A supported patch supplies the root; otherwise the FrameLayout kept by the constructor
        // is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21817, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CrnFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2826);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21814, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            CrnFragmentLayoutBinding crnFragmentLayoutBinding = (CrnFragmentLayoutBinding) result.result;
            AppMethodBeat.o(2826);
            return crnFragmentLayoutBinding;
        }
        // Uses a null parent and no attach, so the caller decides where the root goes.
        CrnFragmentLayoutBinding crnFragmentLayoutBinding2 = inflate(inflater, null, false);
        AppMethodBeat.o(2826);
        return crnFragmentLayoutBinding2;
    }

    @NonNull
    public static CrnFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2827);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21815, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            CrnFragmentLayoutBinding crnFragmentLayoutBinding = (CrnFragmentLayoutBinding) result.result;
            AppMethodBeat.o(2827);
            return crnFragmentLayoutBinding;
        }
        // Inflating detached keeps root equal to the layout's FrameLayout for bind. The manual
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.crn_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        CrnFragmentLayoutBinding crnFragmentLayoutBinding2 = bind(root);
        AppMethodBeat.o(2827);
        return crnFragmentLayoutBinding2;
    }

    @NonNull
    public static CrnFragmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        AppMethodBeat.i(2828);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21816, new Class[]{View.class});
        if (result.isSupported) {
            CrnFragmentLayoutBinding crnFragmentLayoutBinding = (CrnFragmentLayoutBinding) result.result;
            AppMethodBeat.o(2828);
            return crnFragmentLayoutBinding;
        }
        // rnRootContainer is resolved before top_holder_view; if it is missing, the second lookup
        // never runs and the error names rnRootContainer.
        FrameLayout  rnRootContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.rnRootContainer);
        if (rnRootContainer == null) {
            id = R.ViewIds.rnRootContainer;
        } else {
            View topHolderView = ViewBindings.findChildViewById(rootView, R.ViewIds.top_holder_view);
            if (topHolderView == null) {
                id = R.ViewIds.top_holder_view;
            } else {
                CrnFragmentLayoutBinding crnFragmentLayoutBinding2 = new CrnFragmentLayoutBinding((FrameLayout) rootView, rnRootContainer, topHolderView);
                AppMethodBeat.o(2828);
                return crnFragmentLayoutBinding2;
            }
        }
        // Only reached when a child lookup failed. The recorded id becomes its resource name in
        // the message, and AppMethodBeat.o closes the trace before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(2828);
        throw nullPointerException;
    }
}
