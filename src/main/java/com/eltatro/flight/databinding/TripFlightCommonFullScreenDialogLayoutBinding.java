/*
 * Binds the full-screen dialog layout so callers can reach its views without doing their own
 * lookups. Control runs from either inflate overload into bind, which looks up the required
 * children by id and hands them to the private constructor; getRoot later returns the stored root.
 * Every public method first asks PatchProxy, through the shared changeQuickRedirect, for a
 * replacement result, and returns it when the result is supported. Each method body is bracketed
 * by AppMethodBeat entry and exit calls that carry the same number.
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

public final class TripFlightCommonFullScreenDialogLayoutBinding implements ViewBinding {
    /**
     * Holds the concrete LinearLayout that bind cast the passed view to. Both getRoot and
     * getRoot_2 return this same object.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * These public final fields are never null, because the constructor runs only after every
     * findViewById in bind has returned a view.
     */
    @NonNull
    public final ConstraintLayout commonFullScreenDialogToolbarView;
    @NonNull
    public final FrameLayout flFullScreenDialogContent;
    @NonNull
    public final FlightIconFontView ifvCancel;
    @NonNull
    public final FlightIconFontView ifvConfirm;
    @NonNull
    public final FlightTextView tvTitle;

    /**
     * Private, so an instance can only come from bind, either directly or through inflate, after
     * each argument has been checked.
     */
    private TripFlightCommonFullScreenDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout commonFullScreenDialogToolbarView, @NonNull FrameLayout flFullScreenDialogContent, @NonNull FlightIconFontView ifvCancel, @NonNull FlightIconFontView ifvConfirm, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.commonFullScreenDialogToolbarView = commonFullScreenDialogToolbarView;
        this.flFullScreenDialogContent = flFullScreenDialogContent;
        this.ifvCancel = ifvCancel;
        this.ifvConfirm = ifvConfirm;
        this.tvTitle = tvTitle;
    }

    /**
     * Static, and shared by every method of the class. Each method passes it to PatchProxy.proxy,
     * and when the result reports isSupported, the method returns that result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The entry and exit markers use the same number. An exit call sits on every return path,
        // including the proxied one.
        AppMethodBeat.i(76923);
        // As an instance call, it passes this and false, while the static methods pass null and
        // true. There are no arguments, so both the object array and the class array are empty.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15366, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76923);
            return view;
        }
        // On the normal path, getRoot_2 supplies the LinearLayout, which is widened to View to
        // satisfy the interface.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(76923);
        return root;
    }

    // Root view with its concrete layout type
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static TripFlightCommonFullScreenDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76920);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15363, new Class[]{LayoutInflater.class}, TripFlightCommonFullScreenDialogLayoutBinding.class);
        if (proxy.isSupported) {
            TripFlightCommonFullScreenDialogLayoutBinding binding = (TripFlightCommonFullScreenDialogLayoutBinding) proxy.result;
            AppMethodBeat.o(76920);
            return binding;
        }
        TripFlightCommonFullScreenDialogLayoutBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76920);
        return binding;
    }

    @NonNull
    public static TripFlightCommonFullScreenDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z2) {
        AppMethodBeat.i(76921);
        // The boolean goes to the proxy boxed as a Byte holding 1 or 0, while its declared class
        // is Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z2 ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15364, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightCommonFullScreenDialogLayoutBinding.class);
        if (proxy.isSupported) {
            TripFlightCommonFullScreenDialogLayoutBinding binding = (TripFlightCommonFullScreenDialogLayoutBinding) proxy.result;
            AppMethodBeat.o(76921);
            return binding;
        }
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // and not the parent. Attaching is done by hand next, so bind always receives the
        // LinearLayout root.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_common_full_screen_dialog_layout, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        TripFlightCommonFullScreenDialogLayoutBinding binding = bind(inflate);
        AppMethodBeat.o(76921);
        return binding;
    }

    @NonNull
    public static TripFlightCommonFullScreenDialogLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(76922);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15365, new Class[]{View.class}, TripFlightCommonFullScreenDialogLayoutBinding.class);
        if (proxy.isSupported) {
            TripFlightCommonFullScreenDialogLayoutBinding binding = (TripFlightCommonFullScreenDialogLayoutBinding) proxy.result;
            AppMethodBeat.o(76922);
            return binding;
        }
        // i is set to each id just before its lookup, so when the chain falls through, it still
        // names the view that was not found.
        int i = R.id.common_full_screen_dialog_toolbar_view;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.common_full_screen_dialog_toolbar_view);
        if (constraintLayout != null) {
            i = R.id.fl_full_screen_dialog_content;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_full_screen_dialog_content);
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
                            // The root is cast to LinearLayout here. If the view passed to bind is
                            // of another type, this line throws ClassCastException even when all
                            // children exist.
                            TripFlightCommonFullScreenDialogLayoutBinding binding = new TripFlightCommonFullScreenDialogLayoutBinding((LinearLayout) view, constraintLayout, frameLayout, flightIconFontView, flightIconFontView2, flightTextView);
                            AppMethodBeat.o(76922);
                            return binding;
                        }
                    }
                }
            }
        }
        // Example: if the toolbar is found but the content frame is not, i holds the content
        // frame's id. The message then ends with its full resource name, in package:type/entry
        // form.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // The exit marker is recorded before the throw, so it stays paired with the entry call.
        AppMethodBeat.o(76922);
        throw exception;
    }
}
