package ctrip.business.util;

/**
 * How a service call's body is encoded.
 */
public enum CommEncodingType {
    SotpJson,
    Json,
    PBJson
}
