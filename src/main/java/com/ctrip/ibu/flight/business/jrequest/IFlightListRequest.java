package com.ctrip.ibu.flight.business.jrequest;

/*
 * user defined the key for flight list api's preload
 */
public interface IFlightListRequest {
    /**
     * get key for flight list preload
     *
     * @return the preload key
     */
    String getPreloadKey();
}
