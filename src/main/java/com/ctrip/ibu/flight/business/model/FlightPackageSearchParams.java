package com.ctrip.ibu.flight.business.model;

import com.ctrip.ibu.flight.business.jmodel.ProductKeyInfoType;

import java.io.Serializable;

/**
 * For Java serialization to succeed, ProductKeyInfoType must also be Serializable.
 */
public class FlightPackageSearchParams implements Serializable {
    public ProductKeyInfoType productKeyInfoType;
}
