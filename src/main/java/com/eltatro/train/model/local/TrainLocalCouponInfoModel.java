/*
 * Holds a coupon's amount and description as plain strings on top of TrainPalBaseModel. Each of
 * its four accessors calls ASMUtils.getInterface with this class's key string and the accessor's
 * own index: 1 and 3 for the getters, 2 and 4 for the setters. When a handler comes back, the call
 * goes to its accessFunc and the field is neither read nor written.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainLocalCouponInfoModel extends TrainPalBaseModel {
    private String amount;
    private String description;

    public String getAmount() {
        // isRedirect
        if (ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 1) != null) {
            // The handler's result replaces the field value. It must be a String or null, or the
            // cast throws ClassCastException.
            return (String) ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 1).accessFunc(1, new Object[0], this);
        }
        return this.amount;
    }

    public void setAmount(String amount) {
        // isRedirect
        if (ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 2) != null) {
            ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 2).accessFunc(2, new Object[]{amount}, this);
            return;
        }
        this.amount = amount;
    }

    public String getDescription() {
        // isRedirect
        if (ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 3) != null) {
            return (String) ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 3).accessFunc(3, new Object[0], this);
        }
        return this.description;
    }

    public void setDescription(String description) {
        // isRedirect
        if (ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 4) != null) {
            ASMUtils.getInterface("0a2399ef68157cd127210fedcc230d21", 4).accessFunc(4, new Object[]{description}, this);
            return;
        }
        this.description = description;
    }
}
