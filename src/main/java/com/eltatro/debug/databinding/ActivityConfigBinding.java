/*
 * Binds the activity_config layout to typed fields: three Switch widgets, a TextInputLayout and a
 * TextInputEditText, an EditText, an AppCompatTextView and the LinearLayout root. Both inflate
 * overloads end in bind, which looks up the seven children one at a time in a nested chain and
 * builds the instance only when all are present. The first absent child ends the chain with a
 * NullPointerException that names it. The root is stored twice, in private rootLayout and public
 * rootView, and bind sets both to the same object. Each method body runs only when
 * PatchProxy.proxy, given the shared changeQuickRedirect, reports isSupported as false.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityConfigBinding implements ViewBinding {
    @NonNull
    public final Switch babySwitch;
    @NonNull
    public final TextInputEditText etPopup;
    @NonNull
    public final TextInputLayout layoutPopup;
    /**
     * Returned by getRootLayout and so by getRoot; bind sets it to the same view as rootView.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText toastTraces;
    @NonNull
    public final AppCompatTextView toastTracesComplete;
    @NonNull
    public final Switch useMockSwitch;
    @NonNull
    public final Switch xlgEnableSwitch;

    /**
     * The argument order must match the call in bind, where the cast root is passed first and
     * again as the fifth argument.
     */
    private ActivityConfigBinding(@NonNull LinearLayout rootLayout,
            @NonNull Switch babySwitch, @NonNull TextInputEditText etPopup,
            @NonNull TextInputLayout layoutPopup, @NonNull LinearLayout rootView,
            @NonNull EditText toastTraces, @NonNull AppCompatTextView toastTracesComplete,
            @NonNull Switch useMockSwitch, @NonNull Switch xlgEnableSwitch) {
        this.rootLayout = rootLayout;
        this.babySwitch = babySwitch;
        this.etPopup = etPopup;
        this.layoutPopup = layoutPopup;
        this.rootView = rootView;
        this.toastTraces = toastTraces;
        this.toastTracesComplete = toastTracesComplete;
        this.useMockSwitch = useMockSwitch;
        this.xlgEnableSwitch = xlgEnableSwitch;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Public alias of the root, declared after the constructor but assigned in it like the other
     * final fields.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Public, static and not final; every PatchProxy.proxy call in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11298);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31223, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ActivityConfigBinding activityConfigBinding = (ActivityConfigBinding) patchProxyResult.result;
            AppMethodBeat.o(11298);
            return activityConfigBinding;
        }
        // Uses a null parent and no attachment, so the returned root has no parent and no parent
        // layout params.
        ActivityConfigBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11298);
        return inflate;
    }

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11299);
        // Arguments are packed into an Object array with the boolean boxed as Byte 1 or 0; the
        // parallel Class array gives the declared parameter types.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31224, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ActivityConfigBinding activityConfigBinding = (ActivityConfigBinding) patchProxyResult.result;
            AppMethodBeat.o(11299);
            return activityConfigBinding;
        }
        // With attachToRoot false, inflate returns the layout's root, not parent; parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.activity_config, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityConfigBinding bind = bind(root);
        AppMethodBeat.o(11299);
        return bind;
    }

    @NonNull
    public static ActivityConfigBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11300);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31225, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ActivityConfigBinding activityConfigBinding = (ActivityConfigBinding) patchProxyResult.result;
            AppMethodBeat.o(11300);
            return activityConfigBinding;
        }
        // Each lookup assigns i before calling findChildViewById, so on failure i is the ID that
        // came back null; for example, with every view present except useMockSwitch the chain
        // stops there, the message names useMockSwitch, and xlgEnableSwitch is never looked up.
        int i = R.ViewIds.babySwitch;
        Switch switchR = (Switch) ViewBindings.findChildViewById(rootView, i);
        if (switchR != null) {
            i = R.ViewIds.et_popup;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
            if (textInputEditText != null) {
                i = R.ViewIds.layout_popup;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                if (textInputLayout != null) {
                    // The cast runs only after three lookups have succeeded, so a root that is not
                    // a LinearLayout passes those lookups and then fails here with
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    i = R.ViewIds.toastTraces;
                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
                    if (editText != null) {
                        i = R.ViewIds.toastTracesComplete;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (appCompatTextView != null) {
                            i = R.ViewIds.useMockSwitch;
                            Switch switchR2 = (Switch) ViewBindings.findChildViewById(rootView, i);
                            if (switchR2 != null) {
                                i = R.ViewIds.xlgEnableSwitch;
                                Switch switchR3 = (Switch) ViewBindings.findChildViewById(rootView, i);
                                if (switchR3 != null) {
                                    // linearLayout fills both the rootLayout and rootView slots,
                                    // and the constructor stores them in that order.
                                    ActivityConfigBinding activityConfigBinding2 = new ActivityConfigBinding(linearLayout, switchR, textInputEditText, textInputLayout, linearLayout, editText, appCompatTextView, switchR2, switchR3);
                                    AppMethodBeat.o(11300);
                                    return activityConfigBinding2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing ID into its full resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11300);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance form of the proxy call: it passes this and false, unlike the static methods,
        // which pass null and true.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31226, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootLayout();
    }
}
