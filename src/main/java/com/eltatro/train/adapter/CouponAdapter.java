/*
 * Binds coupon list rows in one of four styles held in couponStyle: valid, expired, choose (with a
 * selection mark) and unusable (with a reason). Callers either fix the style with
 * setExtraData(int), or call enableMixMode so that convert picks choose or unusable for each item
 * from its valid status. The coupon code stored by setExtraData(String) or refreshBySelectID
 * decides which choose row shows the selected icon. convert runs visibility, colours, click
 * listener and text filling in that order, and all four read the same couponStyle. Each method
 * first asks ASMUtils.getInterface for a handler under its own index. If one is returned, the
 * method passes its arguments to accessFunc and returns without running its own body.
 */
package com.eltatro.train.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<TrainPalCouponListModel, BaseViewHolder> {
  /**
   * Style codes. In mix mode, VALID is also compared against the item's valid status.
   */
  public static final int VALID = 1;
  public static final int EXPIRED = 2;
  public static final int CHOOSE = 3;
  public static final int UNUSABLE = 4;
  /**
   * Holds one of the four codes. Any other value, including the default 0 before setExtraData,
   * sends every switch to default, so a row keeps whatever state its layout or recycled view
   * already had.
   */
  private int couponStyle;
  /**
   * Must be non-null before any CHOOSE row is bound, because fillData calls equalsIgnoreCase on
   * it.
   */
  private String selectID;
  /**
   * Once set by enableMixMode, nothing in this class sets it back to false.
   */
  private boolean isMixStyle;

  public CouponAdapter(int layoutResId, @Nullable List<TrainPalCouponListModel> data) {
    super(layoutResId, data);
  }

  public void setExtraData(int couponStyle) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 1) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 1).accessFunc(1, new Object[]{couponStyle}, this);
      return;
    }
    this.couponStyle = couponStyle;
  }

  public void setExtraData(String selectID) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 2) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 2).accessFunc(2, new Object[]{selectID}, this);
      return;
    }
    this.selectID = selectID;
  }

  public void enableMixMode() {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 3) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 3).accessFunc(3, new Object[0], this);
      return;
    }
    this.isMixStyle = true;
  }

  public void refreshBySelectID(String selectID) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 4) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 4).accessFunc(4, new Object[]{selectID}, this);
      return;
    }
    this.selectID = selectID;
    // Rebinding every row lets both the previously selected row and the newly selected row redraw
    // their icons.
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, TrainPalCouponListModel item) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 5) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 5).accessFunc(5, new Object[]{helper, item}, this);
      return;
    }
    if (isMixStyle) {
      // In mix mode the shared style is overwritten for each row before the helpers read it. For
      // example, valid status 1 gives CHOOSE and any other status gives UNUSABLE. The value left
      // afterwards belongs to the last row bound.
      this.couponStyle = item.getValidStatus() == VALID ? CHOOSE : UNUSABLE;
    }

    setViewVisible(helper);
    setTextColor(helper);
    setListener(helper, item);
    fillData(helper, item);
  }

  private void setViewVisible(BaseViewHolder helper) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 6) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 6).accessFunc(6, new Object[]{helper}, this);
      return;
    }
    // setGone(id, true) makes the view visible and false removes it. VALID shows only the details
    // link, CHOOSE shows the link and the select icon, UNUSABLE shows only the reason block, and
    // EXPIRED hides all three.
    switch (couponStyle) {
      case VALID:
        helper.setGone(R.id.rl_unusable_content, false);
        helper.setGone(R.id.tv_coupon_details, true);
        helper.setGone(R.id.iv_coupon_select, false);
        break;
      case CHOOSE:
        helper.setGone(R.id.rl_unusable_content, false);
        helper.setGone(R.id.tv_coupon_details, true);
        helper.setGone(R.id.iv_coupon_select, true);
        break;
      case UNUSABLE:
        helper.setGone(R.id.rl_unusable_content, true);
        helper.setGone(R.id.tv_coupon_details, false);
        helper.setGone(R.id.iv_coupon_select, false);
        break;
      case EXPIRED:
        helper.setGone(R.id.rl_unusable_content, false);
        helper.setGone(R.id.tv_coupon_details, false);
        helper.setGone(R.id.iv_coupon_select, false);
        break;
      default:
        break;
    }
  }

  private void setTextColor(BaseViewHolder helper) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 7) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 7).accessFunc(7, new Object[]{helper}, this);
      return;
    }
    Resources resource = mContext.getResources();
    // Usable styles get normal text colours with a red price and hint. Unusable and expired rows
    // paint all five texts in the same grey line colour.
    switch (couponStyle) {
      case VALID:
      case CHOOSE:
        helper.setTextColor(R.id.tv_coupon_name, resource.getColor(R.color.color_second_text));
        helper.setTextColor(R.id.tv_coupon_rule, resource.getColor(R.color.color_third_text));
        helper.setTextColor(R.id.tv_coupon_valid, resource.getColor(R.color.color_third_text));
        helper.setTextColor(R.id.tv_coupon_price, resource.getColor(R.color.common_red));
        helper.setTextColor(R.id.tv_coupon_hint, resource.getColor(R.color.common_red));
        break;
      case UNUSABLE:
      case EXPIRED:
        helper.setTextColor(R.id.tv_coupon_name, resource.getColor(R.color.color_price_line));
        helper.setTextColor(R.id.tv_coupon_rule, resource.getColor(R.color.color_price_line));
        helper.setTextColor(R.id.tv_coupon_valid, resource.getColor(R.color.color_price_line));
        helper.setTextColor(R.id.tv_coupon_price, resource.getColor(R.color.color_price_line));
        helper.setTextColor(R.id.tv_coupon_hint, resource.getColor(R.color.color_price_line));
        break;
      default:
        break;
    }
  }

  private void setListener(BaseViewHolder helper, final TrainPalCouponListModel model) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 8) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 8).accessFunc(8, new Object[]{helper, model}, this);
      return;
    }
    // Only VALID and CHOOSE rows attach a details click. The other styles hide the details view in
    // setViewVisible, so an older listener left on a recycled view cannot be reached.
    switch (couponStyle) {
      case VALID:
      case CHOOSE:
        helper.getView(R.id.tv_coupon_details).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (ASMUtils.getInterface("91a257dd89fdc2455878ee28d2d97caf", 1) != null) {
              ASMUtils.getInterface("91a257dd89fdc2455878ee28d2d97caf", 1).accessFunc(1, new Object[]{v}, this);
              return;
            }
            // 查看详情
            RouterHelper.goToCouponDetail(mContext, model.getID());
          }
        });
        break;
      default:
        break;
    }
  }

  private void fillData(BaseViewHolder helper, TrainPalCouponListModel item) {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 9) != null) {
      ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 9).accessFunc(9, new Object[]{helper, item}, this);
      return;
    }
    //面值
    String value = String.valueOf(item.getDeductionStrategyList().get(0).getDeductionAmount());
    // The amount is turned into text, parsed back to a double and truncated to an int. For
    // example, 5.9 becomes 5. It is then formatted with the euro formatter when the currency is
    // "EUR" in any case, and with the UK formatter otherwise, including when the currency is null.
    // Only the first deduction strategy is read, and an empty list throws.
    value = "EUR".equalsIgnoreCase(item.getCurrency()) ? StringUtil.intPriceEU((int) Double.parseDouble(value)) : StringUtil.intPriceUK((int) Double.parseDouble(value));
    //门槛
    String amount = String.valueOf(item.getDeductionStrategyList().get(0).getStartAmount());
    // The threshold amount is truncated and formatted the same way, then placed into the
    // minimum-cost rule text below.
    amount = "EUR".equalsIgnoreCase(item.getCurrency()) ? StringUtil.intPriceEU((int) Double.parseDouble(amount)) : StringUtil.intPriceUK((int) Double.parseDouble(amount));

    helper.setText(R.id.tv_coupon_price, value);
    helper.setText(R.id.tv_coupon_name, item.getName());
    helper.setText(R.id.tv_coupon_rule, CommonUtils.getSymbolConcatString("\n· ", "· " + mContext.getString(R.string.the_cost_must_exceed_1s, amount), item.getDesctription()));
    // The validity line shows the start and end dates, each formatted by MyDateUtils, joined by "
    // - ".
    helper.setText(R.id.tv_coupon_valid, MyDateUtils.getUKDate_HM(item.getStartDate()) + " - " + MyDateUtils.getUKDate_HM(item.getEndDate()));
    switch (couponStyle) {
      case CHOOSE:
        // The selected icon appears when the coupon code equals selectID, ignoring case. Every
        // other CHOOSE row shows the unselected icon.
        helper.setImageResource(R.id.iv_coupon_select, selectID.equalsIgnoreCase(item.getCouponCode()) ? R.drawable.ic_svg_coupon_selected : R.drawable.ic_svg_coupon_unselected);
        break;
      case UNUSABLE:
        // Only UNUSABLE rows fill the reason text, prefixed with a bullet.
        helper.setText(R.id.tv_unusable_reason, "· " + item.getValidResult());
        break;
      default:
        break;
    }
  }

  public String getSelectID() {
    if (ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 10) != null) {
      return (String) ASMUtils.getInterface("aea3d945df2cdf3483d2e61435b0dc08", 10).accessFunc(10, new Object[0], this);
    }
    // Returns the code last stored by setExtraData(String) or refreshBySelectID, or null if
    // neither has been called.
    return selectID;
  }
}
