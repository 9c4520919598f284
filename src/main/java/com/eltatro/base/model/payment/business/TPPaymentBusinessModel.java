/*
 * Describes the kind of payment with a split-ticket flag and three typed values: business type,
 * traffic type and country code. It only stores them. Nothing validates combinations or derives
 * one value from another.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.payment.model.business.TPTrafficType;

public class TPPaymentBusinessModel extends TrainPalBaseModel {
    /**
     * The explicit false matches the language default, and only setSplitTicket changes it.
     */
    private boolean isSplitTicket = false;
    /**
     * This field, along with trafficType and Country, stays null until its setter is called.
     * Callers reading them must allow for null.
     */
    private TPBusinessType businessType;
    private TPTrafficType trafficType;
    private TPCountryCode Country;




    public TPBusinessType getBusinessType() {
        return businessType;
    }

    public TPCountryCode getCountry() {
        return Country;
    }

    public TPTrafficType getTrafficType() {
        return trafficType;
    }

    public boolean isSplitTicket() {
        return isSplitTicket;
    }

    public void setBusinessType(TPBusinessType businessType) {
        this.businessType = businessType;
    }

    public void setCountry(TPCountryCode country) {
        Country = country;
    }

    public void setSplitTicket(boolean splitTicket) {
        isSplitTicket = splitTicket;
    }

    public void setTrafficType(TPTrafficType trafficType) {
        this.trafficType = trafficType;
    }
}
