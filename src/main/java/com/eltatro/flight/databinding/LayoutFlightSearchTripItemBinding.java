/*
 * Binds the layout_flight_search_trip_item layout to typed fields: a LinearLayout root with
 * thirteen required child views, made up of text views, icon views, plain dividers and a
 * RelativeLayout title row. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or from bind on a tree that already exists. bind looks up every child by ID
 * and throws a NullPointerException naming the first one it cannot find. Each method first asks
 * PatchProxy for a replacement result and returns that when it is supported, and the static
 * methods call AppMethodBeat.i on entry and AppMethodBeat.o on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

/**
 * The constructor is private and is called only from bind, so an instance comes from bind, from an
 * inflate overload, or from a supported PatchProxy result.
 */
public final class LayoutFlightSearchTripItemBinding implements ViewBinding {
    // Hot-patch hook used by PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept private and exposed through getRoot, which is what the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nTextView dateTag;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerDate;

    @NonNull
    public final TPI18nTextView fromTag;

    @NonNull
    public final TPIconFontView iconTripClose;

    @NonNull
    public final RelativeLayout layoutTripTitle;

    @NonNull
    public final TPIconFontView switchTrip;

    @NonNull
    public final View tagEnd;

    @NonNull
    public final TPI18nTextView textDate;

    @NonNull
    public final TPI18nTextView textFrom;

    @NonNull
    public final TPI18nTextView textTo;

    @NonNull
    public final TPI18nTextView textTripIndex;

    @NonNull
    public final TPI18nTextView toTag;

    /**
     * Stores the references without checking them, because bind has already rejected any lookup
     * that came back null.
     */
    private LayoutFlightSearchTripItemBinding(@NonNull LinearLayout rootView,
                                              @NonNull TPI18nTextView dateTag,
                                              @NonNull View divider,
                                              @NonNull View dividerDate,
                                              @NonNull TPI18nTextView fromTag,
                                              @NonNull TPIconFontView iconTripClose,
                                              @NonNull RelativeLayout layoutTripTitle,
                                              @NonNull TPIconFontView switchTrip,
                                              @NonNull View tagEnd,
                                              @NonNull TPI18nTextView textDate,
                                              @NonNull TPI18nTextView textFrom,
                                              @NonNull TPI18nTextView textTo,
                                              @NonNull TPI18nTextView textTripIndex,
                                              @NonNull TPI18nTextView toTag) {
        this.rootView = rootView;
        this.dateTag = dateTag;
        this.divider = divider;
        this.dividerDate = dividerDate;
        this.fromTag = fromTag;
        this.iconTripClose = iconTripClose;
        this.layoutTripTitle = layoutTripTitle;
        this.switchTrip = switchTrip;
        this.tagEnd = tagEnd;
        this.textDate = textDate;
        this.textFrom = textFrom;
        this.textTo = textTo;
        this.textTripIndex = textTripIndex;
        this.toTag = toTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Unlike the static methods, getRoot makes no AppMethodBeat calls; it returns the patched
        // result when one is supported and otherwise the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31898, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutFlightSearchTripItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The number passed here is passed again to AppMethodBeat.o on both return paths, so each
        // entry is paired with an exit.
        AppMethodBeat.i(11874);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31895,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutFlightSearchTripItemBinding patched = (LayoutFlightSearchTripItemBinding) result.result;
            AppMethodBeat.o(11874);
            return patched;
        }
        // Passing a null parent means the root gets no layout params from the layout file until
        // the caller adds it to a parent.
        LayoutFlightSearchTripItemBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11874);
        return binding;
    }

    @NonNull
    public static LayoutFlightSearchTripItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11875);
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31896,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutFlightSearchTripItemBinding patched = (LayoutFlightSearchTripItemBinding) result.result;
            AppMethodBeat.o(11875);
            return patched;
        }
        // Inflating with attachToRoot false makes LayoutInflater return the inflated root rather
        // than the parent, which is the view bind needs. A non-null parent is still used to build
        // the root's layout params.
        View root = inflater.inflate(R.layout.layout_flight_search_trip_item, parent, false);
        // When attachToParent is true the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutFlightSearchTripItemBinding binding = bind(root);
        AppMethodBeat.o(11875);
        return binding;
    }

    @NonNull
    public static LayoutFlightSearchTripItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11876);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31897,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutFlightSearchTripItemBinding patched = (LayoutFlightSearchTripItemBinding) result.result;
            AppMethodBeat.o(11876);
            return patched;
        }
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        missingId: {
            // The lookups run in a fixed order and stop at the first null. If both dateTag and
            // textTo are missing, the block breaks here and the error names dateTag.
            id = R.id.dateTag;
            TPI18nTextView dateTag = ViewBindings.findChildViewById(rootView, id);
            if (dateTag == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerDate;
            View dividerDate = ViewBindings.findChildViewById(rootView, id);
            if (dividerDate == null) {
                break missingId;
            }

            id = R.id.fromTag;
            TPI18nTextView fromTag = ViewBindings.findChildViewById(rootView, id);
            if (fromTag == null) {
                break missingId;
            }

            id = R.id.iconTripClose;
            TPIconFontView iconTripClose = ViewBindings.findChildViewById(rootView, id);
            if (iconTripClose == null) {
                break missingId;
            }

            id = R.id.layoutTripTitle;
            RelativeLayout layoutTripTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTripTitle == null) {
                break missingId;
            }

            id = R.id.switchTrip;
            TPIconFontView switchTrip = ViewBindings.findChildViewById(rootView, id);
            if (switchTrip == null) {
                break missingId;
            }

            id = R.id.tagEnd;
            View tagEnd = ViewBindings.findChildViewById(rootView, id);
            if (tagEnd == null) {
                break missingId;
            }

            id = R.id.textDate;
            TPI18nTextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textFrom;
            TPI18nTextView textFrom = ViewBindings.findChildViewById(rootView, id);
            if (textFrom == null) {
                break missingId;
            }

            id = R.id.textTo;
            TPI18nTextView textTo = ViewBindings.findChildViewById(rootView, id);
            if (textTo == null) {
                break missingId;
            }

            id = R.id.textTripIndex;
            TPI18nTextView textTripIndex = ViewBindings.findChildViewById(rootView, id);
            if (textTripIndex == null) {
                break missingId;
            }

            id = R.id.toTag;
            TPI18nTextView toTag = ViewBindings.findChildViewById(rootView, id);
            if (toTag == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException, but only after all thirteen lookups have succeeded.
            LayoutFlightSearchTripItemBinding binding = new LayoutFlightSearchTripItemBinding((LinearLayout) rootView,
                    dateTag, divider, dividerDate, fromTag, iconTripClose, layoutTripTitle, switchTrip, tagEnd,
                    textDate, textFrom, textTo, textTripIndex, toTag);
            AppMethodBeat.o(11876);
            return binding;
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry. If only
        // the last lookup failed, the message ends in id/toTag.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace is closed before the exception is thrown, so the failure path is paired like
        // the return paths.
        AppMethodBeat.o(11876);
        throw exception;
    }
}
