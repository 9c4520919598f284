package com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager;

/**
 * Businesses a dropdown can serve; PUBLIC is not tied to one business.
 */
public enum DropDownBusinessType {

    /**
     * public business
     */
    PUBLIC,

    /**
     * for flight business
     */
    FLIGHT,

    /**
     * for hotel business
     */
    HOTEL,

    /**
     * for train business
     */
    TRAIN

}
