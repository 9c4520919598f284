/*
 * Declares what the auto-test recording and replay manager exposes: the test mode and whether a
 * test runs, preconditions, replay's local info, and click events.
 */
package com.ctrip.smarttest.inter;

import com.ctrip.smarttest.data.enums.TestMode;
import com.ctrip.smarttest.data.models.Precondition;

/**
 * Recording and replay manager held by AutoTestConfig.
 */
public interface AutoTestInter {
    Precondition getPrecondition();

    TestMode getTestMode();

    String getAppLocalInfoInReplay();

    boolean isTestMode();

    void emitClickEvent(String eventStr);
}
