/*
 * Holds fixed pkpass download addresses as public constants. The first two share one value, and
 * the third points at a test host.
 */
package com.eltatro.base.constant;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPkPassConfig extends TrainPalBaseModel {


    public static final String URL_PKPASS1 = "https://pass-files.example/tickets/sample-ticket.pkpass";
    public static final String URL_PKPASS2 = "https://pass-files.example/tickets/sample-ticket.pkpass";
    public static final String URL_PKPASS_PLUSBUS = "https://pass-files-test.example/fulfillment/sample-plusbus.pkpass";
}
