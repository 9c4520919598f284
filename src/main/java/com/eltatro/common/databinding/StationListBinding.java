/*
 * Holds typed references to the station_list layout, whose root is a LinearLayout with seven
 * required children, among them a TPI18nTextView, a TPLottieImageView and an AppCompatTextView.
 * inflate loads the layout detached, optionally adds it to a parent, and passes the root to bind.
 * bind looks up the children in a fixed chain and either returns the binding or throws a
 * NullPointerException naming the first missing ID. Each public method first offers its call to
 * PatchProxy.proxy with changeQuickRedirect and returns the patch's result when supported. Static
 * methods pair AppMethodBeat.i and AppMethodBeat.o, one number per method, on every exit path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * The root and all seven child fields are final and set once by the private constructor, which
 * only bind calls here.
 */
public final class StationListBinding implements ViewBinding {
    /**
     * Shared static patch hook; each method runs its own body whenever the proxy result is not
     * supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TPI18nTextView eventText;

    @NonNull
    public final ImageView ivType;

    /**
     * Typed as plain View, so a child of any view class under this ID satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TPLottieImageView lottieView;

    @NonNull
    public final LinearLayout stationEventLayout;

    @NonNull
    public final AppCompatTextView stationNameText;

    private StationListBinding(@NonNull LinearLayout rootView, @NonNull TextView countryText,
                               @NonNull TPI18nTextView eventText, @NonNull ImageView ivType, @NonNull View line,
                               @NonNull TPLottieImageView lottieView, @NonNull LinearLayout stationEventLayout,
                               @NonNull AppCompatTextView stationNameText) {
        this.rootView = rootView;
        this.countryText = countryText;
        this.eventText = eventText;
        this.ivType = ivType;
        this.line = line;
        this.lottieView = lottieView;
        this.stationEventLayout = stationEventLayout;
        this.stationNameText = stationNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call, passing this and false for the static flag; the normal path returns the
        // root LinearLayout through getRootLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30292, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static StationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Opens the trace; o(10448) closes it on whichever return is taken.
        AppMethodBeat.i(10448);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30289,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            StationListBinding patched = (StationListBinding) result.result;
            AppMethodBeat.o(10448);
            return patched;
        }
        // Delegates with a null parent and no attach, so the inflated root's layout params are not
        // resolved against any parent.
        StationListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10448);
        return binding;
    }

    @NonNull
    public static StationListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10449);
        // attachToParent is boxed as a Byte of 1 or 0 for the argument array, while the parameter
        // class array declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30290,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            StationListBinding patched = (StationListBinding) result.result;
            AppMethodBeat.o(10449);
            return patched;
        }
        // Always inflated with attachToRoot false, so the returned view is the layout root that
        // bind expects, not the parent.
        View root = inflater.inflate(R.layout.station_list, parent, false);
        // Precondition: attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        StationListBinding binding = bind(root);
        AppMethodBeat.o(10449);
        return binding;
    }

    @NonNull
    public static StationListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10450);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30291,
                new Class[]{View.class});
        if (result.isSupported) {
            StationListBinding patched = (StationListBinding) result.result;
            AppMethodBeat.o(10450);
            return patched;
        }
                // id is set before each of the seven lookups, in the order countryText, eventText,
                // iv_type, line, lottieView, stationEventLayout, stationNameText, so the exception
                // names the earliest missing one.
                int id = R.ViewIds.countryText;
            TextView countryText = ViewBindings.findChildViewById(rootView, R.ViewIds.countryText);
            if (countryText != null) {
                id = R.ViewIds.eventText;
                // Assigning the generic lookup result to TPI18nTextView checks its type, so a view
                // of another class under this ID throws ClassCastException instead of the
                // missing-view error; the same holds for each typed lookup in the chain.
                TPI18nTextView eventText = ViewBindings.findChildViewById(rootView, R.ViewIds.eventText);
                if (eventText != null) {
                    id = R.ViewIds.iv_type;
                    ImageView ivType = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_type);
                    if (ivType != null) {
                        id = R.ViewIds.line;
                        View line = ViewBindings.findChildViewById(rootView, R.ViewIds.line);
                        if (line != null) {
                            id = R.ViewIds.lottieView;
                            TPLottieImageView lottieView = ViewBindings.findChildViewById(rootView, R.ViewIds.lottieView);
                            if (lottieView != null) {
                                id = R.ViewIds.stationEventLayout;
                                LinearLayout stationEventLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.stationEventLayout);
                                if (stationEventLayout != null) {
                                    id = R.ViewIds.stationNameText;
                                    AppCompatTextView stationNameText = ViewBindings.findChildViewById(rootView, R.ViewIds.stationNameText);
                                    if (stationNameText != null) {
                                        // Only reached after all seven lookups succeed; the root
                                        // must itself be a LinearLayout, or this cast throws
                                        // ClassCastException.
                                        StationListBinding binding = new StationListBinding((LinearLayout) rootView,
                                                countryText, eventText, ivType, line, lottieView, stationEventLayout,
                                                stationNameText);
                                        AppMethodBeat.o(10450);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // For example, if line and stationNameText are both absent, the chain stops at line
            // with id equal to R.ViewIds.line, so only line is reported even though
            // stationNameText is missing too.
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            // The trace is closed before throwing, keeping the i and o calls paired on the failure
            // path.
            AppMethodBeat.o(10450);
            throw e;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Typed accessor behind getRoot; it bypasses the patch proxy and the trace markers.
        return rootView;
    }
}
