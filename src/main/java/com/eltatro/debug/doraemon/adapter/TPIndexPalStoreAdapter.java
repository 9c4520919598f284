/*
 * Binds store product models into product cards. Each card shows the name, description, a
 * flash-sale badge, the first tag, a struck-through original price, the sale price and points. The
 * first card also gets a left spacer, and the last card gets a right spacer and a trailing "more"
 * block. The adapter keeps the list it hands to the base class so it can compare each row's
 * position with the last index. The framework's Object overload casts each item to the typed
 * convert, which also installs two click listeners that record tracking data and open the
 * product's detail page.
 */
package com.eltatro.debug.doraemon.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.model.business.TPPalStoreProductModel;
import com.eltatro.base.util.CurrencyUtil;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

import app.jsbridge.RnRouter;
import com.eltatro.base.constant.common.Constants;
import app.trace.UkTraceHelper;
import app.util2.PassengerTextFormatter;
import app.util2.StringUtils;
import app.util2.UbtTracker;

public class TPIndexPalStoreAdapter extends BaseQuickAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same list instance is passed to the base adapter; only its size is read here, to find
     * the last position.
     */
    private final List<TPPalStoreProductModel> models;

    public TPIndexPalStoreAdapter(int layoutResId, List models) {
        super(layoutResId, models);
        this.models = models;
    }

    public void convert(BaseViewHolder holder, TPPalStoreProductModel model) {
        AppMethodBeat.i(11681);
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 31652, new Class[]{BaseViewHolder.class, TPPalStoreProductModel.class}).isSupported) {
            AppMethodBeat.o(11681);
            return;
        }
        // The flash-sale block is shown only when the product type matches the flash-sale
        // constant, ignoring case.
        holder.setText(R.id.tv_name, model.getProductName())
                .setText(R.id.tv_description, model.getProductDescription())
                .setVisible(R.id.layout_flash_sale, Constants.PAL_STORE_PRODUCT_TYPE_FLASHSALE.equalsIgnoreCase(model.getProductType()));

        TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
        View left_space = holder.getView(R.id.left_space);
        View right_space = holder.getView(R.id.right_space);
        RelativeLayout layout_more = (RelativeLayout) holder.getView(R.id.layout_more);
        RelativeLayout layout_content =  (RelativeLayout) holder.getView(R.id.layout_content);
        // Spacing depends on position. With three items, position 0 gets the left space, position
        // 2 gets the right space and the more block, and position 1 gets neither. A single item
        // gets all three.
        left_space.setVisibility(holder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        right_space.setVisibility(holder.getLayoutPosition() == models.size() - 1 ? View.VISIBLE : View.GONE);
        layout_more.setVisibility(holder.getLayoutPosition() == models.size() - 1 ? View.VISIBLE : View.GONE);
        // Only the first tag is shown. The || short-circuits, so get(0) runs only after the list
        // check has passed.
        if (StringUtils.isEmptyList(model.getTags()) || StringUtils.isEmptyString(model.getTags().get(0))) {
            tv_tag.setVisibility(View.GONE);
        } else {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(model.getTags().get(0));
        }
        RelativeLayout layout_price =  (RelativeLayout) holder.getView(R.id.layout_price);
        TextView tv_original_price = (TextView) holder.getView(R.id.tv_original_price);
        // setFlags replaces the paint's flags with strike-through plus antialiasing. It runs on
        // every bind, so a recycled view keeps the strike-through.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView point = (TextView) holder.getView(R.id.tv_point);
        TextView tv_sale_price = (TextView) holder.getView(R.id.tv_price);
        // Each price and the points line is shown only when its value is above zero; zero or a
        // negative value hides that view. Both prices are formatted with the model's currency.
        if (model.getOriginalPrice() > 0) {
            tv_original_price.setVisibility(View.VISIBLE);
            tv_original_price.setText(CurrencyUtil.formatCurrency(model.getOriginalPrice(), model.getCurrency()));
        } else {
            tv_original_price.setVisibility(View.GONE);
        }
        if (model.getSalePrice() > 0) {
            tv_sale_price.setVisibility(View.VISIBLE);
            tv_sale_price.setText(CurrencyUtil.formatCurrency(model.getSalePrice(), model.getCurrency()));
        } else {
            tv_sale_price.setVisibility(View.GONE);
        }
        if (model.getIntegral() > 0) {
            point.setVisibility(View.VISIBLE);
            point.setText(PassengerTextFormatter.getPassengerCountText(8, model.getIntegral()));
        } else {
            point.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and replaces the one left by a previous item, so the
        // captured model matches the row now displayed.
        layout_content.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(11679);
                // When a patch handles the click, the click is still reported to the collector
                // before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31654, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(11679);
                    return;
                }
                // The order is: set the tracking source, log the event, send the choose trace,
                // then open the detail page for this product's id.
                UbtUtil.updateUbtSource("product_home", mContext);
                UbtTracker.trackEvent("SearchFragment", "layout_content");
                UkTraceHelper.sendPalstoreChooseTrace();
                RnRouter.openProductDetailPage(model.getProductId());
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(11679);
            }
        });
        // The price area does the same navigation as the card body and differs only in the logged
        // event name.
        layout_price.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(11680);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31655, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(11680);
                    return;
                }
                UbtUtil.updateUbtSource("product_home", mContext);
                UbtTracker.trackEvent("SearchFragment", "pal_store_price_button");
                UkTraceHelper.sendPalstoreChooseTrace();
                RnRouter.openProductDetailPage(model.getProductId());
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(11680);
            }
        });
        AppMethodBeat.o(11681);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, obj}, this, changeQuickRedirect, false, 31653, new Class[]{BaseViewHolder.class, Object.class}).isSupported) {
            return;
        }
        // Items must be TPPalStoreProductModel; any other item type throws ClassCastException.
        convert(baseViewHolder, (TPPalStoreProductModel) obj);
    }
}
