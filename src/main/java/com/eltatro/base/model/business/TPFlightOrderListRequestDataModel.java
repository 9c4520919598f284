/*
 * Holds a category code and a TPPageableModel together, one field each.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPFlightOrderListRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * category is a primitive int, so it reads 0 until setCategory is called.
     */
    private int category;
    /**
     * Stays null until setPageable stores a value.
     */
    private TPPageableModel pageable;

    public int getCategory() {
        return this.category;
    }

    public TPPageableModel getPageable() {
        return this.pageable;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setPageable(TPPageableModel pageable) {
        this.pageable = pageable;
    }
}
