package com.ctrip.apm.lib;

/**
 * Which preset the APM runs with: the release, debug or automated-test (CTest) module settings and
 * reports.
 */
public enum CTApmMode {
    RELEASE,
    DEBUG,
    CTEST
}
