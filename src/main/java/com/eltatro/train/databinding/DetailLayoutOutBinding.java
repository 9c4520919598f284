/*
 * Binds the seventeen required child views of the detail_layout_out layout, plus its LinearLayout
 * root, to typed final fields. Callers use one of the two inflate methods, which end in bind, or
 * call bind directly on an already inflated tree. bind looks up the children in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id not found. Each
 * public method first offers its arguments to PatchProxy.proxy and returns the patched result when
 * isSupported is true; otherwise it runs the code shown. AppMethodBeat.i/o pairs with matching
 * numbers wrap every method body, including the throwing path.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * All view fields are final and set once by the private constructor, so a binding's references
 * never change after bind returns.
 */
public final class DetailLayoutOutBinding implements ViewBinding {
    /**
     * Shared by all PatchProxy.proxy calls here; the static methods pass a null receiver and the
     * static flag true, while getRoot passes this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exposed as View through getRoot and as LinearLayout through getRoot_2.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView directImage;

    @NonNull
    public final RelativeLayout directLayout;

    @NonNull
    public final TextView directText;

    @NonNull
    public final TextView directTimeText;

    @NonNull
    public final TextView fromStationText;

    @NonNull
    public final TextView fromTimeText;

    @NonNull
    public final LinearLayout llJourneyInfo;

    @NonNull
    public final LinearLayout llOutDateText;

    @NonNull
    public final TextView outDateText;

    /**
     * Typed as TPI18nTextView, so bind's lookup of R.id.outImage must find a view of that type.
     */
    @NonNull
    public final TPI18nTextView outImage;

    /**
     * Filled from R.id.outbound_limited, an id spelled differently from this field.
     */
    @NonNull
    public final TPI18nTextView outboundLimited;

    @NonNull
    public final RelativeLayout outboundTips;

    @NonNull
    public final RelativeLayout outlayout;

    @NonNull
    public final TextView toStationText;

    @NonNull
    public final TextView toTimeText;

    @NonNull
    public final RelativeLayout trainLayout;

    /**
     * Also a TPI18nTextView, looked up last in bind, so it is only reached once every other child
     * has been found.
     */
    @NonNull
    public final TPI18nTextView viewText;

    /**
     * Private, so a DetailLayoutOutBinding can only come from bind, which checks every argument
     * for null before calling this.
     */
    private DetailLayoutOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView directImage,
            @NonNull RelativeLayout directLayout, @NonNull TextView directText,
            @NonNull TextView directTimeText, @NonNull TextView fromStationText,
            @NonNull TextView fromTimeText, @NonNull LinearLayout llJourneyInfo,
            @NonNull LinearLayout llOutDateText, @NonNull TextView outDateText,
            @NonNull TPI18nTextView outImage, @NonNull TPI18nTextView outboundLimited,
            @NonNull RelativeLayout outboundTips, @NonNull RelativeLayout outlayout,
            @NonNull TextView toStationText, @NonNull TextView toTimeText,
            @NonNull RelativeLayout trainLayout, @NonNull TPI18nTextView viewText) {
        this.rootView = rootView;
        this.directImage = directImage;
        this.directLayout = directLayout;
        this.directText = directText;
        this.directTimeText = directTimeText;
        this.fromStationText = fromStationText;
        this.fromTimeText = fromTimeText;
        this.llJourneyInfo = llJourneyInfo;
        this.llOutDateText = llOutDateText;
        this.outDateText = outDateText;
        this.outImage = outImage;
        this.outboundLimited = outboundLimited;
        this.outboundTips = outboundTips;
        this.outlayout = outlayout;
        this.toStationText = toStationText;
        this.toTimeText = toTimeText;
        this.trainLayout = trainLayout;
        this.viewText = viewText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Starts the trace bracket; both return paths close it with the same number.
        AppMethodBeat.i(80205);
        // A hot patch, if installed, supplies the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18525,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80205);
            return patched;
        }
        // getRoot is declared to return View by ViewBinding, so the typed LinearLayout comes from
        // getRoot_2 instead.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80205);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DetailLayoutOutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80202);
        // Static proxy call: no receiver, static flag true, and a single LayoutInflater argument.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18522,
                new Class[]{LayoutInflater.class}, DetailLayoutOutBinding.class);
        if (result.isSupported) {
            DetailLayoutOutBinding patched = (DetailLayoutOutBinding) result.result;
            AppMethodBeat.o(80202);
            return patched;
        }
        // Delegates with a null parent and attachToParent false, so the returned tree is detached
        // and has no parent layout params.
        DetailLayoutOutBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80202);
        return binding;
    }

    @NonNull
    public static DetailLayoutOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80203);
        // The Object[] carries the boolean boxed as a Byte, where 1 means attach and 0 means
        // don't.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18523,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DetailLayoutOutBinding.class);
        if (result.isSupported) {
            DetailLayoutOutBinding patched = (DetailLayoutOutBinding) result.result;
            AppMethodBeat.o(80203);
            return patched;
        }
        // attach false makes inflate return the new root rather than the parent, which bind needs;
        // a non-null parent still supplies LayoutParams, and attaching is done separately just
        // below.
        View root = inflater.inflate(R.layout.detail_layout_out, parent, false);
        // A true flag needs a non-null parent, since addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups search only within root, so attaching first does not change which views bind
        // finds.
        DetailLayoutOutBinding binding = bind(root);
        AppMethodBeat.o(80203);
        return binding;
    }

    @NonNull
    public static DetailLayoutOutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80204);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18524,
                new Class[]{View.class}, DetailLayoutOutBinding.class);
        if (result.isSupported) {
            DetailLayoutOutBinding patched = (DetailLayoutOutBinding) result.result;
            AppMethodBeat.o(80204);
            return patched;
        }
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        // Every null check breaks out of this labeled block, skipping construction and landing on
        // the exception code with id set to the lookup that just failed. For example, if the first
        // eight views exist but outDateText does not, id is R.id.outDateText when the block exits.
        missingId: {
            id = R.id.directImage;
            // findViewById checks rootView and its descendants; if the view found has an
            // incompatible type, assignment fails with ClassCastException instead of the
            // missing-view report.
            ImageView directImage = rootView.findViewById(id);
            if (directImage == null) {
                break missingId;
            }

            id = R.id.directLayout;
            RelativeLayout directLayout = rootView.findViewById(id);
            if (directLayout == null) {
                break missingId;
            }

            id = R.id.directText;
            TextView directText = rootView.findViewById(id);
            if (directText == null) {
                break missingId;
            }

            id = R.id.directTimeText;
            TextView directTimeText = rootView.findViewById(id);
            if (directTimeText == null) {
                break missingId;
            }

            id = R.id.fromStationText;
            TextView fromStationText = rootView.findViewById(id);
            if (fromStationText == null) {
                break missingId;
            }

            id = R.id.fromTimeText;
            TextView fromTimeText = rootView.findViewById(id);
            if (fromTimeText == null) {
                break missingId;
            }

            id = R.id.llJourneyInfo;
            LinearLayout llJourneyInfo = rootView.findViewById(id);
            if (llJourneyInfo == null) {
                break missingId;
            }

            id = R.id.llOutDateText;
            LinearLayout llOutDateText = rootView.findViewById(id);
            if (llOutDateText == null) {
                break missingId;
            }

            id = R.id.outDateText;
            TextView outDateText = rootView.findViewById(id);
            if (outDateText == null) {
                break missingId;
            }

            id = R.id.outImage;
            TPI18nTextView outImage = rootView.findViewById(id);
            if (outImage == null) {
                break missingId;
            }

            id = R.id.outbound_limited;
            TPI18nTextView outboundLimited = rootView.findViewById(id);
            if (outboundLimited == null) {
                break missingId;
            }

            id = R.id.outboundTips;
            RelativeLayout outboundTips = rootView.findViewById(id);
            if (outboundTips == null) {
                break missingId;
            }

            id = R.id.outlayout;
            RelativeLayout outlayout = rootView.findViewById(id);
            if (outlayout == null) {
                break missingId;
            }

            id = R.id.toStationText;
            TextView toStationText = rootView.findViewById(id);
            if (toStationText == null) {
                break missingId;
            }

            id = R.id.toTimeText;
            TextView toTimeText = rootView.findViewById(id);
            if (toTimeText == null) {
                break missingId;
            }

            id = R.id.trainLayout;
            RelativeLayout trainLayout = rootView.findViewById(id);
            if (trainLayout == null) {
                break missingId;
            }

            id = R.id.viewText;
            TPI18nTextView viewText = rootView.findViewById(id);
            if (viewText == null) {
                break missingId;
            }

            // The root cast requires rootView itself to be a LinearLayout; a different root type
            // throws ClassCastException here even with all seventeen children present.
            DetailLayoutOutBinding binding = new DetailLayoutOutBinding((LinearLayout) rootView, directImage,
                    directLayout, directText, directTimeText, fromStationText, fromTimeText, llJourneyInfo,
                    llOutDateText, outDateText, outImage, outboundLimited, outboundTips, outlayout,
                    toStationText, toTimeText, trainLayout, viewText);
            AppMethodBeat.o(80204);
            return binding;
        }
        // Resolves the failing id to a package:type/entry name, so a missing viewText yields a
        // message ending in :id/viewText.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace bracket before throwing, so entries and exits stay paired on failure as
        // well.
        AppMethodBeat.o(80204);
        throw e;
    }
}
