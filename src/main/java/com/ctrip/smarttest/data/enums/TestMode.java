package com.ctrip.smarttest.data.enums;

/**
 * Mode of the smart auto-test: an ordinary run, or replaying a recorded session.
 */
public enum TestMode {
    NORMAL_MODE,
    REPLAY_MODE
}
