/*
 * Binds a popup layout made of a LinearLayout root and an EditText. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates detached, optionally
 * adds the view to the parent, and calls bind, which requires the EditText and casts the root to
 * LinearLayout. getRoot returns the same root through getRootLayout after a patch check. Each
 * entry point first offers the call to the Robust PatchProxy and returns the patched result when
 * isSupported is set.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewSpecialUidPopwindowBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText tvFlightSpecialUidDialogEdittext;

    private TripFlightViewSpecialUidPopwindowBinding(@NonNull LinearLayout rootView, @NonNull EditText tvFlightSpecialUidDialogEdittext) {
        this.rootView = rootView;
        this.tvFlightSpecialUidDialogEdittext = tvFlightSpecialUidDialogEdittext;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static TripFlightViewSpecialUidPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        Object object;
        AppMethodBeat.i(11989);
        Object[] objectArray = new Object[]{inflater};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32045, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            object = patchProxyResult.result;
            TripFlightViewSpecialUidPopwindowBinding binding = (TripFlightViewSpecialUidPopwindowBinding)object;
            AppMethodBeat.o(11989);
            return binding;
        }
        // A null parent with no attaching yields a detached view without parent-generated layout
        // params; placing it is left to the caller.
        TripFlightViewSpecialUidPopwindowBinding binding = TripFlightViewSpecialUidPopwindowBinding.inflate(inflater, null, false);
        AppMethodBeat.o(11989);
        return binding;
    }

    @NonNull
    @Override
    public View getRoot() {
        Object[] objectArray = new Object[]{};
        // As an instance method, getRoot passes this as the receiver and false as the static flag,
        // and it records no AppMethodBeat markers.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, this, changeQuickRedirect, false, 32048, new Class[0]);
        if (patchProxyResult.isSupported) {
            View view = (View)patchProxyResult.result;
            return view;
        }
        return this.getRootLayout();
    }

    @NonNull
    public static TripFlightViewSpecialUidPopwindowBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11991);
        Object[] objectArray = new Object[]{rootView};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32047, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            TripFlightViewSpecialUidPopwindowBinding tripFlightViewSpecialUidPopwindowBinding = (TripFlightViewSpecialUidPopwindowBinding)patchProxyResult.result;
            AppMethodBeat.o(11991);
            return tripFlightViewSpecialUidPopwindowBinding;
        }
        // With only one required child, the missing-view check is a single early throw instead of
        // the nested checks used by bindings with several views.
        int id = R.ViewIds.tv_flight_special_uid_dialog_edittext;
        EditText editText = (EditText)ViewBindings.findChildViewById(rootView, id);
        if (editText == null) {
            // The message names the package-qualified resource of
            // tv_flight_special_uid_dialog_edittext, the only id this bind can report.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            AppMethodBeat.o(11991);
            throw exception;
        }
        // The cast comes after the EditText check, so a root of the wrong type is reported only
        // when the EditText exists.
        LinearLayout linearLayout = (LinearLayout)rootView;
        TripFlightViewSpecialUidPopwindowBinding tripFlightViewSpecialUidPopwindowBinding = new TripFlightViewSpecialUidPopwindowBinding(linearLayout, editText);
        AppMethodBeat.o(11991);
        return tripFlightViewSpecialUidPopwindowBinding;
    }

    @NonNull
    public static TripFlightViewSpecialUidPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11990);
        // attachToParent is boxed as a Byte of 1 or 0 for the argument array, while the Class
        // array lists Boolean.TYPE.
        Object[] objectArray = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32046, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            TripFlightViewSpecialUidPopwindowBinding binding = (TripFlightViewSpecialUidPopwindowBinding)patchProxyResult.result;
            AppMethodBeat.o(11990);
            return binding;
        }
        int layoutId = R.layout.trip_flight_view_special_uid_popwindow;
        // Inflating with attach set to false makes the call return the popup's own root; a
        // non-null parent only contributes layout params here.
        View view = inflater.inflate(layoutId, parent, false);
        // Attaching requires a non-null parent, because addView is called on parent directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the inflated view rather than the parent, so the binding's root is the
        // popup LinearLayout in both the attached and detached cases.
        TripFlightViewSpecialUidPopwindowBinding binding = TripFlightViewSpecialUidPopwindowBinding.bind(view);
        AppMethodBeat.o(11990);
        return binding;
    }
}
