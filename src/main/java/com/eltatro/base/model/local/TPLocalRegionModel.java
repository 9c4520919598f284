/*
 * Wraps a TPRegionModel with an isFromRN flag, which is read through isFromRN() and set through
 * setFromRN(). The region stays null until setRegionBean is called.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.common.TPRegionModel;

public class TPLocalRegionModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private TPRegionModel regionBean;
    /**
     * Explicitly false, matching the boolean default.
     */
    private boolean isFromRN=false;

    public TPRegionModel getRegionBean()
    {
        return regionBean;
    }

    public boolean isFromRN()
    {
        return isFromRN;
    }

    public void setFromRN(boolean value)
    {
        isFromRN = value;
    }

    public void setRegionBean(TPRegionModel value)
    {
        regionBean = value;
    }

}
