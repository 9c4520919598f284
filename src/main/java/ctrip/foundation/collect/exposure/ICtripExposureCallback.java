package ctrip.foundation.collect.exposure;

/**
 * Told when a view's exposure starts and ends.
 */
public interface ICtripExposureCallback {
    void startExposure();

    void endExposure();
}
