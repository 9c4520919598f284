package ctrip.foundation.collect.exposure.page;

import ctrip.foundation.collect.exposure.CtripExposureHandler;

/**
 * A view tracked for exposure on a page: its id and the handler that reports it.
 */
public class ViewExposureModel {
    private final String exposureId;
    private CtripExposureHandler exposureHandler;

    public ViewExposureModel(String exposureId, CtripExposureHandler exposureHandler) {
        this.exposureId = exposureId;
        this.exposureHandler = exposureHandler;
    }

    public String getExposureId() {
        return exposureId;
    }

    public CtripExposureHandler getExposureHandler() {
        return exposureHandler;
    }

    public void setExposureHandler(CtripExposureHandler exposureHandler) {
        this.exposureHandler = exposureHandler;
    }
}
