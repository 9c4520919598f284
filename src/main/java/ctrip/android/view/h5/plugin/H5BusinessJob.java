package ctrip.android.view.h5.plugin;

import android.app.Activity;

import org.json.JSONObject;

/**
 * A business line's handler for hybrid calls it owns: the page (or RN module) passes a business
 * code and its parameters, and the job answers through the listener.
 */
public interface H5BusinessJob {

    enum eBusinessResultCode {
        BusinessResultCode_Success,
        BusinessResultCode_BusinessCode_Not_Exist,
        BusinessResultCode_Faild
    }

    interface BusinessResultListener {
        void businessResult(eBusinessResultCode resultCode, JSONObject resultData, String errMsg);
    }

    void doBusinessJob(Activity activity, String businessCode, JSONObject jsonParam, BusinessResultListener listener);
}
