/*
 * Shows a coupon list with two row kinds: a model whose ID is -1 becomes a section heading row,
 * and every other model becomes a coupon row. A coupon counts as usable when its status is UN_USED
 * and its first deduction strategy's start amount is at most selectPrice. getItemViewType,
 * isEnabled and getView all read the same list and selectPrice, so changing either through the
 * setters changes row type, clickability and styling together. When isShowSelect is false, UN_USED
 * coupons are styled as usable whatever their start amount, and heading rows read "Expired
 * coupons" instead of "Unusable Coupons". Tapping a coupon's more area opens a details screen for
 * that coupon.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.activity.TrainPromotionDetailsActivity;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.uc.LeanTextView;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;

import java.text.ParseException;
import java.util.List;

public class ProMotionsAdapter extends BaseAdapter {
    private List<TrainPalCouponListModel> list;
    private Context context;
    /**
     * Coupon code of the chosen coupon, compared case-insensitively with each usable row's coupon
     * code to pick the selected or unselected icon.
     */
    private String selectID;
    private boolean isShowSelect;
    /**
     * View type values returned by getItemViewType; they must be distinct and stay within 0 to
     * getViewTypeCount() - 1, because the list view uses them to pick a recycle bin.
     */
    private int LIST_TEXT = 0;
    private int LIST_TITLE = 1;
    /**
     * Order total compared with each coupon's minimum start amount; a coupon qualifies only when
     * start amount <= this value.
     */
    private double selectPrice = 0;
    /**
     * Reference time subtracted from each coupon's parsed end time to get the span used for the
     * expiry countdown.
     */
    private long curTime;

    public ProMotionsAdapter(Context context, List<TrainPalCouponListModel> list, String selectID, boolean isShowSelect, double selectPrice, long curTime) {
        this.list = list;
        this.context = context;
        this.selectID = selectID;
        this.isShowSelect = isShowSelect;
        this.selectPrice = selectPrice;
        this.curTime = curTime;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<TrainPalCouponListModel> getList() {
        return list;
    }

    public void setList(List<TrainPalCouponListModel> list) {
        this.list = list;
    }

    public String getSelectID() {
        return selectID;
    }

    public void setSelectID(String selectID) {
        this.selectID = selectID;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // an ID of -1 marks a section title row
        int flag = 0;
        if (list.get(position).getID() == -1) {
            flag = LIST_TITLE;
        }
        else {
            flag = LIST_TEXT;
        }
        return flag;
    }

    /**
     * Heading rows are never clickable, and coupon rows are clickable only when the first
     * strategy's start amount is at most selectPrice. For example, a start amount of 30 with
     * selectPrice 25 gives false. Every coupon row must have at least one deduction strategy, or
     * get(0) throws.
     */
    @Override
    public boolean isEnabled(int position) {
        if (list.get(position).getID() == -1) {
            return false;
        }
        if (list.get(position).getDeductionStrategyList().get(0).getStartAmount() <= selectPrice) {
            return true;
        }
        return false;
    }

    public int getLIST_TEXT() {
        return LIST_TEXT;
    }

    public void setLIST_TEXT(int lIST_TEXT) {
        LIST_TEXT = lIST_TEXT;
    }

    public int getLIST_TITLE() {
        return LIST_TITLE;
    }

    public void setLIST_TITLE(int lIST_TITLE) {
        LIST_TITLE = lIST_TITLE;
    }

    public double getSelectPrice() {
        return selectPrice;
    }

    public void setSelectPrice(double selectPrice) {
        this.selectPrice = selectPrice;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Exactly one of holder and holderImage ends up non-null, chosen by the row's view type,
        // and that decides which binding branch runs below.
        ViewHolder holder = null;
        ViewHolderUn holderImage = null;
        if (convertView == null) {
            // 要显示可用的coupon list,根据标志ID加载不同的layout
            int viewType = getItemViewType(position);
            if (viewType == LIST_TEXT) {
                convertView = View.inflate(context, R.layout.train_promotions_item, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.container = (LinearLayout) convertView.findViewById(R.id.container);
                holder.priceLayout = (RelativeLayout) convertView.findViewById(R.id.priceLayout);
                holder.priceText = (TextView) convertView.findViewById(R.id.priceText);

                holder.priceDis = (TextView) convertView.findViewById(R.id.priceDis);
                holder.dateDis = (TextView) convertView.findViewById(R.id.dateDis);
                holder.priceTextImage = (LeanTextView) convertView.findViewById(R.id.priceTextImage);
                holder.moreLayout = (RelativeLayout) convertView.findViewById(R.id.moreLayout);
                holder.moreDis = (TextView) convertView.findViewById(R.id.moreDis);
                holder.moreText = (TextView) convertView.findViewById(R.id.moreText);

                holder.selectCoupon = (ImageView) convertView.findViewById(R.id.selectCoupon);
                holder.promotionsImage = (RelativeLayout) convertView.findViewById(R.id.promotionsImage);
                holder.reasonsLayout = (RelativeLayout) convertView.findViewById(R.id.reasonsLayout);
            }
            else {
                convertView = View.inflate(context, R.layout.train_promotions_unusable, null);
                holderImage = new ViewHolderUn();
                convertView.setTag(holderImage);
                holderImage.couponsText = (TextView) convertView.findViewById(R.id.couponsText);
            }
        }
        else {
            // The list view recycles views per view type, so a reused view has the same type as
            // this position and the tag cast matches.
            int viewType = getItemViewType(position);
            if (viewType == LIST_TEXT) {
                holder = (ViewHolder) convertView.getTag();
            }
            else {
                holderImage = (ViewHolderUn) convertView.getTag();
            }
        }

        if (holder != null) {
            // Amounts are cast to int before formatting, which drops the fraction; for example,
            // 4.99 is formatted as 4.
            holder.priceText.setText(StringUtil.intPriceUK((int) list.get(position).getDeductionStrategyList().get(0).getDeductionAmount()));
            holder.priceDis.setText("off one purchase up to " + StringUtil.intPriceUK((int) list.get(position).getDeductionStrategyList().get(0)
                    .getStartAmount()));

            holder.priceTextImage
                    .setText(StringUtil.intPriceUK((int) list.get(position).getDeductionStrategyList().get(0).getDeductionAmount()));

            // Default expiry text; the usable branch below may replace it with a countdown.
            holder.dateDis.setText("Valid until " + DateUtil.getUKDate(list.get(position).getEndDate()));
            holder.moreDis.setText(list.get(position).getDesctription());

            holder.priceTextImage.setmDegrees(315);

            // 如果是unused且满足条件，或者还没有选择的时候
            if (list.get(position).getStatus().equalsIgnoreCase("UN_USED") && (list.get(position).getDeductionStrategyList().get(0).getStartAmount()
                    <= selectPrice || !isShowSelect)) {
                // Both branches set every color, visibility and background because rows are
                // recycled; a property set in only one branch would carry over to the next coupon
                // drawn in that view.
                holder.reasonsLayout.setVisibility(View.GONE);

                holder.priceText.setTextColor(context.getResources().getColor(R.color.common_color));
                holder.priceDis.setTextColor(context.getResources().getColor(R.color.common_color));
                holder.priceTextImage.setTextColor(context.getResources().getColor(R.color.white));
                holder.dateDis.setTextColor(context.getResources().getColor(R.color.color_third_text));
                holder.moreDis.setTextColor(context.getResources().getColor(R.color.color_third_text));
                holder.moreText.setTextColor(context.getResources().getColor(R.color.color_third_text));

                holder.promotionsImage.setBackgroundResource(R.drawable.ico_promotions_righit);
                holder.moreText.setVisibility(View.VISIBLE);
                holder.selectCoupon.setVisibility(View.VISIBLE);
                try {
                    // Parses the end date with the pattern yyyy-MM-dd HH:mm:ss. On a
                    // ParseException the countdown is skipped and the "Valid until" text set
                    // earlier stays.
                    long endT = DateUtil.convertTime(list.get(position).getEndDate(), "yyyy-MM-dd HH:mm:ss");
                    long curT = curTime;
                    // The converted span is shown as a day count. With ii = 3 the text becomes
                    // "Expires in 3 day(s)" in red; with ii = 6 it stays "Valid until" plus the
                    // date.
                    long ii = MyDateUtils.convertTimeToFormat(endT - curT);
                    // 距离结束不超过5天时展示剩余天数
                    if (ii <= 5) {
                        holder.dateDis.setText("Expires in " + ii + " day(s)");
                        holder.dateDis.setTextColor(context.getResources().getColor(R.color.color_coupon_red));
                    }
                    else {
                        holder.dateDis.setText("Valid until " + DateUtil.getUKDate(list.get(position).getEndDate()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            else {
                // 如果是未使用但不满足条件，需要展示原因
                if (list.get(position).getStatus().equalsIgnoreCase("UN_USED")) {
                    // Only UN_USED coupons that miss the spend threshold show the reason layout;
                    // every other status hides it.
                    holder.reasonsLayout.setVisibility(View.VISIBLE);
                }
                else {
                    holder.reasonsLayout.setVisibility(View.GONE);
                }
                holder.priceText.setTextColor(context.getResources().getColor(R.color.color_price_line));
                holder.priceDis.setTextColor(context.getResources().getColor(R.color.color_price_line));
                holder.priceTextImage.setTextColor(context.getResources().getColor(R.color.white));
                holder.dateDis.setTextColor(context.getResources().getColor(R.color.color_price_line));
                holder.moreDis.setTextColor(context.getResources().getColor(R.color.color_price_line));
                holder.moreText.setTextColor(context.getResources().getColor(R.color.color_price_line));

                holder.promotionsImage.setBackgroundResource(R.drawable.ico_promotions_righit_disable);
                // Replaces the description with the minimum-spend rule. For example, a start
                // amount of 20 gives "The total price must reach " plus the formatted 20 and a
                // period.
                holder.moreDis.setText(
                        "The total price must reach " + StringUtil.intPriceUK((int) list.get(position).getDeductionStrategyList().get(0).getStartAmount())
                                + ".");
                holder.moreText.setVisibility(View.GONE);
                holder.selectCoupon.setVisibility(View.GONE);

            }

            // 不满足条件的coupon需要隐藏select按钮
            if ((isShowSelect && list.get(position).getDeductionStrategyList().get(0).getStartAmount() <= selectPrice && list.get(position).getStatus()
                    .equalsIgnoreCase("UN_USED"))) {
                // This second check overrides the selectCoupon visibility set above: when
                // isShowSelect is false, the button is hidden even for usable coupons.
                holder.selectCoupon.setVisibility(View.VISIBLE);

                // selectID is dereferenced here, so it must be non-null whenever selection is
                // shown and a usable coupon is present.
                if (selectID.equalsIgnoreCase(list.get(position).getCouponCode())) {
                    holder.selectCoupon.setBackgroundResource(R.drawable.ico_pro_select);
                }
                else {
                    holder.selectCoupon.setBackgroundResource(R.drawable.ico_pro_not_select);
                }

            }
            else {
                holder.selectCoupon.setVisibility(View.GONE);
            }

            // Captures this row's model in a final local for the listener. The listener is
            // replaced on every bind, so a recycled view never opens the previous coupon.
            final TrainPalCouponListModel coupon = list.get(position);
            holder.moreLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TrainPromotionDetailsActivity.class);
                    // The coupon is passed under the key couponModel, which the details screen
                    // must read with the same key.
                    intent.putExtra("couponModel", coupon);
                    context.startActivity(intent);
                }
            });
        }
        else if (holderImage != null) {
            if (isShowSelect) {
                holderImage.couponsText.setText("Unusable Coupons");
            }
            else {
                holderImage.couponsText.setText("Expired coupons");
            }

        }

        return convertView;
    }

    /**
     * Caches the coupon row's views, looked up once when the row is inflated and read back from
     * the tag when the row is reused.
     */
    static class ViewHolder {
        private LinearLayout container;
        private TextView couponsText;
        private RelativeLayout priceLayout;
        private TextView priceText;
        private TextView priceDis;
        private TextView dateDis;
        private LeanTextView priceTextImage;
        private RelativeLayout moreLayout;
        private TextView moreDis;
        private TextView moreText;
        private ImageView selectCoupon;
        private RelativeLayout promotionsImage;
        private RelativeLayout reasonsLayout;

    }

    /**
     * Holder for heading rows, which carry only the section label.
     */
    static class ViewHolderUn {
        private TextView couponsText;
    }
}
