package com.ctrip.ibu.framework.common.crn;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.ctrip.ibu.framework.common.business.entity.IBUCRNIgnoreError;
import com.ctrip.ibu.framework.common.crn.request.IBUCRNRequest;

/**
 * Routes the results of a request made for React Native: the body goes to the RN listener as a raw
 * string, and errors go to it as error codes, instead of through the typed response path.
 * <p>
 * A success is consumed here, so the request then ends with an ignore-error, which is swallowed. A
 * non-2xx status is claimed as a CRN network error and so also ends in {@link #dispatchCRNError}.
 */
public class IBURNNetworkDispatcher {

    public boolean dispatchCRNSuccess(IBUCRNRequest request, NetworkResponse response) {
        request.deliverRNSuccessResponse(request.parseCRNResponse(response));
        return true;
    }

    public boolean dispatchCRNNetworkError() {
        return true;
    }

    public boolean dispatchCRNError(IBUCRNRequest request, VolleyError error) {
        // The ignore-error only marks a success already delivered.
        if (!(error instanceof IBUCRNIgnoreError)) {
            request.deliverRNError(error);
        }
        return true;
    }
}
