/*
 * Binds the item_station_search_view layout, a LinearLayout root, to six typed child fields: a
 * country label, an icon, an inner LinearLayout, a divider view and two TPI18nTextView station
 * labels. The one-argument inflate forwards with no parent to the three-argument inflate, which
 * inflates, optionally attaches and calls bind. bind looks up the children in a fixed order and
 * throws a NullPointerException naming the first one absent. Each method checks the PatchProxy
 * redirect first, and the static ones pair AppMethodBeat.i and o with one number on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ItemStationSearchViewBinding implements ViewBinding {
    // Hotfix redirect hook, consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TPIconFontView iconType;

    @NonNull
    public final LinearLayout itemSearchConstraint;

    @NonNull
    public final View line;

    @NonNull
    public final TPI18nTextView stationNameOrigin;

    @NonNull
    public final TPI18nTextView stationNameText;

    /**
     * Plain assignment; the non-null guarantee comes from bind's checks, not from this
     * constructor.
     */
    private ItemStationSearchViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countryText, @NonNull TPIconFontView iconType,
            @NonNull LinearLayout itemSearchConstraint, @NonNull View line,
            @NonNull TPI18nTextView stationNameOrigin, @NonNull TPI18nTextView stationNameText) {
        this.rootView = rootView;
        this.countryText = countryText;
        this.iconType = iconType;
        this.itemSearchConstraint = itemSearchConstraint;
        this.line = line;
        this.stationNameOrigin = stationNameOrigin;
        this.stationNameText = stationNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Passes this with false, where the static methods pass null and true; when the redirect
        // is supported its result is returned instead of rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30132,
                new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemStationSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10328);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30129,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemStationSearchViewBinding patched = (ItemStationSearchViewBinding) result.result;
            AppMethodBeat.o(10328);
            return patched;
        }
        // Forwards with a null parent and false, so the root is neither attached nor given parent
        // layout params.
        ItemStationSearchViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10328);
        return binding;
    }

    @NonNull
    public static ItemStationSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10329);
        // The boolean argument is carried as a Byte, 1 or 0, so it fits the Object array; the
        // Class array still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30130,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemStationSearchViewBinding patched = (ItemStationSearchViewBinding) result.result;
            AppMethodBeat.o(10329);
            return patched;
        }
        // Inflates unattached even when attachToParent is true; the parent is passed only so the
        // inflater can build matching layout params.
        View root = inflater.inflate(R.layout.item_station_search_view, parent, false);
        // A true flag requires a non-null parent, otherwise addView throws a NullPointerException
        // after the view was inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemStationSearchViewBinding binding = bind(root);
        AppMethodBeat.o(10329);
        return binding;
    }

    @NonNull
    public static ItemStationSearchViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10330);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30131,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemStationSearchViewBinding patched = (ItemStationSearchViewBinding) result.result;
            AppMethodBeat.o(10330);
            return patched;
        }
        // Records the id being looked up, so after a break the error path knows which view failed.
        int id;
        // Lookups stop at the first null. Example: if line is missing, countryText, iconType and
        // item_search_constraint are found, id is R.id.line at the break, the message names that
        // entry, and stationNameOrigin and stationNameText are never looked up.
        missingId: {
            id = R.id.countryText;
            // findChildViewById searches the root's descendants, not the root itself; a root that
            // is not a ViewGroup returns null here.
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.iconType;
            TPIconFontView iconType = ViewBindings.findChildViewById(rootView, id);
            if (iconType == null) {
                break missingId;
            }

            id = R.id.item_search_constraint;
            LinearLayout itemSearchConstraint = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchConstraint == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.stationNameOrigin;
            TPI18nTextView stationNameOrigin = ViewBindings.findChildViewById(rootView, id);
            if (stationNameOrigin == null) {
                break missingId;
            }

            id = R.id.stationNameText;
            TPI18nTextView stationNameText = ViewBindings.findChildViewById(rootView, id);
            if (stationNameText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            ItemStationSearchViewBinding binding = new ItemStationSearchViewBinding((LinearLayout) rootView,
                    countryText, iconType, itemSearchConstraint, line, stationNameOrigin, stationNameText);
            AppMethodBeat.o(10330);
            return binding;
        }
        // Converts the failing id into its resource name for the message, then closes the trace
        // marker before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10330);
        throw e;
    }
}
