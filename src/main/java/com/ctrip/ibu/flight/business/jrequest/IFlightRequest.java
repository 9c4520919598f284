/*
 * Contract giving a request its service code and business key strings.
 */
package com.ctrip.ibu.flight.business.jrequest;

public interface IFlightRequest {
    String getServiceCode();

    String getBusinessKey();
}
