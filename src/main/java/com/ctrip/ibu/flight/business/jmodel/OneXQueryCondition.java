/*
 * Gson wrapper holding one InsuranceSpecific under the key insuranceSpecific; the field is null
 * when that key is absent.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OneXQueryCondition implements Serializable {
        @SerializedName("insuranceSpecific")
        @Expose
        public InsuranceSpecific insuranceSpecific;
}
