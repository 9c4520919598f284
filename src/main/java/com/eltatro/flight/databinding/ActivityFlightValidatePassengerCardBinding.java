/*
 * Binds the views of the activity_flight_validate_passenger_card layout, whose root is a
 * ScrollView, to seventeen typed final fields so callers can use them without their own lookups.
 * Callers either inflate the layout, which then binds it, or pass an already inflated root to
 * bind. bind looks up each child by id in a fixed order and throws if any is absent, so a built
 * binding holds every view. Each static factory and getRoot first offers the call to PatchProxy
 * with the shared changeQuickRedirect hook and returns the patched result when it is supported;
 * the factories bracket their work with AppMethodBeat entry and exit markers.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightCheckBox;
import com.ctrip.ibu.flight.widget.baseview.FlightEditText;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.framework.baseview.widget.shadow.ShadowCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances come only from bind because the constructor is private, and all view fields are final,
 * so a binding never changes which views it points to once built.
 */
public final class ActivityFlightValidatePassengerCardBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy call in this class; the proxy consults it to decide
     * whether a replacement implementation is available for the method being entered.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ShadowCard cardEnable;
    @NonNull
    public final FlightCheckBox cbKeepStatus;
    @NonNull
    public final FlightIconFontView ivTip;
    @NonNull
    public final RelativeLayout rlAirline;
    @NonNull
    public final RelativeLayout rlPassenger;
    @NonNull
    public final RelativeLayout rlPassword;
    /**
     * Kept private and exposed two ways: getRootView returns it typed as ScrollView, getRoot
     * returns it as a plain View for the ViewBinding interface.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final FlightTextView tvAirline;
    @NonNull
    public final FlightTextView tvAirlineLabel;
    @NonNull
    public final FlightTextView tvDoneEnable;
    @NonNull
    public final FlightTextView tvDoneUnable;
    @NonNull
    public final FlightTextView tvPassenger;
    @NonNull
    public final FlightTextView tvPassengerLabel;
    /**
     * Unlike the other tv fields this one is a FlightEditText, so it holds editable text rather
     * than display-only text.
     */
    @NonNull
    public final FlightEditText tvPassword;
    @NonNull
    public final FlightTextView tvPasswordLabel;
    @NonNull
    public final FlightTextView tvProtocol;
    @NonNull
    public final FlightTextView tvUsername;
    @NonNull
    public final FlightTextView tvUsernameLabel;

    /**
     * Only stores references and performs no lookup or null check, so bind must have verified
     * every view before calling it.
     */
    private ActivityFlightValidatePassengerCardBinding(@NonNull ScrollView rootView, @NonNull ShadowCard cardEnable, @NonNull FlightCheckBox cbKeepStatus, @NonNull FlightIconFontView ivTip, @NonNull RelativeLayout rlAirline, @NonNull RelativeLayout rlPassenger, @NonNull RelativeLayout rlPassword, @NonNull FlightTextView tvAirline, @NonNull FlightTextView tvAirlineLabel, @NonNull FlightTextView tvDoneEnable, @NonNull FlightTextView tvDoneUnable, @NonNull FlightTextView tvPassenger, @NonNull FlightTextView tvPassengerLabel, @NonNull FlightEditText tvPassword, @NonNull FlightTextView tvPasswordLabel, @NonNull FlightTextView tvProtocol, @NonNull FlightTextView tvUsername, @NonNull FlightTextView tvUsernameLabel) {
        this.rootView = rootView;
        this.cardEnable = cardEnable;
        this.cbKeepStatus = cbKeepStatus;
        this.ivTip = ivTip;
        this.rlAirline = rlAirline;
        this.rlPassenger = rlPassenger;
        this.rlPassword = rlPassword;
        this.tvAirline = tvAirline;
        this.tvAirlineLabel = tvAirlineLabel;
        this.tvDoneEnable = tvDoneEnable;
        this.tvDoneUnable = tvDoneUnable;
        this.tvPassenger = tvPassenger;
        this.tvPassengerLabel = tvPassengerLabel;
        this.tvPassword = tvPassword;
        this.tvPasswordLabel = tvPasswordLabel;
        this.tvProtocol = tvProtocol;
        this.tvUsername = tvUsername;
        this.tvUsernameLabel = tvUsernameLabel;
    }

    /**
     * Looks up the seventeen children of an already inflated root in declaration order and stops
     * at the first one missing. rootView must be the ScrollView root, because the cast when
     * building the binding would otherwise throw ClassCastException.
     */
    @NonNull
    public static ActivityFlightValidatePassengerCardBinding bind(@NonNull View rootView) {
        // Marks method entry for tracing; each return and the throw below call AppMethodBeat.o
        // with the same number so entry and exit stay paired on every path.
        AppMethodBeat.i(11755);
        // The argument is wrapped in an Object array together with its parameter types so the
        // proxy can match this exact method; when proxy.isSupported is set, its result replaces
        // the whole lookup below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31738, new Class[]{View.class});
        if (proxy.isSupported) {
            ActivityFlightValidatePassengerCardBinding activityFlightValidatePassengerCardBinding = (ActivityFlightValidatePassengerCardBinding) proxy.result;
            AppMethodBeat.o(11755);
            return activityFlightValidatePassengerCardBinding;
        }
        // i is set to the id about to be searched before each lookup, so when a lookup returns
        // null it names exactly the missing view; for example, if card_enable is found but
        // cb_keep_status is absent, i holds the cb_keep_status id and the exception reports that
        // resource name.
        int i = R.ViewIds.card_enable;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when nothing matches, which is why each result is null-checked before the next
        // lookup runs.
        ShadowCard shadowCard = (ShadowCard) ViewBindings.findChildViewById(rootView, R.ViewIds.card_enable);
        if (shadowCard != null) {
            i = R.ViewIds.cb_keep_status;
            FlightCheckBox flightCheckBox = (FlightCheckBox) ViewBindings.findChildViewById(rootView, R.ViewIds.cb_keep_status);
            if (flightCheckBox != null) {
                i = R.ViewIds.iv_tip;
                FlightIconFontView flightIconFontView = (FlightIconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_tip);
                if (flightIconFontView != null) {
                    i = R.ViewIds.rl_airline;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.rl_airline);
                    if (relativeLayout != null) {
                        i = R.ViewIds.rl_passenger;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.rl_passenger);
                        if (relativeLayout2 != null) {
                            i = R.ViewIds.rl_password;
                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.rl_password);
                            if (relativeLayout3 != null) {
                                i = R.ViewIds.tv_airline;
                                FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_airline);
                                if (flightTextView != null) {
                                    i = R.ViewIds.tv_airline_label;
                                    FlightTextView flightTextView2 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_airline_label);
                                    if (flightTextView2 != null) {
                                        i = R.ViewIds.tv_done_enable;
                                        FlightTextView flightTextView3 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_done_enable);
                                        if (flightTextView3 != null) {
                                            i = R.ViewIds.tv_done_unable;
                                            FlightTextView flightTextView4 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_done_unable);
                                            if (flightTextView4 != null) {
                                                i = R.ViewIds.tv_passenger;
                                                FlightTextView flightTextView5 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_passenger);
                                                if (flightTextView5 != null) {
                                                    i = R.ViewIds.tv_passenger_label;
                                                    FlightTextView flightTextView6 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_passenger_label);
                                                    if (flightTextView6 != null) {
                                                        i = R.ViewIds.tv_password;
                                                        FlightEditText flightEditText = (FlightEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_password);
                                                        if (flightEditText != null) {
                                                            i = R.ViewIds.tv_password_label;
                                                            FlightTextView flightTextView7 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_password_label);
                                                            if (flightTextView7 != null) {
                                                                i = R.ViewIds.tv_protocol;
                                                                FlightTextView flightTextView8 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_protocol);
                                                                if (flightTextView8 != null) {
                                                                    i = R.ViewIds.tv_username;
                                                                    FlightTextView flightTextView9 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_username);
                                                                    if (flightTextView9 != null) {
                                                                        i = R.ViewIds.tv_username_label;
                                                                        FlightTextView flightTextView10 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_username_label);
                                                                        if (flightTextView10 != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the arguments follow the constructor's parameter
                                                                            // order, so adding or reordering a view means
                                                                            // changing the field, the constructor and this call
                                                                            // together.
                                                                            ActivityFlightValidatePassengerCardBinding activityFlightValidatePassengerCardBinding2 = new ActivityFlightValidatePassengerCardBinding((ScrollView) rootView, shadowCard, flightCheckBox, flightIconFontView, relativeLayout, relativeLayout2, relativeLayout3, flightTextView, flightTextView2, flightTextView3, flightTextView4, flightTextView5, flightTextView6, flightEditText, flightTextView7, flightTextView8, flightTextView9, flightTextView10);
                                                                            AppMethodBeat.o(11755);
                                                                            return activityFlightValidatePassengerCardBinding2;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here; getResourceName turns the last value of i
        // into a readable resource name, and an exception is thrown instead of returning a partly
        // bound object.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11755);
        throw nullPointerException;
    }

    /**
     * Inflates with no parent and no attaching by delegating to the three-argument form, so the
     * root gets no layout params generated from a container.
     */
    @NonNull
    public static ActivityFlightValidatePassengerCardBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11753);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31736, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ActivityFlightValidatePassengerCardBinding activityFlightValidatePassengerCardBinding = (ActivityFlightValidatePassengerCardBinding) proxy.result;
            AppMethodBeat.o(11753);
            return activityFlightValidatePassengerCardBinding;
        }
        ActivityFlightValidatePassengerCardBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11753);
        return inflate;
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the inflater can still build layout
     * params from parent while this method adds the view itself. parent must be non-null when
     * attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityFlightValidatePassengerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11754);
        // The boolean travels as a Byte of 1 or 0 inside the argument array, with Boolean.TYPE in
        // the type list, so the proxy sees the primitive signature of this method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31737, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ActivityFlightValidatePassengerCardBinding activityFlightValidatePassengerCardBinding = (ActivityFlightValidatePassengerCardBinding) proxy.result;
            AppMethodBeat.o(11754);
            return activityFlightValidatePassengerCardBinding;
        }
        View inflate = inflater.inflate(R.layout.activity_flight_validate_passenger_card, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // Binding runs after the view is added, so when attachToParent is true and a required view
        // is missing, bind throws while the inflated view is already inside parent.
        ActivityFlightValidatePassengerCardBinding bind = bind(inflate);
        AppMethodBeat.o(11754);
        return bind;
    }

    /**
     * Returns the root typed as ScrollView; unlike getRoot it makes no patch proxy call.
     */
    @NonNull
    public ScrollView getRootView() {
        return this.rootView;
    }

    /**
     * Implements ViewBinding: a supported patch result wins, otherwise it returns the same
     * ScrollView widened to View. It records no AppMethodBeat markers.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31739, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }
}
