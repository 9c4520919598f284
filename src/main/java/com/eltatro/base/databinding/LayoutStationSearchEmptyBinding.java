/*
 * Wraps the station-search empty-state layout, a LinearLayout root holding a button, an image and
 * a text view, as a view binding with typed, non-null fields for those children. The inflate
 * overloads inflate the layout resource and pass its root to bind, which looks up each child by id
 * and throws if one is missing. Each public method first asks the patch proxy and, when the proxy
 * reports the call as supported, returns the proxy's result instead of running its own body. Each
 * static method's AppMethodBeat enter mark is matched by an exit mark on every return and throw
 * path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutStationSearchEmptyBinding implements ViewBinding {

    /**
     * Passed to every PatchProxy call in this class; the proxy's answer decides whether a method's
     * own body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nButtonView btnEmpty;

    /**
     * The same object as rootView: bind passes the cast root for both, so this is the layout root
     * itself and not a separate child.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TPI18nTextView tvEmpty;

    private LayoutStationSearchEmptyBinding(@NonNull LinearLayout rootView,
                                            @NonNull TPI18nButtonView btnEmpty,
                                            @NonNull LinearLayout emptyView, @NonNull ImageView ivEmpty,
                                            @NonNull TPI18nTextView tvEmpty) {
        this.rootView = rootView;
        this.btnEmpty = btnEmpty;
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static LayoutStationSearchEmptyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3122);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22208, new Class[]{View.class});
        // When the proxy handles the call, its result replaces the lookups below, and the exit
        // mark is still recorded before returning.
        if (proxyResult.isSupported) {
            LayoutStationSearchEmptyBinding layoutStationSearchEmptyBinding = (LayoutStationSearchEmptyBinding) proxyResult.result;
            AppMethodBeat.o(3122);
            return layoutStationSearchEmptyBinding;
        }
        // id always holds the id of the lookup being tried, so a failed search leaves the missing
        // view's id here; with btn_empty present but iv_empty absent, id is R.id.iv_empty when the
        // chain falls through.
        int id = R.id.btn_empty;
        TPI18nButtonView btnEmpty = ViewBindings.findChildViewById(rootView, R.id.btn_empty);
        if (btnEmpty != null) {
            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            LinearLayout emptyView = (LinearLayout) rootView;

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
            if (ivEmpty != null) {
                id = R.id.tv_empty;
                TPI18nTextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
                if (tvEmpty != null) {
                    LayoutStationSearchEmptyBinding layoutStationSearchEmptyBinding = new LayoutStationSearchEmptyBinding(emptyView, btnEmpty,
                            emptyView, ivEmpty, tvEmpty);
                    AppMethodBeat.o(3122);
                    return layoutStationSearchEmptyBinding;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName gives the
        // package-qualified name of that id for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The exit mark comes before the throw so the pair opened at method entry is closed on the
        // failure path too.
        AppMethodBeat.o(3122);
        throw exception;
    }

    @NonNull
    public static LayoutStationSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3120);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22206, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutStationSearchEmptyBinding layoutStationSearchEmptyBinding = (LayoutStationSearchEmptyBinding) proxyResult.result;
            AppMethodBeat.o(3120);
            return layoutStationSearchEmptyBinding;
        }
        // Delegates with no parent and no attach, so the inflated root gets no layout params from
        // a parent.
        LayoutStationSearchEmptyBinding layoutStationSearchEmptyBinding = inflate(inflater, null, false);
        AppMethodBeat.o(3120);
        return layoutStationSearchEmptyBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22209, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutStationSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3121);
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // still lists boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22207, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            LayoutStationSearchEmptyBinding layoutStationSearchEmptyBinding = (LayoutStationSearchEmptyBinding) proxyResult.result;
            AppMethodBeat.o(3121);
            return layoutStationSearchEmptyBinding;
        }
        // Passing parent with attachToParent false lets the inflater build layout params for that
        // parent without adding the view; attaching, if asked, is done by addView next.
        View root = inflater.inflate(R.layout.layout_station_search_empty, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a child is missing it throws with the view
        // already added to parent.
        LayoutStationSearchEmptyBinding layoutStationSearchEmptyBinding = bind(root);
        AppMethodBeat.o(3121);
        return layoutStationSearchEmptyBinding;
    }

    @NonNull
    public LinearLayout getRootView() {
        // Returns the root as its concrete LinearLayout type; getRoot widens it to View.
        return rootView;
    }
}
