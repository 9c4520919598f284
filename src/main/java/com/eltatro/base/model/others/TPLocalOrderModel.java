/*
 * Wraps a single AutoFitHeightViewPager so it can be passed around as one object.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.view.AutoFitHeightViewPager;

import java.io.Serializable;

public class TPLocalOrderModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AutoFitHeightViewPager viewPager;

    public AutoFitHeightViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Returns this, so a new model can be created and filled in one chained expression.
     */
    public TPLocalOrderModel setViewPager(AutoFitHeightViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }
}
