/*
 * Holds a passenger list, a discount code and a source string for passing between screens. The
 * list is stored and returned as the same reference, and all three start null.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPLocalPassengerModel extends TrainPalBaseModel{

    /**
     * A public field with no accessors, so it is read and written directly.
     */
    public String source;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String discountCode;

    public String getDiscountCode()
    {
        return discountCode;
    }

    public List<TPPassengerModel> getPassengerList()
    {
        return passengerList;
    }

    public void setDiscountCode(String value)
    {
        discountCode = value;
    }

    public void setPassengerList(List<TPPassengerModel> value)
    {
        passengerList = value;
    }

    private List<TPPassengerModel> passengerList;
}
