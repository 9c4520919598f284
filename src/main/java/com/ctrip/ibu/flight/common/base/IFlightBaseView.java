/*
 * Empty marker type that views implement so presenters can be typed against them.
 */
package com.ctrip.ibu.flight.common.base;

public interface IFlightBaseView {
}
