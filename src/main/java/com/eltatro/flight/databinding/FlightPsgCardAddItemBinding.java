/*
 * Holds typed references to the views of the flight_psg_card_add_item layout: a FrameLayout root,
 * one FlightTextView and one FlightIconFontView. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands its root to bind; callers that already
 * have a view call bind directly. bind resolves every child by ID before the private constructor
 * runs, so no instance exists with a missing child. Each public method first offers its call to
 * PatchProxy.proxy and returns the proxied result when it is marked supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightPsgCardAddItemBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; the isSupported flag of the
     * returned result decides whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FlightTextView flightTvAddPassengerCard;

    @NonNull
    public final FlightIconFontView icon;

    /**
     * Private so that instances come only from bind, after all child lookups have succeeded.
     */
    private FlightPsgCardAddItemBinding(@NonNull FrameLayout rootView,
                                        @NonNull FlightTextView flightTvAddPassengerCard, @NonNull FlightIconFontView icon) {
        this.rootView = rootView;
        this.flightTvAddPassengerCard = flightTvAddPassengerCard;
        this.icon = icon;
    }

    /**
     * Returns the stored root unless the proxy supplies one; it passes this and false where the
     * static methods pass null and true, and it records no AppMethodBeat marks.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31816, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FlightPsgCardAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11812);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31813,
                new Class[]{LayoutInflater.class});
        // A proxied result is returned as is, but the exit mark is still recorded so that
        // AppMethodBeat.i and o stay paired.
        if (result.isSupported) {
            FlightPsgCardAddItemBinding patched = (FlightPsgCardAddItemBinding) result.result;
            AppMethodBeat.o(11812);
            return patched;
        }
        FlightPsgCardAddItemBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11812);
        return binding;
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FlightPsgCardAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11813);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31814,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            FlightPsgCardAddItemBinding patched = (FlightPsgCardAddItemBinding) result.result;
            AppMethodBeat.o(11813);
            return patched;
        }
        // With attachToRoot false the inflater returns the layout root itself, which bind needs,
        // while a given parent still supplies its layout params.
        View root = inflater.inflate(R.layout.flight_psg_card_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightPsgCardAddItemBinding binding = bind(root);
        AppMethodBeat.o(11813);
        return binding;
    }

    @NonNull
    public static FlightPsgCardAddItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11814);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31815,
                new Class[]{View.class});
        if (result.isSupported) {
            FlightPsgCardAddItemBinding patched = (FlightPsgCardAddItemBinding) result.result;
            AppMethodBeat.o(11814);
            return patched;
        }
        // The ID being looked up is kept so that a missing view can be reported by name.
        int id;
        // A break leaves this block with id holding the lookup that failed and skips construction;
        // for example, if the text view is found but the icon is not, id is R.id.icon when the
        // error message is built.
        missingId:
        {
            id = R.id.flight_tv_add_passenger_card;
            FlightTextView flightTvAddPassengerCard = ViewBindings.findChildViewById(rootView, id);
            if (flightTvAddPassengerCard == null) {
                break missingId;
            }

            id = R.id.icon;
            FlightIconFontView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            FlightPsgCardAddItemBinding binding = new FlightPsgCardAddItemBinding((FrameLayout) rootView,
                    flightTvAddPassengerCard, icon);
            AppMethodBeat.o(11814);
            return binding;
        }
        // getResourceName turns the numeric ID into its resource name, so the message says which
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11814);
        throw e;
    }
}
