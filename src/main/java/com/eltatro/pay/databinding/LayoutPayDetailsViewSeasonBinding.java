/*
 * Gives typed access to the children of a season pay-details layout: a LinearLayout root holding
 * name, origin and destination station, date and flex-tag texts, a price row, and an expandable
 * section with an arrow and a payment view. The one-argument inflate calls the three-argument
 * inflate with no parent, and that method inflates the layout and passes the root to bind. bind
 * resolves all eleven required children and builds the immutable holder, or throws naming the
 * first child it could not find. Each public method gives the patch proxy the first chance to
 * answer and returns its result unchanged when the proxy reports support.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.pay.payment.view.TPPayExpandView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayDetailsViewSeasonBinding implements ViewBinding {

    /**
     * Shared by all instances and passed to each PatchProxy.proxy call; a result with isSupported
     * set short-circuits the method that made the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView destinationStations;

    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final TPI18nTextView flexTag;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView originStations;

    /**
     * Typed as the pay module's TPPayExpandView, so code that handles the payment view here gets a
     * different class than the PalStore binding's payExpandView.
     */
    @NonNull
    public final TPPayExpandView payExpandView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TPI18nTextView tvPriceText;

    private LayoutPayDetailsViewSeasonBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView date, @NonNull AppCompatTextView destinationStations,
            @NonNull ExpandableLayout expandLayout, @NonNull TPI18nTextView flexTag,
            @NonNull ImageView ivArrow, @NonNull RelativeLayout layoutPrice,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView originStations,
            @NonNull TPPayExpandView payExpandView, @NonNull TextView tvPrice,
            @NonNull TPI18nTextView tvPriceText) {
        this.rootView = rootView;
        this.date = date;
        this.destinationStations = destinationStations;
        this.expandLayout = expandLayout;
        this.flexTag = flexTag;
        this.ivArrow = ivArrow;
        this.layoutPrice = layoutPrice;
        this.name = name;
        this.originStations = originStations;
        this.payExpandView = payExpandView;
        this.tvPrice = tvPrice;
        this.tvPriceText = tvPriceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // No arguments are forwarded, only this as the receiver; when the proxy reports support,
        // its result is cast to LinearLayout and returned in place of rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33499,
                new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutPayDetailsViewSeasonBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11747);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33496,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutPayDetailsViewSeasonBinding patched = (LayoutPayDetailsViewSeasonBinding) result.result;
            AppMethodBeat.o(11747);
            return patched;
        }
        // With no parent and no attach, the root view lacks parent layout params until the caller
        // adds it somewhere.
        LayoutPayDetailsViewSeasonBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11747);
        return binding;
    }

    @NonNull
    public static LayoutPayDetailsViewSeasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11748);
        // attachToParent is packed as a Byte, 1 or 0, so the boolean fits the Object[] of
        // arguments beside inflater and parent.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 33497,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutPayDetailsViewSeasonBinding patched = (LayoutPayDetailsViewSeasonBinding) result.result;
            AppMethodBeat.o(11748);
            return patched;
        }
        // Passing parent with attach false lets the root pick up layout params from parent without
        // being added to it yet.
        View root = inflater.inflate(R.layout.layout_pay_details_view_season, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException, so
            // callers must pair the two.
            parent.addView(root);
        }
        // The root is already in parent when attachToParent was true, even if bind then throws for
        // a missing child.
        LayoutPayDetailsViewSeasonBinding binding = bind(root);
        AppMethodBeat.o(11748);
        return binding;
    }

    @NonNull
    public static LayoutPayDetailsViewSeasonBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11749);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33498,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutPayDetailsViewSeasonBinding patched = (LayoutPayDetailsViewSeasonBinding) result.result;
            AppMethodBeat.o(11749);
            return patched;
        }
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Lookups run in alphabetical id order and each one records its id first, so if both
            // date and name are absent the message reports date, the earlier one.
            id = R.id.date;
            // findChildViewById looks only below rootView and returns null when no descendant has
            // the id.
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.destination_stations;
            AppCompatTextView destinationStations = ViewBindings.findChildViewById(rootView, id);
            if (destinationStations == null) {
                break missingId;
            }

            id = R.id.expand_layout;
            ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.flex_tag;
            TPI18nTextView flexTag = ViewBindings.findChildViewById(rootView, id);
            if (flexTag == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_price;
            RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.origin_stations;
            AppCompatTextView originStations = ViewBindings.findChildViewById(rootView, id);
            if (originStations == null) {
                break missingId;
            }

            id = R.id.pay_expand_view;
            TPPayExpandView payExpandView = ViewBindings.findChildViewById(rootView, id);
            if (payExpandView == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_text;
            TPI18nTextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceText == null) {
                break missingId;
            }

            // Casting to LinearLayout means a layout whose top view is another type fails with
            // ClassCastException instead of binding.
            LayoutPayDetailsViewSeasonBinding binding = new LayoutPayDetailsViewSeasonBinding(
                    (LinearLayout) rootView, date,
                    destinationStations, expandLayout, flexTag, ivArrow, layoutPrice, name,
                    originStations, payExpandView, tvPrice, tvPriceText);
            // Every exit from bind, whether a return or the throw below, closes the trace it
            // opened.
            AppMethodBeat.o(11749);
            return binding;
        }
        // getResourceName produces a package:type/entry string, so an absent flex_tag surfaces as
        // an id/flex_tag entry in the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11749);
        throw e;
    }
}
