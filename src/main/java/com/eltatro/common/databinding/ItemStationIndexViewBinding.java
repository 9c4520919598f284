/*
 * Holds typed references to the views of the item_station_index_view layout so callers reach them
 * without their own lookups. Callers enter through either inflate overload or through bind. The
 * one-argument inflate forwards to the three-argument one, which inflates the layout and hands the
 * new root to bind. bind finds each required child in a fixed order, then builds the instance
 * through the private constructor. Every method first asks PatchProxy whether a redirect handles
 * the call and returns its result if so, and the static methods bracket their work with
 * AppMethodBeat.i and o calls sharing one number, with o reached on every exit, including the
 * throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Fields are final and set once; within this class only bind calls the constructor.
 */
public final class ItemStationIndexViewBinding implements ViewBinding {
    // Hotfix redirect hook, consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot; bind casts the root to this type, so the layout's top view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TPI18nTextView eventText;

    @NonNull
    public final TPIconFontView iconType;

    @NonNull
    public final LinearLayout itemSearchLocationConstraint;

    @NonNull
    public final View line;

    @NonNull
    public final TPLottieImageView lottieView;

    @NonNull
    public final LinearLayout stationEventLayout;

    @NonNull
    public final ConstraintLayout stationIndexLayout;

    @NonNull
    public final AppCompatTextView stationNameText;

    /**
     * Stores references with no lookups or null checks, so bind must already have verified every
     * argument.
     */
    private ItemStationIndexViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countryText, @NonNull TPI18nTextView eventText,
            @NonNull TPIconFontView iconType,
            @NonNull LinearLayout itemSearchLocationConstraint, @NonNull View line,
            @NonNull TPLottieImageView lottieView, @NonNull LinearLayout stationEventLayout,
            @NonNull ConstraintLayout stationIndexLayout,
            @NonNull AppCompatTextView stationNameText) {
        this.rootView = rootView;
        this.countryText = countryText;
        this.eventText = eventText;
        this.iconType = iconType;
        this.itemSearchLocationConstraint = itemSearchLocationConstraint;
        this.line = line;
        this.lottieView = lottieView;
        this.stationEventLayout = stationEventLayout;
        this.stationIndexLayout = stationIndexLayout;
        this.stationNameText = stationNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // As an instance method it passes this and false, where the static methods pass null and
        // true; a supported redirect's result replaces the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30124,
                new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemStationIndexViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Every return below is preceded by AppMethodBeat.o with this same number, so the enter
        // and exit markers stay paired.
        AppMethodBeat.i(10322);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30121,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemStationIndexViewBinding patched = (ItemStationIndexViewBinding) result.result;
            AppMethodBeat.o(10322);
            return patched;
        }
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere; the caller must add it.
        ItemStationIndexViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10322);
        return binding;
    }

    @NonNull
    public static ItemStationIndexViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10323);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array,
        // while the Class array still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30122,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemStationIndexViewBinding patched = (ItemStationIndexViewBinding) result.result;
            AppMethodBeat.o(10323);
            return patched;
        }
        // Always inflates unattached and attaches by hand below; passing parent still lets the
        // inflater build layout params suited to that parent.
        View root = inflater.inflate(R.layout.item_station_index_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemStationIndexViewBinding binding = bind(root);
        AppMethodBeat.o(10323);
        return binding;
    }

    @NonNull
    public static ItemStationIndexViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10324);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30123,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemStationIndexViewBinding patched = (ItemStationIndexViewBinding) result.result;
            AppMethodBeat.o(10324);
            return patched;
        }
        // Holds the resource id of the lookup in progress, so after a break it names the view that
        // was missing.
        int id;
        // The first null leaves the block and later lookups never run. Example: if iconType is
        // absent, countryText and eventText are found, id is R.id.iconType at the break, and the
        // remaining six lookups are skipped.
        missingId: {
            id = R.id.countryText;
            // findChildViewById searches below the root, not the root itself; a root that is not a
            // ViewGroup yields null and fails here.
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.eventText;
            TPI18nTextView eventText = ViewBindings.findChildViewById(rootView, id);
            if (eventText == null) {
                break missingId;
            }

            id = R.id.iconType;
            TPIconFontView iconType = ViewBindings.findChildViewById(rootView, id);
            if (iconType == null) {
                break missingId;
            }

            id = R.id.item_search_location_constraint;
            LinearLayout itemSearchLocationConstraint = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchLocationConstraint == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lottieView;
            TPLottieImageView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.stationEventLayout;
            LinearLayout stationEventLayout = ViewBindings.findChildViewById(rootView, id);
            if (stationEventLayout == null) {
                break missingId;
            }

            id = R.id.stationIndexLayout;
            ConstraintLayout stationIndexLayout = ViewBindings.findChildViewById(rootView, id);
            if (stationIndexLayout == null) {
                break missingId;
            }

            id = R.id.stationNameText;
            AppCompatTextView stationNameText = ViewBindings.findChildViewById(rootView, id);
            if (stationNameText == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed and throws ClassCastException if
            // the root is not a LinearLayout.
            ItemStationIndexViewBinding binding = new ItemStationIndexViewBinding((LinearLayout) rootView,
                    countryText, eventText, iconType, itemSearchLocationConstraint, line, lottieView,
                    stationEventLayout, stationIndexLayout, stationNameText);
            AppMethodBeat.o(10324);
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit marker is closed before throwing so the trace pair stays matched on the failure
        // path too.
        AppMethodBeat.o(10324);
        throw e;
    }
}
