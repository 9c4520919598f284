package com.eltatro.common.business.garvoria.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseTraceModel;

/**
 * Tracking model for garvoria events; the payload is a single ClickValue carrying one string.
 */
public class TPGarvoriaTraceModel extends TPBaseTraceModel  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ClickValue 对象
     */
    private ClickValue ClickValue;

    public TPGarvoriaTraceModel.ClickValue getClickValue() {
        return ClickValue;
    }

    public void setClickValue(TPGarvoriaTraceModel.ClickValue clickValue) {
        ClickValue = clickValue;
    }

    /**
     * Holds only the value string; this class exposes a setter but no getter for it.
     */
    public static class ClickValue {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Value 对象
         */
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

    }
}
