/*
 * Binds the layout_station_city_station_item layout to typed fields: a LinearLayout root holding
 * countryText, iconType, item_search_constraint, line, stationNameOrigin and stationNameText.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass an already-inflated root straight to bind. bind looks up the six children by ID in
 * a fixed order and throws on the first one it cannot find, so a constructed binding never holds a
 * null view. inflate, bind and getRoot each offer their call to Robust's PatchProxy first, and a
 * supported result from it replaces the rest of the body.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class LayoutStationCityStationItemBinding implements ViewBinding {
    /**
     * Static Robust hook passed to every PatchProxy call in this class, so a patch for the class
     * is reached through this one field for all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TPIconFontView iconType;
    @NonNull
    public final ConstraintLayout itemSearchConstraint;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView stationNameOrigin;
    @NonNull
    public final TPI18nTextView stationNameText;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * views is null.
     */
    private LayoutStationCityStationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView countryText, @NonNull TPIconFontView iconType, @NonNull ConstraintLayout itemSearchConstraint, @NonNull View line, @NonNull TPI18nTextView stationNameOrigin, @NonNull TPI18nTextView stationNameText) {
        this.rootView = rootView;
        this.countryText = countryText;
        this.iconType = iconType;
        this.itemSearchConstraint = itemSearchConstraint;
        this.line = line;
        this.stationNameOrigin = stationNameOrigin;
        this.stationNameText = stationNameText;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStationCityStationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Matrix trace entry marker; every return and throw path below calls AppMethodBeat.o with
        // the same value so the entry is always closed.
        AppMethodBeat.i(10415);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30245, new Class[]{LayoutInflater.class});
        // A supported proxy result means an installed patch handled the call, so its binding is
        // returned and the normal inflate is skipped.
        if (proxy.isSupported) {
            LayoutStationCityStationItemBinding layoutStationCityStationItemBinding = (LayoutStationCityStationItemBinding) proxy.result;
            AppMethodBeat.o(10415);
            return layoutStationCityStationItemBinding;
        }
        LayoutStationCityStationItemBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10415);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30248, new Class[0]);
        // Falls back to getRootView, so without a patch this is the same LinearLayout.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutStationCityStationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10416);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30246, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutStationCityStationItemBinding layoutStationCityStationItemBinding = (LayoutStationCityStationItemBinding) proxy.result;
            AppMethodBeat.o(10416);
            return layoutStationCityStationItemBinding;
        }
        // Passing parent with attachToRoot false lets the root get LayoutParams from the parent's
        // type while inflate still returns the layout root itself; with true it would return
        // parent, and bind would look for the children under the wrong view.
        View inflate = inflater.inflate(R.layout.layout_station_city_station_item, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly and a null parent throws here.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LayoutStationCityStationItemBinding bind = bind(inflate);
        AppMethodBeat.o(10416);
        return bind;
    }

    @NonNull
    public static LayoutStationCityStationItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10417);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30247, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutStationCityStationItemBinding layoutStationCityStationItemBinding = (LayoutStationCityStationItemBinding) proxy.result;
            AppMethodBeat.o(10417);
            return layoutStationCityStationItemBinding;
        }
        // i tracks the ID being looked up and is updated before each lookup, so the exception
        // below names the first missing view; for example, if countryText and iconType are found
        // but item_search_constraint is not, i is R.id.item_search_constraint when the code falls
        // through.
        int i = R.id.countryText;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.countryText);
        if (textView != null) {
            i = R.id.iconType;
            TPIconFontView tPIconFontView = (TPIconFontView) ViewBindings.findChildViewById(rootView, R.id.iconType);
            if (tPIconFontView != null) {
                i = R.id.item_search_constraint;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.item_search_constraint);
                if (constraintLayout != null) {
                    i = R.id.line;
                    View findViewById = ViewBindings.findChildViewById(rootView, R.id.line);
                    if (findViewById != null) {
                        i = R.id.stationNameOrigin;
                        TPI18nTextView tPI18nTextView = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.stationNameOrigin);
                        if (tPI18nTextView != null) {
                            i = R.id.stationNameText;
                            TPI18nTextView tPI18nTextView2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.stationNameText);
                            if (tPI18nTextView2 != null) {
                                // The cast needs rootView to be this layout's LinearLayout root;
                                // any other view type throws ClassCastException here.
                                LayoutStationCityStationItemBinding layoutStationCityStationItemBinding2 = new LayoutStationCityStationItemBinding((LinearLayout) rootView, textView, tPIconFontView, constraintLayout, findViewById, tPI18nTextView, tPI18nTextView2);
                                AppMethodBeat.o(10417);
                                return layoutStationCityStationItemBinding2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; the trace exit runs before
        // the throw so the entry marker is still closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10417);
        throw nullPointerException;
    }
}
