/*
 * Forwards every CRouter URI request's URL to TPRouter, started with the application context, and
 * always reports the request as handled.
 */
package com.eltatro.base.route;

import androidx.annotation.NonNull;

import com.eltatro.base.application.PalApplication;

import ctrip.foundation.crouter.core.CTUriRequest;
import ctrip.foundation.crouter.core.CtripUriHandler;

public class CTRouterHandler extends CtripUriHandler {

    @Override
    public boolean handleUri(@NonNull CTUriRequest request) {
        TPRouter.with(PalApplication.getContext()).target(request.getUrl()).start();
        return true;
    }

}
