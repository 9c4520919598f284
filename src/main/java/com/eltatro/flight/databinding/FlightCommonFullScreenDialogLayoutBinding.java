/*
 * Binds a full-screen dialog layout whose LinearLayout root contains a toolbar ConstraintLayout, a
 * content FrameLayout, cancel and confirm icon-font views and a title text. bind finds the five
 * children in a fixed order and throws a NullPointerException naming the first one that is absent.
 * The inflate overloads inflate flight_common_full_screen_dialog_layout and hand its root to bind.
 * The static methods and getRoot first ask the patch proxy and return its result when it reports
 * the call as supported. Each static method pairs its AppMethodBeat entry and exit calls on every
 * path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightCommonFullScreenDialogLayoutBinding implements ViewBinding {
    /**
     * Patch hook handed to each PatchProxy.proxy call below; no code in this class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout commonFullScreenDialogToolbarView;
    @NonNull
    public final FrameLayout flFullScreenDialogContent;
    @NonNull
    public final FlightIconFontView ifvCancel;
    @NonNull
    public final FlightIconFontView ifvConfirm;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlightTextView tvTitle;

    /**
     * Private, so apart from the proxy path only bind creates instances, and only after all five
     * children were found.
     */
    private FlightCommonFullScreenDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout commonFullScreenDialogToolbarView, @NonNull FrameLayout flFullScreenDialogContent, @NonNull FlightIconFontView ifvCancel, @NonNull FlightIconFontView ifvConfirm, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.commonFullScreenDialogToolbarView = commonFullScreenDialogToolbarView;
        this.flFullScreenDialogContent = flFullScreenDialogContent;
        this.ifvCancel = ifvCancel;
        this.ifvConfirm = ifvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static FlightCommonFullScreenDialogLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11770);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 31757, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightCommonFullScreenDialogLayoutBinding result = (FlightCommonFullScreenDialogLayoutBinding) proxyResult.result;
            AppMethodBeat.o(11770);
            return result;
        }
        // Set by whichever branch finds the first missing view; every failure path assigns it
        // before the throw.
        String missingId;
        // Lookup order is toolbar, content, ifv_cancel, ifv_confirm, tv_title. Example: toolbar
        // and content present but ifv_cancel absent means ifv_confirm and tv_title are never
        // searched and the message names ifv_cancel.
        int commonFullScreenDialogToolbarViewID = R.id.common_full_screen_dialog_toolbar_view;
        ConstraintLayout commonFullScreenDialogToolbarView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, commonFullScreenDialogToolbarViewID);
        if (commonFullScreenDialogToolbarView != null) {
            int flFullScreenDialogContentID = R.id.fl_full_screen_dialog_content;
            FrameLayout flFullScreenDialogContent = (FrameLayout) ViewBindings.findChildViewById(rootView, flFullScreenDialogContentID);
            if (flFullScreenDialogContent != null) {
                int ifvCancelID = R.id.ifv_cancel;
                FlightIconFontView ifvCancel = (FlightIconFontView) ViewBindings.findChildViewById(rootView, ifvCancelID);
                if (ifvCancel != null) {
                    int ifvConfirmID = R.id.ifv_confirm;
                    FlightIconFontView ifvConfirm = (FlightIconFontView) ViewBindings.findChildViewById(rootView, ifvConfirmID);
                    if (ifvConfirm != null) {
                        // tv_title is also the id the calendar header binding looks up; each
                        // lookup is limited to the root it is given, so the two bindings do not
                        // read each other's views.
                        int tvTitleID = R.id.tv_title;
                        FlightTextView tvTitle = (FlightTextView) ViewBindings.findChildViewById(rootView, tvTitleID);
                        if (tvTitle != null) {
                            // The root is cast to LinearLayout; a layout with any other root type
                            // throws ClassCastException here.
                            FlightCommonFullScreenDialogLayoutBinding result = new FlightCommonFullScreenDialogLayoutBinding((LinearLayout)rootView, commonFullScreenDialogToolbarView, flFullScreenDialogContent, ifvCancel, ifvConfirm, tvTitle);
                            AppMethodBeat.o(11770);
                            return result;
                        }
                        missingId = rootView.getResources().getResourceName(tvTitleID);
                    } else {
                        missingId = rootView.getResources().getResourceName(ifvConfirmID);
                    }
                } else {
                    missingId = rootView.getResources().getResourceName(ifvCancelID);
                }
            } else {
                missingId = rootView.getResources().getResourceName(flFullScreenDialogContentID);
            }
        } else {
            missingId = rootView.getResources().getResourceName(commonFullScreenDialogToolbarViewID);
        }
        // The message ends with the package:type/entry name returned by getResourceName for the
        // missing id.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: " + missingId);
        AppMethodBeat.o(11770);
        throw nullPointerException;
    }

    @NonNull
    public static FlightCommonFullScreenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11768);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 31755, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightCommonFullScreenDialogLayoutBinding result = (FlightCommonFullScreenDialogLayoutBinding) proxyResult.result;
            AppMethodBeat.o(11768);
            return result;
        }
        // Equivalent to the three-argument overload with a null parent and no attach; the caller
        // places the returned root.
        FlightCommonFullScreenDialogLayoutBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(11768);
        return result;
    }

    @NonNull
    public static FlightCommonFullScreenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        FlightCommonFullScreenDialogLayoutBinding result;
        AppMethodBeat.i(11769);
        // The boolean travels to the proxy as a Byte of 1 or 0, matched by Boolean.TYPE in the
        // parameter type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 31756, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            result = (FlightCommonFullScreenDialogLayoutBinding) proxyResult.result;
        } else {
            // The parent, when given, supplies layout params to the inflated root, while adding it
            // stays under the caller's control through attachToParent.
            View root = inflater.inflate(R.layout.flight_common_full_screen_dialog_layout, parent, false);
            if (attachToParent) {
                // attachToParent true with a null parent throws NullPointerException here, before
                // any view lookup.
                parent.addView(root);
            }
            result = bind(root);
        }
        AppMethodBeat.o(11769);
        return result;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root as a View unless the proxy reports support for this call;
        // no AppMethodBeat markers are recorded here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 31758, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
