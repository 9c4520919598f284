package ctrip.foundation.collect.exposure;

import exposure.ExposureDataProvider;

/**
 * What an exposure reports (key, extra data, target page) and when it counts (share of the view
 * shown, time on screen): the exposure data provider under the framework's name.
 */
public interface ICtripExposureParams extends ExposureDataProvider {
}
