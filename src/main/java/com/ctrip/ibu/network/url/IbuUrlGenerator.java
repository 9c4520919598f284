package com.ctrip.ibu.network.url;

/**
 * Builds the address of a service call from its service code and business key (method).
 */
public interface IbuUrlGenerator {
    String generate(String serviceCode, String businessKey);
}
