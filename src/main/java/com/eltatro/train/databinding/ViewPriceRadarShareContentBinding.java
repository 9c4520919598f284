/*
 * Binds the view_price_radar_share_content layout, whose root is a LinearLayout, to typed
 * references for sixteen children: eleven text views, three image views and two layouts. The
 * inflate overloads inflate the layout, attach it if asked, and hand it to bind. bind resolves
 * every child by id in a fixed order and either builds the binding or throws, naming the first id
 * it did not find. getRoot, both inflate overloads and bind each let the Robust PatchProxy return
 * a patched result first, and wrap their work in AppMethodBeat entry and exit marks.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewPriceRadarShareContentBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; the proxy uses it to decide
     * whether a patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The searched view itself, cast to LinearLayout in bind. Both getRoot and getRootLayout
     * return it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView arrveStation;

    @NonNull
    public final AppCompatTextView arrveTime;

    @NonNull
    public final AppCompatTextView averagePrice;

    @NonNull
    public final LinearLayout averagePriceLayout;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView departureStation;

    @NonNull
    public final AppCompatTextView departureTime;

    @NonNull
    public final AppCompatTextView duration;

    @NonNull
    public final AppCompatTextView goodGesture;

    @NonNull
    public final AppCompatImageView iconOut;

    @NonNull
    public final AppCompatImageView logoBargainRadar;

    @NonNull
    public final AppCompatImageView logoTrainPal;

    @NonNull
    public final RelativeLayout lowerPriceLayout;

    @NonNull
    public final AppCompatTextView priceNow;

    @NonNull
    public final TPI18nTextView priceNowTag;

    @NonNull
    public final AppCompatTextView saveTag;

    /**
     * Private. bind is its only caller and passes the sixteen children in field order, each one
     * already checked for null.
     */
    private ViewPriceRadarShareContentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView arrveStation, @NonNull AppCompatTextView arrveTime,
            @NonNull AppCompatTextView averagePrice, @NonNull LinearLayout averagePriceLayout,
            @NonNull AppCompatTextView date, @NonNull AppCompatTextView departureStation,
            @NonNull AppCompatTextView departureTime, @NonNull AppCompatTextView duration,
            @NonNull AppCompatTextView goodGesture, @NonNull AppCompatImageView iconOut,
            @NonNull AppCompatImageView logoBargainRadar, @NonNull AppCompatImageView logoTrainPal,
            @NonNull RelativeLayout lowerPriceLayout, @NonNull AppCompatTextView priceNow,
            @NonNull TPI18nTextView priceNowTag, @NonNull AppCompatTextView saveTag) {
        this.rootView = rootView;
        this.arrveStation = arrveStation;
        this.arrveTime = arrveTime;
        this.averagePrice = averagePrice;
        this.averagePriceLayout = averagePriceLayout;
        this.date = date;
        this.departureStation = departureStation;
        this.departureTime = departureTime;
        this.duration = duration;
        this.goodGesture = goodGesture;
        this.iconOut = iconOut;
        this.logoBargainRadar = logoBargainRadar;
        this.logoTrainPal = logoTrainPal;
        this.lowerPriceLayout = lowerPriceLayout;
        this.priceNow = priceNow;
        this.priceNowTag = priceNowTag;
        this.saveTag = saveTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Entry mark; both return paths close it with AppMethodBeat.o using the same number.
        AppMethodBeat.i(80497);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18817,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80497);
            return patched;
        }
        // Returns the same object as getRootLayout, widened to View as the ViewBinding interface
        // requires.
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80497);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ViewPriceRadarShareContentBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80494);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                18814, new Class[]{LayoutInflater.class}, ViewPriceRadarShareContentBinding.class);
        if (proxyResult.isSupported) {
            ViewPriceRadarShareContentBinding patched = (ViewPriceRadarShareContentBinding) proxyResult.result;
            AppMethodBeat.o(80494);
            return patched;
        }
        // Delegates with a null parent and no attaching, giving a detached view.
        ViewPriceRadarShareContentBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80494);
        return binding;
    }

    @NonNull
    public static ViewPriceRadarShareContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80495);
        // The boolean argument is boxed as a Byte (1 or 0) so it fits the proxy's Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18815,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ViewPriceRadarShareContentBinding.class);
        if (proxyResult.isSupported) {
            ViewPriceRadarShareContentBinding patched = (ViewPriceRadarShareContentBinding) proxyResult.result;
            AppMethodBeat.o(80495);
            return patched;
        }
        // Inflating with attachToRoot false lets a non-null parent supply layout params without
        // adding the view. addView then attaches it only on request. Requesting attachment with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_price_radar_share_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewPriceRadarShareContentBinding binding = bind(root);
        AppMethodBeat.o(80495);
        return binding;
    }

    /**
     * Works on any already-inflated view, which must be the layout's LinearLayout root for the
     * constructor cast to succeed.
     */
    @NonNull
    public static ViewPriceRadarShareContentBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80496);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                18816, new Class[]{View.class}, ViewPriceRadarShareContentBinding.class);
        if (proxyResult.isSupported) {
            ViewPriceRadarShareContentBinding patched = (ViewPriceRadarShareContentBinding) proxyResult.result;
            AppMethodBeat.o(80496);
            return patched;
        }
        // id is updated before each lookup, so after a break it holds the id of the child that was
        // not found.
        int id;
        missingId: {
            // First of sixteen lookups. The order of the statements here, not the order in the
            // layout, decides which id is reported when more than one child is missing.
            id = R.id.arrve_station;
            AppCompatTextView arrveStation = rootView.findViewById(id);
            if (arrveStation == null) {
                break missingId;
            }

            id = R.id.arrve_time;
            AppCompatTextView arrveTime = rootView.findViewById(id);
            if (arrveTime == null) {
                break missingId;
            }

            id = R.id.average_price;
            AppCompatTextView averagePrice = rootView.findViewById(id);
            if (averagePrice == null) {
                break missingId;
            }

            // findViewById is generic, so the cast to LinearLayout happens at this assignment. If
            // the id resolves to a view of another type, it throws a ClassCastException instead of
            // reaching the null check.
            id = R.id.average_price_layout;
            LinearLayout averagePriceLayout = rootView.findViewById(id);
            if (averagePriceLayout == null) {
                break missingId;
            }

            id = R.id.date;
            AppCompatTextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.departure_station;
            AppCompatTextView departureStation = rootView.findViewById(id);
            if (departureStation == null) {
                break missingId;
            }

            id = R.id.departure_time;
            AppCompatTextView departureTime = rootView.findViewById(id);
            if (departureTime == null) {
                break missingId;
            }

            id = R.id.duration;
            AppCompatTextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.good_gesture;
            AppCompatTextView goodGesture = rootView.findViewById(id);
            if (goodGesture == null) {
                break missingId;
            }

            id = R.id.icon_out;
            AppCompatImageView iconOut = rootView.findViewById(id);
            if (iconOut == null) {
                break missingId;
            }

            id = R.id.logo_bargain_radar;
            AppCompatImageView logoBargainRadar = rootView.findViewById(id);
            if (logoBargainRadar == null) {
                break missingId;
            }

            id = R.id.logo_train_pal;
            AppCompatImageView logoTrainPal = rootView.findViewById(id);
            if (logoTrainPal == null) {
                break missingId;
            }

            // As with average_price_layout, the declared RelativeLayout type is enforced by the
            // assignment cast.
            id = R.id.lower_price_layout;
            RelativeLayout lowerPriceLayout = rootView.findViewById(id);
            if (lowerPriceLayout == null) {
                break missingId;
            }

            id = R.id.price_now;
            AppCompatTextView priceNow = rootView.findViewById(id);
            if (priceNow == null) {
                break missingId;
            }

            // price_now_tag is the only TPI18nTextView here; every other text child is an
            // AppCompatTextView.
            id = R.id.price_now_tag;
            TPI18nTextView priceNowTag = rootView.findViewById(id);
            if (priceNowTag == null) {
                break missingId;
            }

            id = R.id.save_tag;
            AppCompatTextView saveTag = rootView.findViewById(id);
            if (saveTag == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views. The root cast throws a
            // ClassCastException if the layout root is not a LinearLayout.
            ViewPriceRadarShareContentBinding binding = new ViewPriceRadarShareContentBinding(
                    (LinearLayout) rootView, arrveStation, arrveTime, averagePrice, averagePriceLayout, date,
                    departureStation, departureTime, duration, goodGesture, iconOut, logoBargainRadar,
                    logoTrainPal, lowerPriceLayout, priceNow, priceNowTag, saveTag);
            AppMethodBeat.o(80496);
            return binding;
        }
        // For example, if date and duration are both missing, the block is left at the fifth
        // lookup with id equal to R.id.date. The message then names package:id/date, and duration
        // is never searched. The exit mark is written before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80496);
        throw exception;
    }
}
