/*
 * Wraps an inflated item_price_trend view tree and keeps direct references to its seventeen named
 * children, so callers reach them without repeated lookups. The inflate methods build the tree
 * from the layout resource and hand its root to bind. bind finds each child by id in a fixed order
 * and builds the binding only when all are present; otherwise it throws, naming the first absent
 * id. getRoot, both inflate methods and bind first offer the call to PatchProxy with the shared
 * static changeQuickRedirect, and return that result when it is marked supported. The static
 * methods pair AppMethodBeat.i with AppMethodBeat.o on every exit, using one tag per method.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * ViewBinding for item_price_trend
 */
public final class ItemPriceTrendBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when the returned result is
     * not marked supported, the method runs its own body instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated layout, typed as a ConstraintLayout so getRootLayout can return it
     * typed while getRoot returns it as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and set only by the private constructor, which only bind
     * calls after checking each view for null.
     */
    @NonNull
    public final LinearLayout flPillarRoot;

    @NonNull
    public final FlexboxLayout flexBoxLayout;

    @NonNull
    public final AppCompatImageView imgEventIcon;

    @NonNull
    public final LinearLayout llDateContainer;

    @NonNull
    public final FrameLayout pillarContainer;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final Space spaceLineBottom;

    @NonNull
    public final Space spaceLineTop;

    @NonNull
    public final Space spacePriceAndIconContainer;

    @NonNull
    public final FlightTextView tvDateBottom;

    @NonNull
    public final FlightTextView tvDateTop;

    @NonNull
    public final FlightTextView tvPrice;

    @NonNull
    public final View vBottomLine;

    @NonNull
    public final View vLowPriceLine;

    @NonNull
    public final View viewPillar;

    @NonNull
    public final View viewPillarIndicator1;

    @NonNull
    public final View viewPillarIndicator2;

    /**
     * Stores the references it is given without checks; the null checks happen in bind before this
     * runs.
     */
    private ItemPriceTrendBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flPillarRoot,
            @NonNull FlexboxLayout flexBoxLayout, @NonNull AppCompatImageView imgEventIcon,
            @NonNull LinearLayout llDateContainer, @NonNull FrameLayout pillarContainer,
            @NonNull LinearLayout priceContainer, @NonNull Space spaceLineBottom, @NonNull Space spaceLineTop,
            @NonNull Space spacePriceAndIconContainer, @NonNull FlightTextView tvDateBottom,
            @NonNull FlightTextView tvDateTop, @NonNull FlightTextView tvPrice, @NonNull View vBottomLine,
            @NonNull View vLowPriceLine, @NonNull View viewPillar, @NonNull View viewPillarIndicator1,
            @NonNull View viewPillarIndicator2) {
        this.rootView = rootView;
        this.flPillarRoot = flPillarRoot;
        this.flexBoxLayout = flexBoxLayout;
        this.imgEventIcon = imgEventIcon;
        this.llDateContainer = llDateContainer;
        this.pillarContainer = pillarContainer;
        this.priceContainer = priceContainer;
        this.spaceLineBottom = spaceLineBottom;
        this.spaceLineTop = spaceLineTop;
        this.spacePriceAndIconContainer = spacePriceAndIconContainer;
        this.tvDateBottom = tvDateBottom;
        this.tvDateTop = tvDateTop;
        this.tvPrice = tvPrice;
        this.vBottomLine = vBottomLine;
        this.vLowPriceLine = vLowPriceLine;
        this.viewPillar = viewPillar;
        this.viewPillarIndicator1 = viewPillarIndicator1;
        this.viewPillarIndicator2 = viewPillarIndicator2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A redirect that supports this call supplies the root instead; otherwise the call falls
        // through to getRootLayout, so both getters return the same object.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31864,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent and
     * whoever adds it to a container must supply them.
     */
    @NonNull
    public static ItemPriceTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // Marks method entry for tracing; each exit below calls AppMethodBeat.o with the same tag,
        // so entries and exits stay paired.
        AppMethodBeat.i(11848);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 31861, new Class[] {LayoutInflater.class});
        if (proxyResult.isSupported) {
            ItemPriceTrendBinding itemPriceTrendBinding = (ItemPriceTrendBinding) proxyResult.result;
            AppMethodBeat.o(11848);
            return itemPriceTrendBinding;
        }
        ItemPriceTrendBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11848);
        return binding;
    }

    /**
     * Inflates item_price_trend and binds it; parent may be null only when attachToParent is
     * false, because attaching calls parent.addView.
     */
    @NonNull
    public static ItemPriceTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(11849);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object argument
        // array, while the class array still declares boolean.class.
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31862,
                        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ItemPriceTrendBinding itemPriceTrendBinding = (ItemPriceTrendBinding) proxyResult.result;
            AppMethodBeat.o(11849);
            return itemPriceTrendBinding;
        }
        // attachToRoot is false so that parent only supplies LayoutParams and the call returns the
        // layout's own root; with true, inflate would return parent itself and bind would receive
        // parent instead of the layout root.
        View root = inflater.inflate(R.layout.item_price_trend, parent, false);
        // Attaching here, after inflation, keeps root as the inflated view while still adding it
        // to parent; a null parent with true throws NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemPriceTrendBinding binding = bind(root);
        AppMethodBeat.o(11849);
        return binding;
    }

    /**
     * Finds the seventeen children by id in field order and fails on the first one absent, so a
     * layout edit that drops or renames an id shows up here rather than as a later null field.
     */
    @NonNull
    public static ItemPriceTrendBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11850);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31863,
                new Class[] {View.class});
        if (proxyResult.isSupported) {
            ItemPriceTrendBinding itemPriceTrendBinding = (ItemPriceTrendBinding) proxyResult.result;
            AppMethodBeat.o(11850);
            return itemPriceTrendBinding;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.fl_pillar_root;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when rootView is not a ViewGroup, which makes this first check
            // fail.
            LinearLayout flPillarRoot = ViewBindings.findChildViewById(rootView, id);
            if (flPillarRoot == null) {
                break missingId;
            }

            id = R.id.flex_box_layout;
            FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.img_eventIcon;
            AppCompatImageView imgEventIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgEventIcon == null) {
                break missingId;
            }

            id = R.id.ll_date_container;
            LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDateContainer == null) {
                break missingId;
            }

            id = R.id.pillarContainer;
            FrameLayout pillarContainer = ViewBindings.findChildViewById(rootView, id);
            if (pillarContainer == null) {
                break missingId;
            }

            id = R.id.priceContainer;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.spaceLineBottom;
            Space spaceLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceLineBottom == null) {
                break missingId;
            }

            id = R.id.spaceLineTop;
            Space spaceLineTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceLineTop == null) {
                break missingId;
            }

            id = R.id.spacePriceAndIconContainer;
            Space spacePriceAndIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (spacePriceAndIconContainer == null) {
                break missingId;
            }

            id = R.id.tv_date_bottom;
            FlightTextView tvDateBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvDateBottom == null) {
                break missingId;
            }

            id = R.id.tv_date_top;
            FlightTextView tvDateTop = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTop == null) {
                break missingId;
            }

            id = R.id.tv_price;
            FlightTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            id = R.id.v_low_price_line;
            View vLowPriceLine = ViewBindings.findChildViewById(rootView, id);
            if (vLowPriceLine == null) {
                break missingId;
            }

            id = R.id.view_pillar;
            View viewPillar = ViewBindings.findChildViewById(rootView, id);
            if (viewPillar == null) {
                break missingId;
            }

            id = R.id.view_pillarIndicator1;
            View viewPillarIndicator1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPillarIndicator1 == null) {
                break missingId;
            }

            id = R.id.view_pillarIndicator2;
            View viewPillarIndicator2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPillarIndicator2 == null) {
                break missingId;
            }

            // The cast runs only after all seventeen lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            ItemPriceTrendBinding rt = new ItemPriceTrendBinding((ConstraintLayout) rootView, flPillarRoot, flexBoxLayout,
                    imgEventIcon, llDateContainer, pillarContainer, priceContainer, spaceLineBottom, spaceLineTop,
                    spacePriceAndIconContainer, tvDateBottom, tvDateTop, tvPrice, vBottomLine, vLowPriceLine,
                    viewPillar, viewPillarIndicator1, viewPillarIndicator2);
            AppMethodBeat.o(11850);
            return rt;
        }
        // Reached only by a break, so id holds the first absent view. Example: if the first ten
        // lookups succeed and tv_date_top is missing, the message is the fixed prefix plus the
        // full resource name ending in id/tv_date_top, and no later missing id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark comes before the throw so the traced entry still has its matching exit.
        AppMethodBeat.o(11850);
        throw e;
    }
}
