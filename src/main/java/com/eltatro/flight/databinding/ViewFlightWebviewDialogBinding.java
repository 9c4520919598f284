/*
 * Binds the view_flight_webview_dialog layout, whose root is a RelativeLayout holding one required
 * FlightCommonPopWebView. Callers inflate it through either inflate method or pass an existing
 * root to bind, which looks up the web view and throws a NullPointerException naming the ID when
 * it is absent. Each public method first offers the call to PatchProxy through the shared
 * changeQuickRedirect field and returns the proxy result when it is supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightCommonPopWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Built only by bind, so every instance holds a non-null web view and a root already cast to
 * RelativeLayout.
 */
public final class ViewFlightWebviewDialogBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FlightCommonPopWebView wvContent;

    private ViewFlightWebviewDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull FlightCommonPopWebView wvContent) {
        this.rootView = rootView;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // getRoot passes this with false, marking an instance call, and skips the trace marks that
        // the static methods use.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32070, new Class[0]);
        if (proxyResult.isSupported) {
            return (RelativeLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static ViewFlightWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(12006);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32067, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ViewFlightWebviewDialogBinding viewFlightWebviewDialogBinding = (ViewFlightWebviewDialogBinding) proxyResult.result;
            AppMethodBeat.o(12006);
            return viewFlightWebviewDialogBinding;
        }
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // parent-derived layout params.
        ViewFlightWebviewDialogBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(12006);
        return inflate;
    }

    @NonNull
    public static ViewFlightWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(12007);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 32068,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ViewFlightWebviewDialogBinding viewFlightWebviewDialogBinding = (ViewFlightWebviewDialogBinding) proxyResult.result;
            AppMethodBeat.o(12007);
            return viewFlightWebviewDialogBinding;
        }
        // With attachToRoot false, the parent supplies layout params without the root being added;
        // the add below runs only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_flight_webview_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewFlightWebviewDialogBinding bind = bind(root);
        AppMethodBeat.o(12007);
        return bind;
    }

    @NonNull
    public static ViewFlightWebviewDialogBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(12008);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32069, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ViewFlightWebviewDialogBinding viewFlightWebviewDialogBinding = (ViewFlightWebviewDialogBinding) proxyResult.result;
            AppMethodBeat.o(12008);
            return viewFlightWebviewDialogBinding;
        }
        // A null result stops binding and leads to the descriptive exception below; a view of
        // another type under this ID fails earlier with ClassCastException on the cast.
        FlightCommonPopWebView flightCommonPopWebView = (FlightCommonPopWebView) ViewBindings.findChildViewById(rootView, R.ViewIds.wv_content);
        if (flightCommonPopWebView != null) {
            // Casting rootView to RelativeLayout throws ClassCastException when the layout root is
            // of another type.
            ViewFlightWebviewDialogBinding viewFlightWebviewDialogBinding2 = new ViewFlightWebviewDialogBinding((RelativeLayout) rootView, flightCommonPopWebView);
            AppMethodBeat.o(12008);
            return viewFlightWebviewDialogBinding2;
        }
        // Closes the trace entered at the top of bind before throwing, keeping AppMethodBeat.i and
        // AppMethodBeat.o balanced on the failure path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.ViewIds.wv_content)));
        AppMethodBeat.o(12008);
        throw nullPointerException;
    }
}
