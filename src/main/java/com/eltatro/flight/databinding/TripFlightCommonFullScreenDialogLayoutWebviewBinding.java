/*
 * Binds the web-view variant of the full-screen dialog layout. It inflates that layout, finds a
 * toolbar container, a content frame, two icon views and a title inside it, and keeps them in
 * final fields. It has the same shape as the plain dialog binding, except that the content frame
 * is read from fl_full_screen_dialog_content_layout and exposed under a matching field name.
 * Control runs from either inflate through bind into the private constructor. Each public method
 * may instead be answered by PatchProxy when changeQuickRedirect yields a supported result, and
 * AppMethodBeat entry and exit calls surround every body.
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

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightCommonFullScreenDialogLayoutWebviewBinding implements ViewBinding {
    /**
     * This is the layout's root as passed to bind. Its declared type requires the layout to have a
     * LinearLayout at the top.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout commonFullScreenDialogToolbarView;
    /**
     * Found under fl_full_screen_dialog_content_layout, not under the id the plain dialog binding
     * uses. The field name differs too, so code written against one binding's content frame will
     * not compile against the other.
     */
    @NonNull
    public final FrameLayout flFullScreenDialogContentLayout;
    @NonNull
    public final FlightIconFontView ifvCancel;
    @NonNull
    public final FlightIconFontView ifvConfirm;
    @NonNull
    public final FlightTextView tvTitle;

    /**
     * Only bind calls this, and only once all five child lookups have succeeded, so every field is
     * non-null from construction on.
     */
    private TripFlightCommonFullScreenDialogLayoutWebviewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout commonFullScreenDialogToolbarView, @NonNull FrameLayout flFullScreenDialogContentLayout, @NonNull FlightIconFontView ifvCancel, @NonNull FlightIconFontView ifvConfirm, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.commonFullScreenDialogToolbarView = commonFullScreenDialogToolbarView;
        this.flFullScreenDialogContentLayout = flFullScreenDialogContentLayout;
        this.ifvCancel = ifvCancel;
        this.ifvConfirm = ifvConfirm;
        this.tvTitle = tvTitle;
    }

    /**
     * Read by PatchProxy on each call. Every method passes it in, and falls back to its own body
     * whenever the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76927);
        // There are no arguments, so both arrays are empty. this and false mark an instance call,
        // and View.class is the expected return type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15370, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76927);
            return view;
        }
        // The normal path delegates to getRoot_2, so both accessors return the same stored root.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(76927);
        return root;
    }

    // Root view with its concrete layout type
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static TripFlightCommonFullScreenDialogLayoutWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76924);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15367, new Class[]{LayoutInflater.class}, TripFlightCommonFullScreenDialogLayoutWebviewBinding.class);
        if (proxy.isSupported) {
            TripFlightCommonFullScreenDialogLayoutWebviewBinding binding = (TripFlightCommonFullScreenDialogLayoutWebviewBinding) proxy.result;
            AppMethodBeat.o(76924);
            return binding;
        }
        TripFlightCommonFullScreenDialogLayoutWebviewBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76924);
        return binding;
    }

    @NonNull
    public static TripFlightCommonFullScreenDialogLayoutWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z2) {
        AppMethodBeat.i(76925);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z2 ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15368, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightCommonFullScreenDialogLayoutWebviewBinding.class);
        if (proxy.isSupported) {
            TripFlightCommonFullScreenDialogLayoutWebviewBinding binding = (TripFlightCommonFullScreenDialogLayoutWebviewBinding) proxy.result;
            AppMethodBeat.o(76925);
            return binding;
        }
        // attachToRoot is false here regardless of z2, so inflate returns the new root itself. The
        // parent, if any, only contributes LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_common_full_screen_dialog_layout_webview, viewGroup, false);
        if (z2) {
            // The root is added after inflation rather than through attachToRoot, so bind below
            // receives the inflated root and not the parent.
            viewGroup.addView(inflate);
        }
        TripFlightCommonFullScreenDialogLayoutWebviewBinding binding = bind(inflate);
        AppMethodBeat.o(76925);
        return binding;
    }

    @NonNull
    public static TripFlightCommonFullScreenDialogLayoutWebviewBinding bind(@NonNull View view) {
        AppMethodBeat.i(76926);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15369, new Class[]{View.class}, TripFlightCommonFullScreenDialogLayoutWebviewBinding.class);
        if (proxy.isSupported) {
            TripFlightCommonFullScreenDialogLayoutWebviewBinding binding = (TripFlightCommonFullScreenDialogLayoutWebviewBinding) proxy.result;
            AppMethodBeat.o(76926);
            return binding;
        }
        // Tracks the id being looked up. Each step overwrites it before calling findViewById, so
        // it always names the current lookup.
        int i = R.id.common_full_screen_dialog_toolbar_view;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.common_full_screen_dialog_toolbar_view);
        if (constraintLayout != null) {
            i = R.id.fl_full_screen_dialog_content_layout;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_full_screen_dialog_content_layout);
            if (frameLayout != null) {
                i = R.id.ifv_cancel;
                FlightIconFontView flightIconFontView = (FlightIconFontView) view.findViewById(R.id.ifv_cancel);
                if (flightIconFontView != null) {
                    i = R.id.ifv_confirm;
                    FlightIconFontView flightIconFontView2 = (FlightIconFontView) view.findViewById(R.id.ifv_confirm);
                    if (flightIconFontView2 != null) {
                        i = R.id.tv_title;
                        FlightTextView flightTextView = (FlightTextView) view.findViewById(R.id.tv_title);
                        if (flightTextView != null) {
                            // The root is cast only here, after all the children are found. A root
                            // that is not a LinearLayout fails with ClassCastException instead of
                            // the message below.
                            TripFlightCommonFullScreenDialogLayoutWebviewBinding binding = new TripFlightCommonFullScreenDialogLayoutWebviewBinding((LinearLayout) view, constraintLayout, frameLayout, flightIconFontView, flightIconFontView2, flightTextView);
                            AppMethodBeat.o(76926);
                            return binding;
                        }
                    }
                }
            }
        }
        // Worked case: if every view is present except the title, i is left at R.id.tv_title, and
        // the message ends with that id's resource name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // The exit marker comes before the throw, so the tracing pair stays balanced on the
        // failure path too.
        AppMethodBeat.o(76926);
        throw exception;
    }
}
