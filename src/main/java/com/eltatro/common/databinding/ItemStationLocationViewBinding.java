/*
 * Binds the item_station_location_view layout, a LinearLayout root holding a TPI18nTextView and a
 * TPIconFontView, to typed fields. The one-argument inflate forwards with no parent to the
 * three-argument inflate, which inflates, optionally attaches and calls bind. bind looks up both
 * children in order and throws if either is absent. Each method checks the PatchProxy redirect
 * first, and the static ones pair AppMethodBeat.i and o with one number on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemStationLocationViewBinding implements ViewBinding {
    // Hotfix redirect hook, consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nTextView currentLocation;

    @NonNull
    public final TPIconFontView locationIcon;

    /**
     * Assigns without checks; bind only calls this after both lookups returned non-null views.
     */
    private ItemStationLocationViewBinding(@NonNull LinearLayout rootView,
            @NonNull TPI18nTextView currentLocation, @NonNull TPIconFontView locationIcon) {
        this.rootView = rootView;
        this.currentLocation = currentLocation;
        this.locationIcon = locationIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Passes this with false, where the static methods pass null and true; a supported
        // redirect replaces the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30128,
                new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemStationLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10325);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30125,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemStationLocationViewBinding patched = (ItemStationLocationViewBinding) result.result;
            AppMethodBeat.o(10325);
            return patched;
        }
        // The result is an unattached root without parent layout params, which the caller must
        // place itself.
        ItemStationLocationViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10325);
        return binding;
    }

    @NonNull
    public static ItemStationLocationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10326);
        // attachToParent travels as a Byte, 1 or 0, in the argument array, while the declared type
        // stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30126,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemStationLocationViewBinding patched = (ItemStationLocationViewBinding) result.result;
            AppMethodBeat.o(10326);
            return patched;
        }
        // Inflation never attaches; attaching is done separately below so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_station_location_view, parent, false);
        // attachToParent true with a null parent makes addView throw after the layout is already
        // inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemStationLocationViewBinding binding = bind(root);
        AppMethodBeat.o(10326);
        return binding;
    }

    @NonNull
    public static ItemStationLocationViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10327);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30127,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemStationLocationViewBinding patched = (ItemStationLocationViewBinding) result.result;
            AppMethodBeat.o(10327);
            return patched;
        }
        // id is set before each lookup so the failure path reports the absent view; for example,
        // if currentLocation is missing, id is R.id.currentLocation and the locationIcon lookup
        // never runs.
        int id;
        missingId: {
            id = R.id.currentLocation;
            TPI18nTextView currentLocation = ViewBindings.findChildViewById(rootView, id);
            if (currentLocation == null) {
                break missingId;
            }

            id = R.id.locationIcon;
            TPIconFontView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            ItemStationLocationViewBinding binding = new ItemStationLocationViewBinding((LinearLayout) rootView,
                    currentLocation, locationIcon);
            AppMethodBeat.o(10327);
            return binding;
        }
        // The message uses the resource entry name of the last id tried, and the trace marker is
        // closed before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10327);
        throw e;
    }
}
