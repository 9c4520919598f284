/*
 * Binds pal store product models into BaseQuickAdapter rows. Each row shows the name, description,
 * an optional flash-sale block, the first tag, the original and sale prices, and a points value.
 * It also shows spacer views and a "more" layout at the ends of the list, and two tap areas that
 * open the product detail page. The bind first yields to an ASMUtils dispatcher when one is
 * returned.
 */
package com.eltatro.train.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.train.R;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.model.business.TPPalStoreProductModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.List;

public class TPIndexPalStoreAdapter extends BaseQuickAdapter{
    private List<TPPalStoreProductModel> models;
    /**
     * The same list reference the base adapter holds is kept in models, so its size marks the last
     * row.
     */
    public TPIndexPalStoreAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        models = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is cast to TPPalStoreProductModel; data of another type throws
        // ClassCastException here.
        bindProduct(helper , (TPPalStoreProductModel) item);
    }

    protected void bindProduct(BaseViewHolder holder, final TPPalStoreProductModel product) {
        if (ASMUtils.getInterface("8b7fe287868823118a12385b618aa439", 1) != null) {
            ASMUtils.getInterface("8b7fe287868823118a12385b618aa439", 1).accessFunc(1, new Object[]{holder, product}, this);
            return;
        }
        // The flash-sale layout shows only when the product type equals the flash-sale constant,
        // ignoring case. A null type compares false and hides it.
        holder.setText(R.id.tv_name, product.getProductName())
        .setText(R.id.tv_description , product.getProductDescription())
        .setVisible(R.id.layout_flash_sale , Constants.PAL_STORE_PRODUCT_TYPE_FLASHSALE.equalsIgnoreCase(product.getProductType()));
        TextView tvTag = holder.getView(R.id.tv_tag);
        View leftSpaceView = holder.getView(R.id.left_space);
        View rightSpaceView = holder.getView(R.id.right_space);
        RelativeLayout layoutMore = holder.getView(R.id.layout_more);
        RelativeLayout layoutContent = holder.getView(R.id.layout_content);

        // Edge views depend on layout position. With three products, row 0 shows the left spacer,
        // row 2 shows the right spacer and the more layout, and row 1 shows none. Both states are
        // set on each bind because holders are reused.
        leftSpaceView.setVisibility(holder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        rightSpaceView.setVisibility(holder.getLayoutPosition() == (models.size()-1) ? View.VISIBLE : View.GONE);
        layoutMore.setVisibility(holder.getLayoutPosition() == (models.size()-1) ? View.VISIBLE : View.GONE);

        // Only the first tag is shown, and it is hidden when the list or its first entry is empty
        // or null. The check short-circuits, so get(0) is never called on an empty list.
        if(CommonUtils.isEmptyOrNull(product.getTags()) || CommonUtils.isEmptyOrNull(product.getTags().get(0))){
            tvTag.setVisibility(View.GONE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(product.getTags().get(0));
        }

        RelativeLayout layoutPrice = holder.getView(R.id.layout_price);
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is set together with
        // strike-through.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView tvPoint = holder.getView(R.id.tv_point);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // Each price or point value is shown only when it is greater than zero; zero or a negative
        // value hides its view. Prices are formatted with the product's currency.
        if(product.getOriginalPrice() > 0){
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(StringUtil.doubleWeiPrice(product.getOriginalPrice() , product.getCurrency()));
        }else {
            tvOriginalPrice.setVisibility(View.GONE);
        }
        if(product.getSalePrice() > 0){
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(StringUtil.doubleWeiPrice(product.getSalePrice() , product.getCurrency()));
        }else {
            tvPrice.setVisibility(View.GONE);
        }
        if(product.getIntegral() > 0){
            tvPoint.setVisibility(View.VISIBLE);
            tvPoint.setText(PluralsUnitUtils.getCountUnit(8,product.getIntegral()));
        }else {
            tvPoint.setVisibility(View.GONE);
        }

        // The content area and the price area both record the action, send the same trace and open
        // the detail page for this product's id. The price area also updates the ubt source first,
        // using the base adapter's mContext.
        layoutContent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("7e6c08585243c861464dce64232808eb", 1) != null) {
                    ASMUtils.getInterface("7e6c08585243c861464dce64232808eb", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "layout_content");
                UKTraceHelper.sendHomePagePalstore_chooseTrace();
                TrainCRNRouter.gotoCRNProductDetailPage(product.getProductId());
            }
        });

        layoutPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("b60659168abcf1fc66e5e5fdef371880", 1) != null) {
                    ASMUtils.getInterface("b60659168abcf1fc66e5e5fdef371880", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                UbtUtil.updateUbtSource("product_home" , mContext);
                ServiceInfoUtil.pushActionControl("SearchFragment", "pal_store_price_button");
                UKTraceHelper.sendHomePagePalstore_chooseTrace();
                TrainCRNRouter.gotoCRNProductDetailPage(product.getProductId());
            }
        });

    }

}
