/*
 * Wraps the inflated passenger-message layout, exposing its root LinearLayout and one text view,
 * tvMessage, which is looked up by id. Both inflate overloads end in bind, which builds the
 * binding only when that view is present. Each public method except getRoot_2 first offers its
 * call to PatchProxy with the shared changeQuickRedirect and returns a supported result instead,
 * and each brackets its work with matching AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouritePassengerViewBinding implements ViewBinding {
    /**
     * Static, so one value governs the proxy checks of getRoot, both inflate overloads and bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvMessage;

    private LayoutFavouritePassengerViewBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80361);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18681, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80361);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80361);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static LayoutFavouritePassengerViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80358);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18678, new Class[]{LayoutInflater.class}, LayoutFavouritePassengerViewBinding.class);
        if (result.isSupported) {
            LayoutFavouritePassengerViewBinding patched = (LayoutFavouritePassengerViewBinding) result.result;
            AppMethodBeat.o(80358);
            return patched;
        }
        LayoutFavouritePassengerViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80358);
        return binding;
    }

    @NonNull
    public static LayoutFavouritePassengerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80359);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 18679, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutFavouritePassengerViewBinding.class);
        if (result.isSupported) {
            LayoutFavouritePassengerViewBinding patched = (LayoutFavouritePassengerViewBinding) result.result;
            AppMethodBeat.o(80359);
            return patched;
        }
        // Inflated with attachToRoot false, so the inflated root is returned; it is then added to
        // parent only when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.layout_favourite_passenger_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutFavouritePassengerViewBinding binding = bind(root);
        AppMethodBeat.o(80359);
        return binding;
    }

    @NonNull
    public static LayoutFavouritePassengerViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80360);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18680, new Class[]{View.class}, LayoutFavouritePassengerViewBinding.class);
        if (result.isSupported) {
            LayoutFavouritePassengerViewBinding patched = (LayoutFavouritePassengerViewBinding) result.result;
            AppMethodBeat.o(80360);
            return patched;
        }
        // With a single required child there is no nesting: a missing tv_message throws at once,
        // naming its full resource name.
        int id = R.id.tv_message;
        TPI18nTextView tvMessage = (TPI18nTextView) rootView.findViewById(id);
        if (tvMessage == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            // The exit marker runs before the throw, so the trace bracket is closed on the failure
            // path too.
            AppMethodBeat.o(80360);
            throw e;
        }
        // rootView must be a LinearLayout; another root type throws ClassCastException here even
        // though tv_message was found.
        LayoutFavouritePassengerViewBinding binding = new LayoutFavouritePassengerViewBinding((LinearLayout) rootView, tvMessage);
        AppMethodBeat.o(80360);
        return binding;
    }
}
