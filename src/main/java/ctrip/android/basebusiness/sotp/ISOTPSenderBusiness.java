package ctrip.android.basebusiness.sotp;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;

/**
 * The app's side of SOTP sending: runs a service request, and takes the answer that a
 * DataReadThread read for a token.
 */
public interface ISOTPSenderBusiness {
    BusinessResponseEntity excuteData(BusinessRequestEntity businessRequestEntity);

    void putResponseModel(String token, ResponseModel responseModel);
}
