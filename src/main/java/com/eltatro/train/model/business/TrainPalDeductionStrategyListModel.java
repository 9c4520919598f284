/*
 * Holds one deduction strategy entry made of a type code and two amounts, StartAmount and
 * DeductionAmount. Each getter and setter first looks up an ASMUtils handler under this class's
 * key string with its own index, 1 to 6 in field order, odd for getters and even for setters. When
 * a handler is found, its accessFunc acts in place of the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * <p>立减策略列表 model</p>
 */
public class TrainPalDeductionStrategyListModel extends TrainPalBaseModel {
    /**
     * Primitive fields default to 0 and 0.0, so an entry that was never set reads as type 0 with
     * zero amounts.
     */
    private int DeductionType;
    private double StartAmount;
    private double DeductionAmount;

    public int getDeductionType() {
        if (ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 1) != null) {
            // Unboxing the handler's Integer means a null result from it throws
            // NullPointerException.
            return (Integer) ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return DeductionType;
    }

    public void setDeductionType(int deductionType) {
        if (ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 2) != null) {
            ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 2)
                    .accessFunc(2, new Object[]{new Integer(deductionType)}, this);
            return;
        }
        DeductionType = deductionType;
    }

    public double getStartAmount() {
        if (ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 3) != null) {
            return (Double) ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return StartAmount;
    }

    public void setStartAmount(double startAmount) {
        if (ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 4) != null) {
            // The double is boxed as Double; getStartAmount at index 3 unboxes the handler's
            // result the same way.
            ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 4)
                    .accessFunc(4, new Object[]{new Double(startAmount)}, this);
            return;
        }
        StartAmount = startAmount;
    }

    public double getDeductionAmount() {
        if (ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 5) != null) {
            return (Double) ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return DeductionAmount;
    }

    public void setDeductionAmount(double deductionAmount) {
        if (ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 6) != null) {
            ASMUtils.getInterface("510458d45f8ac2c2f4ab1bb0be21caba", 6)
                    .accessFunc(6, new Object[]{new Double(deductionAmount)}, this);
            return;
        }
        DeductionAmount = deductionAmount;
    }
}
