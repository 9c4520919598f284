/*
 * Combines a type string, a double total and a PriceDetailModel into one trace record. Each of the
 * six accessors checks ASMUtils.getInterface under its own index, odd for reads and even for
 * writes, and calls the handler's accessFunc if one exists. Otherwise it uses the field. Total is
 * a plain double, with no rounding or currency applied here.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailPriceTraceModel extends BaseTraceModel {
    private String Type;
    private double Total;
    /**
     * This is stored and returned by reference, so changes made to the PriceDetailModel after it
     * is set show through the getter on the field path.
     */
    private PriceDetailModel PriceDetail;

    public String getType() {
        if (ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 1) != null)
            return (String) ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 1).accessFunc(1, new Object[0], this);
        return Type;
    }

    public void setType(String type) {
        if (ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 2) != null) {
            ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 2).accessFunc(2, new Object[]{type}, this);
            return;
        }
        Type = type;
    }

    public double getTotal() {
        // The cast to double unboxes the returned Object, so the handler for index 3 must return a
        // Double. Any other boxed number, such as an Integer, throws ClassCastException.
        if (ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 3) != null)
            return (double) ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 3).accessFunc(3, new Object[0], this);
        return Total;
    }

    public void setTotal(double total) {
        if (ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 4) != null) {
            // The total is boxed as a Double; for example, setTotal(12.5) passes {Double 12.5}
            // under index 4.
            ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 4).accessFunc(4, new Object[]{new Double(total)}, this);
            return;
        }
        Total = total;
    }

    public PriceDetailModel getPriceDetail() {
        if (ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 5) != null)
            return (PriceDetailModel) ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 5).accessFunc(5, new Object[0], this);
        return PriceDetail;
    }

    public void setPriceDetail(PriceDetailModel priceDetail) {
        if (ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 6) != null) {
            ASMUtils.getInterface("a584527fac7e9f79bcace3739315b87e", 6).accessFunc(6, new Object[]{priceDetail}, this);
            return;
        }
        PriceDetail = priceDetail;
    }
}
