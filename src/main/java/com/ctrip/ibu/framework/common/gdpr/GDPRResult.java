package com.ctrip.ibu.framework.common.gdpr;

import java.io.Serializable;

/**
 * Outcome of a GDPR consent call; errorCode and errorMsg are set when it failed.
 */
public class GDPRResult implements Serializable {
    public boolean isSucceed;
    public String errorCode;
    public String errorMsg;
}
