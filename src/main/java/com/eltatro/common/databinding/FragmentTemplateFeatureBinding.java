/*
 * Binds the fragment_template_feature layout, a RelativeLayout root with one required feature page
 * child, through the same inflate-then-bind path as the other bindings. The one-argument inflate
 * delegates with no parent to the three-argument inflate, which inflates unattached, attaches on
 * request and passes the root to bind. With a single child, bind checks it once and throws
 * straight away instead of nesting. PatchProxy is offered each static method and getRoot first.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.home.view.TPFeaturePageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentTemplateFeatureBinding implements ViewBinding {
    /**
     * Read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPFeaturePageView featurePageView;

    /**
     * Private; bind builds the only instances, after the null check on featurePageView.
     */
    private FragmentTemplateFeatureBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TPFeaturePageView featurePageView) {
        this.rootView = rootView;
        this.featurePageView = featurePageView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10292);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30081, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            FragmentTemplateFeatureBinding proxyResult_fun = (FragmentTemplateFeatureBinding) proxy.result;
            AppMethodBeat.o(10292);
            return proxyResult_fun;
        }
        // A null parent is safe here only because attachToParent is false.
        FragmentTemplateFeatureBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10292);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30084, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public static FragmentTemplateFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10293);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30082, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            FragmentTemplateFeatureBinding proxyResult_fun = (FragmentTemplateFeatureBinding) proxy.result;
            AppMethodBeat.o(10293);
            return proxyResult_fun;
        }
        // Returns the layout's own root because attachToRoot is false; the parent, if any, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_template_feature, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        FragmentTemplateFeatureBinding bind = bind(root);
        AppMethodBeat.o(10293);
        return bind;
    }

    @NonNull
    public static FragmentTemplateFeatureBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10294);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30083, new Class[]{View.class});
        if (proxy.isSupported) {
            FragmentTemplateFeatureBinding proxyResult_fun = (FragmentTemplateFeatureBinding) proxy.result;
            AppMethodBeat.o(10294);
            return proxyResult_fun;
        }
        // id is kept in a variable so the message below can name the view through getResourceName.
        int id = R.id.feature_page_view;
        // No cast is written: findChildViewById is generic, so the type comes from the variable,
        // and a view of another type with this id fails with ClassCastException.
        TPFeaturePageView featurePageView = ViewBindings.findChildViewById(rootView, R.id.feature_page_view);
        if (featurePageView == null) {
            // AppMethodBeat.o comes before the throw so it is paired with the AppMethodBeat.i
            // above on this path as well.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            AppMethodBeat.o(10294);
            throw nullPointerException;
        }
        // The RelativeLayout cast happens after the child check, so a missing child is reported
        // before a wrong root type.
        FragmentTemplateFeatureBinding binding = new FragmentTemplateFeatureBinding((RelativeLayout) rootView, featurePageView);
        AppMethodBeat.o(10294);
        return binding;
    }

}
