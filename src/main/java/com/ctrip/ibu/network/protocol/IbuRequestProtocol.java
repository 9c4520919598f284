/*
 * Request transport names; SOURCE retention drops the annotation from compiled classes.
 */
package com.ctrip.ibu.network.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IbuRequestProtocol {

    String HTTP = "http";
    String SOTP = "tcp";
}
