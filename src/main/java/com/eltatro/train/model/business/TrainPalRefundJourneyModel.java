/*
 * Adds three refund amounts to the journey fields inherited from TrainPalOrderJourneyModel: a
 * total fee, a refund amount and a refundable amount. Each getter and setter first asks ASMUtils
 * for a handler keyed by this class's string and an index from 1 to 6, getters odd and setters
 * even. The field is used only when no handler comes back.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

public class TrainPalRefundJourneyModel extends TrainPalOrderJourneyModel {
    /**
     * All three are boxed Doubles, so each is null until set, and unboxing a never-set value from
     * its getter throws NullPointerException.
     */
    private Double RefundTotalFee;
    private Double RefundAmount;
    private Double RefundableAmount;

    public Double getRefundTotalFee() {
        if (ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 1) != null) {
            return (Double) ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 1).accessFunc(1, new Object[0], this);
        }
        return RefundTotalFee;
    }

    public void setRefundTotalFee(Double refundTotalFee) {
        if (ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 2) != null) {
            // A Double is already an Object, so it goes into the argument array without the
            // wrapping that the int and long setters need.
            ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 2).accessFunc(2, new Object[]{refundTotalFee}, this);
            return;
        }
        RefundTotalFee = refundTotalFee;
    }

    public Double getRefundAmount() {
        if (ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 3) != null) {
            return (Double) ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 3).accessFunc(3, new Object[0], this);
        }
        return RefundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        if (ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 4) != null) {
            ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 4).accessFunc(4, new Object[]{refundAmount}, this);
            return;
        }
        RefundAmount = refundAmount;
    }

    public Double getRefundableAmount() {
        if (ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 5) != null) {
            return (Double) ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 5).accessFunc(5, new Object[0], this);
        }
        return RefundableAmount;
    }

    public void setRefundableAmount(Double refundableAmount) {
        if (ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 6) != null) {
            ASMUtils.getInterface("d01c8414ed64a54f94cc6edd1d3aad32", 6).accessFunc(6, new Object[]{refundableAmount}, this);
            return;
        }
        RefundableAmount = refundableAmount;
    }
}
