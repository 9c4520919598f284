/*
 * Extends the dialog model with an int contentBg, a time text and a coupon list, plus two integer
 * constants. Its own accessors dispatch under a key different from the parent's, so index 1 here
 * and index 1 in the parent reach different handlers. The inherited accessors keep the parent's
 * key and indices.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalCouponListModel;

import java.util.List;

public class TPLocalCouponDialogModel extends TPLocalDialogModel {

    /**
     * The constants are 1 and 2; nothing in this class ties them to a field or checks them, and
     * DIALOG_COMMON_COUPON equals the parent's DIALOG_TEMPLATE_ONE.
     */
    public static final int DIALOG_COMMON_COUPON = 1;
    public static final int DIALOG_EXPIRED_COUPON = 2;

    private int contentBg;
    private String timeText;
    private List<TrainPalCouponListModel> couponList;

    public int getContentBg() {
        if (ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 1) != null) {
            // The handler must return a non-null Integer, or the unboxing throws.
            return (Integer) ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.contentBg;
    }

    public void setContentBg(int contentBg) {
        if (ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 2) != null) {
            ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 2)
                    .accessFunc(2, new Object[]{new Integer(contentBg)}, this);
            return;
        }
        this.contentBg = contentBg;
    }

    public String getTimeText() {
        if (ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 3) != null) {
            return (String) ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.timeText;
    }

    public void setTimeText(String timeText) {
        if (ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 4) != null) {
            ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 4).accessFunc(4, new Object[]{timeText}, this);
            return;
        }
        this.timeText = timeText;
    }

    public List<TrainPalCouponListModel> getCouponList() {
        if (ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 5) != null) {
            // The raw List cast does not check that the elements are coupon models.
            return (List) ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.couponList;
    }

    public void setCouponList(List<TrainPalCouponListModel> couponList) {
        if (ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 6) != null) {
            ASMUtils.getInterface("4143cb190984c4c08d1d0718fe34aa80", 6).accessFunc(6, new Object[]{couponList}, this);
            return;
        }
        // The list is held by reference, so edits the caller makes afterwards are seen here too.
        this.couponList = couponList;
    }
}
