package ctrip.android.basebusiness.sotp;

import ctrip.android.basebusiness.sotp.models.ResponseModel;

/**
 * Told when a DataReadThread has handed its answer (or the timeout error) to the business.
 */
public interface DataReadThreadCallBack {
    void onBusinessFinish(ResponseModel responseModel);
}
