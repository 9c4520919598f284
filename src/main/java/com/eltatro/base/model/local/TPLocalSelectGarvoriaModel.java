/*
 * Passes a passenger type and a business type as strings, plus an isFromRN flag, into a garvoria
 * selection. Both strings are null until set.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalSelectGarvoriaModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private String passengerType;
    private String businessType;
    /**
     * Starts false, and setFromRN is the only method here that changes it.
     */
    private boolean isFromRN=false;

    public String getBusinessType()
    {
        return businessType;
    }

    public String getPassengerType()
    {
        return passengerType;
    }

    public boolean isFromRN()
    {
        return isFromRN;
    }

    public void setBusinessType(String value)
    {
        businessType = value;
    }

    public void setFromRN(boolean value)
    {
        isFromRN = value;
    }

    public void setPassengerType(String value)
    {
        passengerType = value;
    }
}
