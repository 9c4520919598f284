/*
 * Shows a list of coupon cards in a RecyclerView, binding each card's label, text, date, unit,
 * amount and status styling, and choosing a wide or narrow card from the size of the whole list.
 * When an operation listener is given, tapping a card goes through CouponItemClickListener to that
 * listener. Its callback result then goes through CouponReceiveCallback and CouponReceiveRunnable
 * back to updateCouponCardUi on the UI thread. Those helpers read the package-private videoId,
 * articleId, trace util and operation listener fields directly, and they change the status of the
 * same CardInfo2 objects held in the list.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.goods.model.CardInfo2;

import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelTicketLayout;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import java.util.List;

/**
 * 优惠券列表Adapter
 */
public class TallaRelCouponListAdapter extends RecyclerView.Adapter {
    /**
     * One row per element. A null list counts as empty, and the list's size also picks the card
     * width when binding.
     */
    private List<CardInfo2> couponDataList;
    //业务线类型
    private String bizType;
    //视频id
    String videoId;
    //当前的文章id
    String articleId;
    //埋点工具,可选,为空不会埋点。
    TallaRelTraceUtil mTallaRelTraceUtil;

    /**
     * Stores its arguments without checks. A null operation listener leaves every card without a
     * click handler, and a null trace util turns off all tracing here and in the click and result
     * helpers.
     */
    public TallaRelCouponListAdapter(String bizType, String videoId, String articleId, List<CardInfo2> couponDataList
            , CTTallaRelWidget.OperationButtonClickListener operationButtonClickListener, TallaRelTraceUtil tallaRelTraceUtil) {
        this.bizType = bizType;
        this.videoId = videoId;
        this.articleId = articleId;
        this.couponDataList = couponDataList;
        this.tallaRelWidgetOperationButtonClickListener = operationButtonClickListener;
        this.mTallaRelTraceUtil = tallaRelTraceUtil;
    }

    /**
     * Looks up each child view of the inflated item layout once, so binding and later status
     * updates can reach them without searching again.
     */
    public static class CouponListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_vg_coupon_list_item_label;
        TextView tv_vg_coupon_list_item_text;
        TextView tv_vg_coupon_list_item_date;
        TextView tv_vg_coupon_list_item_discount;
        TextView tv_vg_coupon_list_item_unit;
        TextView tv_vg_coupon_list_item_amount;
        TextView tv_vg_coupon_list_item_jump;
        View view_coupon_dotted_line;
        TallaRelTicketLayout tl_coupon_main_layout;
        TallaRelTicketLayout tl_coupon_operation_layout;
        FrameLayout fl_coupon_list_item_layout;
        ImageView im_coupon_has_picked;
        LinearLayout ll_coupon_dotted_line;

        public CouponListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            fl_coupon_list_item_layout = itemView.findViewById(R.id.fl_coupon_list_item_layout);
            tl_coupon_main_layout = itemView.findViewById(R.id.tl_coupon_main_layout);
            tl_coupon_operation_layout = itemView.findViewById(R.id.tl_coupon_operation_layout);
            tv_vg_coupon_list_item_label = itemView.findViewById(R.id.tv_vg_coupon_list_item_label);
            tv_vg_coupon_list_item_text = itemView.findViewById(R.id.tv_vg_coupon_list_item_text);
            tv_vg_coupon_list_item_unit = itemView.findViewById(R.id.tv_vg_coupon_list_item_unit);
            tv_vg_coupon_list_item_amount = itemView.findViewById(R.id.tv_vg_coupon_list_item_amount);
            tv_vg_coupon_list_item_jump = itemView.findViewById(R.id.tv_vg_coupon_list_item_jump);
            tv_vg_coupon_list_item_discount = itemView.findViewById(R.id.tv_vg_coupon_list_item_discount);
            view_coupon_dotted_line = itemView.findViewById(R.id.view_coupon_dotted_line);
            im_coupon_has_picked = itemView.findViewById(R.id.im_coupon_has_picked);
            ll_coupon_dotted_line = itemView.findViewById(R.id.ll_coupon_dotted_line);
            tv_vg_coupon_list_item_date = itemView.findViewById(R.id.tv_vg_coupon_list_item_date);
        }
    }

    /**
     * Package-private so CouponItemClickListener can dispatch through it. When it is null,
     * onBindViewHolder sets no click handler.
     */
    CTTallaRelWidget.OperationButtonClickListener tallaRelWidgetOperationButtonClickListener;

    //状态：2已领取 3已失效
    final void updateCouponCardUi(CardInfo2 couponInfo, CouponListItemViewHolder holder) {
        // Called when a row is bound and again by CouponReceiveRunnable after a receive result
        // changes the status. A null coupon or holder is ignored.
        if (couponInfo == null || holder == null) {
            return;
        }
        updateTextViewTextIfHasValue(holder.tv_vg_coupon_list_item_jump, couponInfo.getJumpText());
        // Status 3 gets the unusable background, jump text colour and dotted line. Every other
        // status, 2 included, gets the strong style.
        if (couponInfo.getStatus() == 3) {
            holder.tl_coupon_operation_layout.setBackground(holder.tl_coupon_operation_layout.getResources().getDrawable(R.drawable.common_video_goods_coupon_can_not_use));
            holder.tv_vg_coupon_list_item_jump.setTextColor(holder.tl_coupon_operation_layout.getResources().getColor(R.color.text_color_video_goods_video_coupon_jump_text_color_can_not_use));
            holder.view_coupon_dotted_line.setBackground(holder.tl_coupon_operation_layout.getResources().getDrawable(R.drawable.common_video_goods_dotted_line_vertical_can_not_use));
        } else {
            holder.tl_coupon_operation_layout.setBackground(holder.tl_coupon_operation_layout.getResources().getDrawable(R.drawable.common_video_goods_coupon_wait_for_receive));
            holder.tv_vg_coupon_list_item_jump.setTextColor(holder.tl_coupon_operation_layout.getResources().getColor(R.color.text_color_video_goods_video_coupon_jump_text_color_strength));
            holder.view_coupon_dotted_line.setBackground(holder.tl_coupon_operation_layout.getResources().getDrawable(R.drawable.common_video_goods_dotted_line_vertical_strength));
        }
        //已领取和已失效显示已领取标记
        if (couponInfo.getStatus() == 2 || couponInfo.getStatus() == 3) {
            // The picked marker shows for 2 and 3 and is hidden for anything else, such as 1.
            // Because both cases set visibility, a reused row never keeps the marker from an
            // earlier card.
            holder.im_coupon_has_picked.setVisibility(View.VISIBLE);
        }
        else {
            holder.im_coupon_has_picked.setVisibility(View.GONE);
        }
    }

    /**
     * 文本为空时隐藏View，否则显示View并设置文本。
     */
    private void updateTextViewTextIfHasValue(TextView tv, String value) {
        // A missing view is skipped, so the text update is a no-op instead of a crash.
        if (tv == null) {
            return;
        }
        // Empty or null text hides the view rather than showing a blank.
        if (TextUtils.isEmpty(value)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(value);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return couponDataList == null ? 0 : couponDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound, which is the only type onCreateViewHolder
        // returns.
        if (holder instanceof CouponListItemViewHolder) {
            CouponListItemViewHolder vh = (CouponListItemViewHolder) holder;
            CardInfo2 couponInfo = couponDataList.get(position);
            // A null element stops binding here, so that row's views and click handler stay as
            // they were.
            if (couponInfo == null) {
                return;
            }

            updateTextViewTextIfHasValue(vh.tv_vg_coupon_list_item_label, couponInfo.getLabel());
            updateTextViewTextIfHasValue(vh.tv_vg_coupon_list_item_text, couponInfo.getText());
            updateTextViewTextIfHasValue(vh.tv_vg_coupon_list_item_date, couponInfo.getDate());

            //折扣券时使用单独的折扣样式显示单位
            if (!TextUtils.isEmpty(couponInfo.getUnit())) {
                // Unit type 2 puts the unit in the discount view and hides the plain unit view,
                // and any other type does the reverse. An empty unit changes neither view.
                if (couponInfo.getUnitType() == 2) {
                    vh.tv_vg_coupon_list_item_discount.setVisibility(View.VISIBLE);
                    vh.tv_vg_coupon_list_item_discount.setText(couponInfo.getUnit());
                    vh.tv_vg_coupon_list_item_unit.setVisibility(View.GONE);
                } else {
                    vh.tv_vg_coupon_list_item_unit.setVisibility(View.VISIBLE);
                    vh.tv_vg_coupon_list_item_unit.setText(couponInfo.getUnit());
                    vh.tv_vg_coupon_list_item_discount.setVisibility(View.GONE);
                }
            }
            updateTextViewTextIfHasValue(vh.tv_vg_coupon_list_item_amount, couponInfo.getAmount());
            // Status styling and jump text go through the same method a receive result uses, so
            // both paths draw a card the same way.
            updateCouponCardUi(couponInfo, vh);
            //不超过两个元素时使用较宽的卡片
            if (couponDataList.size() <= 2) {
                // With one or two coupons, each card has a 142 dp main part and a 26 dp operation
                // part, and the dotted line sits 141 dp from the left, one dp inside the main
                // part's edge. The size of the whole list decides this, not the row's position.
                vh.tl_coupon_main_layout.getLayoutParams().width = DeviceUtil.getPixelFromDip(142f);
                vh.tl_coupon_operation_layout.getLayoutParams().width = DeviceUtil.getPixelFromDip(26f);
                // The cast relies on the dotted line's parent in the item layout being a
                // FrameLayout.
                FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) vh.ll_coupon_dotted_line.getLayoutParams();
                layout.leftMargin = DeviceUtil.getPixelFromDip(141f);
            }
            //否则使用较窄的卡片
            else {
                // For three or more coupons the card keeps the same shape at 103 dp and 22 dp,
                // with the dotted line at 102 dp.
                vh.tl_coupon_main_layout.getLayoutParams().width = DeviceUtil.getPixelFromDip(103f);
                vh.tl_coupon_operation_layout.getLayoutParams().width = DeviceUtil.getPixelFromDip(22f);
                FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) vh.ll_coupon_dotted_line.getLayoutParams();
                layout.leftMargin = DeviceUtil.getPixelFromDip(102f);
            }
            //处理优惠券点击
            if (tallaRelWidgetOperationButtonClickListener != null) {
                // A new listener is made on each bind so that it captures this row's coupon and
                // holder. It holds the list's own CardInfo2 object, so a status set after
                // receiving is kept in the list and shows on later binds.
                vh.fl_coupon_list_item_layout.setOnClickListener(
                        new CouponItemClickListener(this, couponInfo, vh)
                );
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with the parent for layout params but not attached, as RecyclerView
        // requires. viewType is unused because there is only one kind of row.
        return new CouponListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_video_goods_coupon_list_item_layout, parent, false));
    }
}
