package voip;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;

/**
 * The VoIP call service's request (code 30200101). The VoIP SDK that would answer it is not part of
 * this app, so the request fails as an unrouted code does (91002).
 */
public class VoipRequestHandler {

    public static BusinessResponseEntity handle(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity responseEntity = BusinessResponseEntity.getInstance();
        responseEntity.setResponseState("1");
        responseEntity.setErrorCode(91002);
        responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
        return responseEntity;
    }
}
