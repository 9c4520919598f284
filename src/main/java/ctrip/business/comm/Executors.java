package ctrip.business.comm;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;

/**
 * Runs service calls over the SOTP socket connection. The SOTP gateway can't be reached here (the
 * app's back end is served over HTTP), so every call answers "connection failed" (90001) and the
 * callers fall back to HTTP.
 */
public class Executors {

    public static BusinessResponseEntity doService(BusinessRequestEntity requestEntity, Class<?> bodyClass) {
        BusinessResponseEntity responseEntity = BusinessResponseEntity.getInstance();
        responseEntity.setResponseState("1");
        responseEntity.setErrorCode(90001);
        responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(90001));
        return responseEntity;
    }

    /**
     * Drops the open connections (none are kept here).
     */
    public static void resetConnections() {
    }
}
