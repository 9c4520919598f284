/*
 * Binds the nearby_station_item layout, a ConstraintLayout root holding line, locationIcon,
 * nearbyDistance and nearbyStationName, to typed fields. The single-argument inflate calls the
 * three-argument one, which inflates the layout, optionally attaches it and passes the view to
 * bind. bind finds the four children by ID in that order and throws on the first that is missing,
 * so any binding it returns has all four views. Each of inflate, bind and getRoot first tries
 * Robust's PatchProxy and returns the patched result when one is supported.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class NearbyStationItemBinding implements ViewBinding {
    /**
     * Static Robust hook that every PatchProxy call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final View line;
    @NonNull
    public final TPIconFontView locationIcon;
    @NonNull
    public final TPI18nTextView nearbyDistance;
    @NonNull
    public final TPI18nTextView nearbyStationName;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind once all four lookups have returned non-null views.
     */
    private NearbyStationItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull TPIconFontView locationIcon, @NonNull TPI18nTextView nearbyDistance, @NonNull TPI18nTextView nearbyStationName) {
        this.rootView = rootView;
        this.line = line;
        this.locationIcon = locationIcon;
        this.nearbyDistance = nearbyDistance;
        this.nearbyStationName = nearbyStationName;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static NearbyStationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Matrix trace entry; AppMethodBeat.o with the same value closes it on each return.
        AppMethodBeat.i(10427);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30261, new Class[]{LayoutInflater.class});
        // If a patch handles the call, its binding is returned and the real inflate is skipped.
        if (proxy.isSupported) {
            NearbyStationItemBinding nearbyStationItemBinding = (NearbyStationItemBinding) proxy.result;
            AppMethodBeat.o(10427);
            return nearbyStationItemBinding;
        }
        NearbyStationItemBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10427);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30264, new Class[0]);
        // Without a patch, the same ConstraintLayout that getRootView returns.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static NearbyStationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10428);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30262, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            NearbyStationItemBinding nearbyStationItemBinding = (NearbyStationItemBinding) proxy.result;
            AppMethodBeat.o(10428);
            return nearbyStationItemBinding;
        }
        // The parent supplies LayoutParams for the root, but attachToRoot stays false so the
        // inflated root, not parent, is what bind receives and casts.
        View inflate = inflater.inflate(R.layout.nearby_station_item, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(inflate);
        }
        NearbyStationItemBinding bind = bind(inflate);
        AppMethodBeat.o(10428);
        return bind;
    }

    @NonNull
    public static NearbyStationItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10429);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30263, new Class[]{View.class});
        if (proxy.isSupported) {
            NearbyStationItemBinding nearbyStationItemBinding = (NearbyStationItemBinding) proxy.result;
            AppMethodBeat.o(10429);
            return nearbyStationItemBinding;
        }
        // i follows the lookup in progress; with line and locationIcon found but nearbyDistance
        // missing, i is R.id.nearbyDistance and the exception names it, leaving nearbyStationName
        // unchecked.
        int i = R.id.line;
        // The line view is looked up only as a View, so any view type with this ID is accepted.
        View findViewById = ViewBindings.findChildViewById(rootView, R.id.line);
        if (findViewById != null) {
            i = R.id.locationIcon;
            // Lookups search rootView's children and their descendants, not rootView itself.
            TPIconFontView tPIconFontView = (TPIconFontView) ViewBindings.findChildViewById(rootView, R.id.locationIcon);
            if (tPIconFontView != null) {
                i = R.id.nearbyDistance;
                TPI18nTextView tPI18nTextView = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.nearbyDistance);
                if (tPI18nTextView != null) {
                    i = R.id.nearbyStationName;
                    TPI18nTextView tPI18nTextView2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.nearbyStationName);
                    if (tPI18nTextView2 != null) {
                        // rootView must be a ConstraintLayout for this cast; another root type
                        // throws ClassCastException.
                        NearbyStationItemBinding nearbyStationItemBinding2 = new NearbyStationItemBinding((ConstraintLayout) rootView, findViewById, tPIconFontView, tPI18nTextView, tPI18nTextView2);
                        AppMethodBeat.o(10429);
                        return nearbyStationItemBinding2;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the trace exit is recorded
        // before the exception is thrown.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10429);
        throw nullPointerException;
    }
}
