/*
 * Declares one callback, onEventTrigger, which returns a boolean to its caller.
 */
package com.ctrip.ibu.test.detector;

public interface IDetector {

    boolean onEventTrigger();
}
