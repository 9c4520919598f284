package ctrip.flipper.business;

/**
 * The TripTools plugin that takes hybrid-page profiling data.
 */
public interface IRNProfileReporter {
}
