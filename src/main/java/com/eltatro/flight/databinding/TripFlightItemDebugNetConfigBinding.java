/*
 * Wraps a network-config item layout: a LinearLayout root with two EditTexts, six RadioButtons, a
 * RadioGroup, a SwitchCompat and a FlightTextView, exposed as typed final fields. Both inflate
 * overloads lead to bind, which looks up all eleven children in a fixed order and throws on the
 * first one that is absent, so a returned binding never holds a null view. Every method first
 * offers the call to PatchProxy through the static changeQuickRedirect and returns the patched
 * result when it is supported. The static methods wrap their bodies in AppMethodBeat.i/o pairs
 * with per-method ids.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightItemDebugNetConfigBinding implements ViewBinding {
    /**
     * Static redirect checked by PatchProxy in each method below; while it leaves a call
     * unsupported, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final EditText editTextFatSubEnv;
    @NonNull
    public final EditText editTextIpSubEnv;
    @NonNull
    public final RadioButton radioButtonBaolei;
    @NonNull
    public final RadioButton radioButtonFat;
    /**
     * The six radio buttons are looked up from the root one by one, not through radioGroup, so
     * bind does not check that they sit inside that group.
     */
    @NonNull
    public final RadioButton radioButtonIp;
    @NonNull
    public final RadioButton radioButtonMars;
    @NonNull
    public final RadioButton radioButtonPrd;
    @NonNull
    public final RadioButton radioButtonUat;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SwitchCompat switchIsOpen;
    @NonNull
    public final FlightTextView textViewServiceCode;

    /**
     * Parameters are positional and of repeated types: editText, editText2 map to fat then ip, and
     * radioButton through radioButton6 to baolei, fat, ip, mars, prd, uat. Swapping two same-typed
     * arguments would compile yet wire the wrong view.
     */
    private TripFlightItemDebugNetConfigBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5, @NonNull RadioButton radioButton6, @NonNull RadioGroup radioGroup, @NonNull SwitchCompat switchCompat, @NonNull FlightTextView flightTextView) {
        this.rootView = linearLayout;
        this.editTextFatSubEnv = editText;
        this.editTextIpSubEnv = editText2;
        this.radioButtonBaolei = radioButton;
        this.radioButtonFat = radioButton2;
        this.radioButtonIp = radioButton3;
        this.radioButtonMars = radioButton4;
        this.radioButtonPrd = radioButton5;
        this.radioButtonUat = radioButton6;
        this.radioGroup = radioGroup;
        this.switchIsOpen = switchCompat;
        this.textViewServiceCode = flightTextView;
    }

    @NonNull
    public static TripFlightItemDebugNetConfigBinding bind(@NonNull View view) {
        // Starts a trace section under this id; the two returns and the throw each close it with
        // AppMethodBeat.o and the same id, and a new exit path must do the same.
        AppMethodBeat.i(11939);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31981, new Class[]{View.class});
        if (proxy.isSupported) {
            TripFlightItemDebugNetConfigBinding tripFlightItemDebugNetConfigBinding = (TripFlightItemDebugNetConfigBinding) proxy.result;
            AppMethodBeat.o(11939);
            return tripFlightItemDebugNetConfigBinding;
        }
        // Before each lookup i takes that view's id, so the exception names the first child found
        // missing. Because each lookup sits inside the previous success, later ones are never
        // tried; e.g. with radio_button_mars and switch_is_open both absent, only
        // radio_button_mars is reported.
        int i = R.ViewIds.edit_text_fat_sub_env;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.ViewIds.edit_text_fat_sub_env);
        if (editText != null) {
            i = R.ViewIds.edit_text_ip_sub_env;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.ViewIds.edit_text_ip_sub_env);
            if (editText2 != null) {
                i = R.ViewIds.radio_button_baolei;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.ViewIds.radio_button_baolei);
                if (radioButton != null) {
                    i = R.ViewIds.radio_button_fat;
                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.ViewIds.radio_button_fat);
                    if (radioButton2 != null) {
                        i = R.ViewIds.radio_button_ip;
                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.ViewIds.radio_button_ip);
                        if (radioButton3 != null) {
                            i = R.ViewIds.radio_button_mars;
                            RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, R.ViewIds.radio_button_mars);
                            if (radioButton4 != null) {
                                i = R.ViewIds.radio_button_prd;
                                RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, R.ViewIds.radio_button_prd);
                                if (radioButton5 != null) {
                                    i = R.ViewIds.radio_button_uat;
                                    RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(view, R.ViewIds.radio_button_uat);
                                    if (radioButton6 != null) {
                                        i = R.ViewIds.radio_group;
                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.ViewIds.radio_group);
                                        if (radioGroup != null) {
                                            i = R.ViewIds.switch_is_open;
                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.ViewIds.switch_is_open);
                                            if (switchCompat != null) {
                                                i = R.ViewIds.text_view_service_code;
                                                FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(view, R.ViewIds.text_view_service_code);
                                                if (flightTextView != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // cast requires the layout root to be a
                                                    // LinearLayout, and otherwise throws
                                                    // ClassCastException.
                                                    TripFlightItemDebugNetConfigBinding tripFlightItemDebugNetConfigBinding2 = new TripFlightItemDebugNetConfigBinding((LinearLayout) view, editText, editText2, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioGroup, switchCompat, flightTextView);
                                                    AppMethodBeat.o(11939);
                                                    return tripFlightItemDebugNetConfigBinding2;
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
        // Built from the fixed prefix and the full resource name of whichever id i last held; it
        // is thrown after the trace section is closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11939);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightItemDebugNetConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Trace section for the no-parent overload, closed on both return paths.
        AppMethodBeat.i(11937);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31979, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            TripFlightItemDebugNetConfigBinding tripFlightItemDebugNetConfigBinding = (TripFlightItemDebugNetConfigBinding) proxy.result;
            AppMethodBeat.o(11937);
            return tripFlightItemDebugNetConfigBinding;
        }
        // Delegates to the three-argument overload with a null parent and no attach, so the root
        // gets no parent-derived layout params.
        TripFlightItemDebugNetConfigBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11937);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Instance call: passes this as the receiver with the static flag false, and is not
        // wrapped in a trace section.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31982, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Falls through to getRootLayout, so both accessors return the same LinearLayout.
        return getRootLayout();
    }

    @NonNull
    public static TripFlightItemDebugNetConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(11938);
        // attachToParent travels to the proxy boxed as a Byte of 1 or 0, while the declared
        // parameter type is Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31980, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            TripFlightItemDebugNetConfigBinding tripFlightItemDebugNetConfigBinding = (TripFlightItemDebugNetConfigBinding) proxy.result;
            AppMethodBeat.o(11938);
            return tripFlightItemDebugNetConfigBinding;
        }
        // Inflating against the parent with attachToRoot false gives the root the parent's layout
        // params without adding it; adding is left to the next step.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_item_debug_net_config, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after the optional attach, so a missing child throws while the view is
        // already in the parent.
        TripFlightItemDebugNetConfigBinding bind = bind(inflate);
        AppMethodBeat.o(11938);
        return bind;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Typed accessor for the root; unlike getRoot it makes no PatchProxy check.
        return this.rootView;
    }
}
