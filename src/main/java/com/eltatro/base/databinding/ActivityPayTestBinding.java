/*
 * Gives typed access to the views of the activity_pay_test layout, built either from a fresh
 * inflation or from an existing view tree. The one-argument inflate hands off to the
 * three-argument inflate, which inflates the layout and passes its root to bind. bind looks up
 * each of the nine children by ID and builds the binding only when every lookup succeeds. getRoot,
 * both inflate overloads and bind first offer the call to PatchProxy.proxy with
 * changeQuickRedirect, and return the proxy's result instead of running their own body when it is
 * marked supported.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityPayTestBinding implements ViewBinding {
    /**
     * Static and shared by every PatchProxy.proxy call in this class, where it is passed as the
     * redirect argument.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CheckBox isFromNative;

    @NonNull
    public final EditText jumpType;

    @NonNull
    public final Button pay;

    @NonNull
    public final Button pay1;

    @NonNull
    public final Button pay3dsEnvFat;

    @NonNull
    public final Button pay3dsEnvProd;

    @NonNull
    public final EditText payLink;

    @NonNull
    public final EditText payToken;

    @NonNull
    public final TextView tvTest;

    /**
     * Private, so inside this class only bind creates instances; it stores each view as given,
     * with no null checks of its own, because bind has already rejected missing views.
     */
    private ActivityPayTestBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox isFromNative,
                                   @NonNull EditText jumpType, @NonNull Button pay, @NonNull Button pay1,
                                   @NonNull Button pay3dsEnvFat, @NonNull Button pay3dsEnvProd,
                                   @NonNull EditText payLink, @NonNull EditText payToken,
                                   @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.isFromNative = isFromNative;
        this.jumpType = jumpType;
        this.pay = pay;
        this.pay1 = pay1;
        this.pay3dsEnvFat = pay3dsEnvFat;
        this.pay3dsEnvProd = pay3dsEnvProd;
        this.payLink = payLink;
        this.payToken = payToken;
        this.tvTest = tvTest;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports the call as supported, its result is returned as the root and
        // getRootLayout is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21773, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityPayTestBinding inflate(@NonNull LayoutInflater inflater) {
        // The number given to AppMethodBeat.i matches the one given to AppMethodBeat.o on each
        // return below, so every normal exit closes the bracket opened here.
        AppMethodBeat.i(2793);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21770,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityPayTestBinding cachedBinding = (ActivityPayTestBinding) result.result;
            AppMethodBeat.o(2793);
            return cachedBinding;
        }

        // A null parent with attachToParent false inflates the layout without parent layout params
        // and adds it to no view.
        ActivityPayTestBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2793);
        return binding;
    }

    @NonNull
    public static ActivityPayTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(2794);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 21771, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ActivityPayTestBinding cachedBinding = (ActivityPayTestBinding) result.result;
            AppMethodBeat.o(2794);
            return cachedBinding;
        }

        // Passing false keeps the return value as the layout's own root rather than the parent,
        // which is what bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_pay_test, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        ActivityPayTestBinding binding = bind(root);
        AppMethodBeat.o(2794);
        return binding;
    }

    @NonNull
    public static ActivityPayTestBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2795);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21772,
                new Class[]{View.class});
        if (result.isSupported) {
            ActivityPayTestBinding cachedBinding = (ActivityPayTestBinding) result.result;
            AppMethodBeat.o(2795);
            return cachedBinding;
        }

        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // Each step assigns id before searching, and the first null result breaks out without
        // trying the rest, so the reported ID is the first missing one in this order.
        missingId: {
            id = R.id.isFromNative;
            CheckBox isFromNative = ViewBindings.findChildViewById(rootView, id);
            if (isFromNative == null) {
                break missingId;
            }

            id = R.id.jumpType;
            EditText jumpType = ViewBindings.findChildViewById(rootView, id);
            if (jumpType == null) {
                break missingId;
            }

            id = R.id.pay;
            Button pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }

            // Example: if isFromNative, jumpType and pay are found but pay1 is not, the break
            // leaves id equal to R.id.pay1 and the exception names pay1's resource.
            id = R.id.pay1;
            Button pay1 = ViewBindings.findChildViewById(rootView, id);
            if (pay1 == null) {
                break missingId;
            }

            id = R.id.pay_3ds_env_fat;
            Button pay3dsEnvFat = ViewBindings.findChildViewById(rootView, id);
            if (pay3dsEnvFat == null) {
                break missingId;
            }

            id = R.id.pay_3ds_env_prod;
            Button pay3dsEnvProd = ViewBindings.findChildViewById(rootView, id);
            if (pay3dsEnvProd == null) {
                break missingId;
            }

            id = R.id.pay_link;
            EditText payLink = ViewBindings.findChildViewById(rootView, id);
            if (payLink == null) {
                break missingId;
            }

            id = R.id.payToken;
            EditText payToken = ViewBindings.findChildViewById(rootView, id);
            if (payToken == null) {
                break missingId;
            }

            id = R.id.tv_test;
            TextView tvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            // rootView is cast to LinearLayoutCompat, so a tree with any other root type throws
            // ClassCastException here, after all nine lookups have succeeded.
            ActivityPayTestBinding binding = new ActivityPayTestBinding((LinearLayoutCompat) rootView,
                    isFromNative, jumpType, pay, pay1, pay3dsEnvFat, pay3dsEnvProd, payLink, payToken, tvTest);
            AppMethodBeat.o(2795);
            return binding;
        }
        // getResourceName turns the saved integer ID into a readable resource name for the
        // message, and AppMethodBeat.o runs before the throw so the trace bracket is closed.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2795);
        throw e;
    }

}
