/*
 * Numeric service code strings of the kind the handler methods take as serviceCode. FIELDS gathers
 * them into one array.
 */
package com.ctrip.ibu.framework.common.communiaction.config.javaapi;

@Deprecated
public interface ServiceCode {

    String TRAIN_DOT_NET = "11433";
    String ACCOUNT = "12891";
    String MARKET = "13175";
    String HOTEL = "10160";
    String MEMBER = "13652";
    String TRAIN = "13470";
    String POINTS = "13527";
    String SCHEDULE = "13324";
    String UNIVERSAL = "13618";
    String UMS = "13665";
    String SERVICETEL = "13909";
    String FEEDBACK = "13831";
    String CUSTOMIZE = "14308";
    String CARGO = "13848";
    String FLIGHT = "14427";
    String GDPR = "14610";
    String FLT_AFTER = "14178";
    String MOBILE_APP = "16696";
    String PLT_MOBILE = "14839";
    /**
     * FIELDS lists each constant above exactly once, in its own order. A constant added above is
     * not included here unless it is also listed in FIELDS.
     */
    String[] FIELDS = {ACCOUNT, MARKET, POINTS, MEMBER, CARGO, SCHEDULE,
            UMS, SERVICETEL, FEEDBACK, CUSTOMIZE, TRAIN, TRAIN_DOT_NET, HOTEL, FLIGHT, GDPR, UNIVERSAL, PLT_MOBILE, FLT_AFTER, MOBILE_APP};

}
