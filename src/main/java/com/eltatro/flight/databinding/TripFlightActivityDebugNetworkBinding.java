/*
 * Binds the network debug screen's layout to typed fields. inflate(inflater) calls
 * inflate(inflater, parent, attach), which inflates the layout resource and passes the root to
 * bind. bind looks up each required child by ID and builds the instance through the private
 * constructor. Each method first offers its arguments to PatchProxy.proxy and returns the proxied
 * result when isSupported is true. Each static method opens with AppMethodBeat.i and calls
 * AppMethodBeat.o with the same number on its patched, normal and throwing exits.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityDebugNetworkBinding implements ViewBinding {
    /**
     * Public and static, so one value is consulted by getRoot and by all three static factories,
     * each passing it to PatchProxy.proxy with its own method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etSubEnv;

    @NonNull
    public final RadioButton rbEnvCanary;

    @NonNull
    public final RadioButton rbEnvFat;

    @NonNull
    public final RadioButton rbEnvProd;

    @NonNull
    public final RadioButton rbEnvUat;

    @NonNull
    public final RadioGroup rgEnvGroup;

    @NonNull
    public final SwitchCompat scTcpSwitch;

    @NonNull
    public final TextView tvSubEnvTitle;

    /**
     * Only bind calls this, after every lookup has returned non-null, so each public field of an
     * instance built here is set once and is non-null.
     */
    private TripFlightActivityDebugNetworkBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etSubEnv, @NonNull RadioButton rbEnvCanary,
            @NonNull RadioButton rbEnvFat, @NonNull RadioButton rbEnvProd,
            @NonNull RadioButton rbEnvUat, @NonNull RadioGroup rgEnvGroup,
            @NonNull SwitchCompat scTcpSwitch, @NonNull TextView tvSubEnvTitle) {
        this.rootView = rootView;
        this.etSubEnv = etSubEnv;
        this.rbEnvCanary = rbEnvCanary;
        this.rbEnvFat = rbEnvFat;
        this.rbEnvProd = rbEnvProd;
        this.rbEnvUat = rbEnvUat;
        this.rgEnvGroup = rgEnvGroup;
        this.scTcpSwitch = scTcpSwitch;
        this.tvSubEnvTitle = tvSubEnvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Instance call, so it passes this and false for the static flag where the factories pass
        // null and true; unlike them it has no AppMethodBeat bracketing.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31922, new Class[0]);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static TripFlightActivityDebugNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11892);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31919,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightActivityDebugNetworkBinding patched = (TripFlightActivityDebugNetworkBinding) result.result;
            AppMethodBeat.o(11892);
            return patched;
        }
        // A null parent and no attachment: the returned root has no parent, and the caller must
        // add it to a hierarchy itself.
        TripFlightActivityDebugNetworkBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11892);
        return binding;
    }

    @NonNull
    public static TripFlightActivityDebugNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11893);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31920,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightActivityDebugNetworkBinding patched = (TripFlightActivityDebugNetworkBinding) result.result;
            AppMethodBeat.o(11893);
            return patched;
        }
        // Inflates with attach false even when attachToParent is true, so the returned view is the
        // layout root and not the parent, which is what bind needs; parent is still passed so the
        // root can take layout params from it.
        View root = inflater.inflate(R.layout.trip_flight_activity_debug_network, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        TripFlightActivityDebugNetworkBinding binding = bind(root);
        AppMethodBeat.o(11893);
        return binding;
    }

    @NonNull
    public static TripFlightActivityDebugNetworkBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11894);
        // A hotfix patch, when present, supplies the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31921,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightActivityDebugNetworkBinding patched = (TripFlightActivityDebugNetworkBinding) result.result;
            AppMethodBeat.o(11894);
            return patched;
        }
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so only one missing view
            // is reported; if et_sub_env and rb_env_canary are found but rb_env_fat is not, the
            // block exits with id equal to R.id.rb_env_fat.
            id = R.id.et_sub_env;
            AppCompatEditText etSubEnv = ViewBindings.findChildViewById(rootView, id);
            if (etSubEnv == null) {
                break missingId;
            }
            id = R.id.rb_env_canary;
            RadioButton rbEnvCanary = ViewBindings.findChildViewById(rootView, id);
            if (rbEnvCanary == null) {
                break missingId;
            }
            id = R.id.rb_env_fat;
            RadioButton rbEnvFat = ViewBindings.findChildViewById(rootView, id);
            if (rbEnvFat == null) {
                break missingId;
            }
            id = R.id.rb_env_prod;
            RadioButton rbEnvProd = ViewBindings.findChildViewById(rootView, id);
            if (rbEnvProd == null) {
                break missingId;
            }
            id = R.id.rb_env_uat;
            RadioButton rbEnvUat = ViewBindings.findChildViewById(rootView, id);
            if (rbEnvUat == null) {
                break missingId;
            }
            id = R.id.rg_env_group;
            RadioGroup rgEnvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgEnvGroup == null) {
                break missingId;
            }
            id = R.id.sc_tcp_switch;
            SwitchCompat scTcpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (scTcpSwitch == null) {
                break missingId;
            }
            id = R.id.tv_sub_env_title;
            TextView tvSubEnvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubEnvTitle == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the cast needs the bound root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            TripFlightActivityDebugNetworkBinding binding = new TripFlightActivityDebugNetworkBinding((ConstraintLayout) rootView, etSubEnv, rbEnvCanary, rbEnvFat, rbEnvProd, rbEnvUat, rgEnvGroup, scTcpSwitch, tvSubEnvTitle);
            AppMethodBeat.o(11894);
            return binding;
        }
        // getResourceName yields the full package:type/entry name of the missing ID, and o runs
        // before the throw so this path also closes the trace bracket.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11894);
        throw e;
    }
}
