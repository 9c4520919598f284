/*
 * Message-only subtype of the parse error, inheriting code "100002".
 */
package com.ctrip.ibu.framework.common.business.entity;

public class IBURNNetworkResponseError extends IBUParseNetworkResponseError {
    public IBURNNetworkResponseError(String msg) {
        super(msg);
    }
}
