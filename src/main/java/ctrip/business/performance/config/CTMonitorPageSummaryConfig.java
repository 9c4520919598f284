/*
 * Declares an empty public class with no fields or methods.
 */
package ctrip.business.performance.config;

public class CTMonitorPageSummaryConfig {}
