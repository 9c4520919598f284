package ctrip.android.service.abtest;

import java.util.Map;

/**
 * Lets the app answer an experiment itself; a null answer leaves it to the A/B test results.
 */
public interface ABTestFilter {
    CtripABTestingManager.CtripABTestResultModel extABTestfilter(String expCode, Map<String, Object> params);
}
