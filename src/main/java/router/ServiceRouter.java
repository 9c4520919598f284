package router;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.sotp.CtripBusiness;

/**
 * Routes the generic service code 95000000: the request goes to the server as it is, with the
 * plain business bean as its body class.
 */
public class ServiceRouter {

    private static final ServiceRouter INSTANCE = new ServiceRouter();

    public static ServiceRouter getInstance() {
        return INSTANCE;
    }

    public BusinessResponseEntity route(BusinessRequestEntity requestEntity) {
        return CtripBusiness.sendServer(requestEntity, CtripBusinessBean.class);
    }
}
