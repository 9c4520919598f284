/*
 * Extends the base dialog model with coupon-specific data: a background value, the coupons to
 * list, a popup event and a time text. It inherits text, image, type and both listeners from
 * TPLocalDialogModel.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;

import java.util.List;

public class TPLocalCouponDialogModel extends TPLocalDialogModel {
    /**
     * DIALOG_COMMON_COUPON has the value 1, the same as the inherited DIALOG_TEMPLATE_ONE, so a
     * type of 1 alone does not say which constant was meant.
     */
    public static final int DIALOG_COMMON_COUPON = 1;
    public static final int DIALOG_EXPIRED_COUPON = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A plain int with no resource annotation; it is 0 when unset.
     */
    private int contentBg;
    private List<TrainPalCouponListModel> couponList;
    private TPCommonEventModel popupEvent;
    private String timeText;

    public int getContentBg() {
        return this.contentBg;
    }

    public List<TrainPalCouponListModel> getCouponList() {
        return this.couponList;
    }

    public TPCommonEventModel getPopupEvent() {
        return this.popupEvent;
    }

    public String getTimeText() {
        return this.timeText;
    }

    public void setContentBg(int contentBg) {
        this.contentBg = contentBg;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * here.
     */
    public void setCouponList(List<TrainPalCouponListModel> list) {
        this.couponList = list;
    }

    public void setPopupEvent(TPCommonEventModel model) {
        this.popupEvent = model;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }
}
