/*
 * String constants for the main environment names kept in IbuNetworkEnv.mainEnv; the annotation is
 * retained only in source.
 */
package com.ctrip.ibu.network.env;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IbuNetworkMainEnv {
    String FWS = "fws";

    String PRD = "prd";

    String UAT = "uat";

    String MOCK = "mock";
}
