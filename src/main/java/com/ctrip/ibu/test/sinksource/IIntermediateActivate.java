/*
 * Lets TransformPool report intermediate state and look up jump events by activity.
 */
package com.ctrip.ibu.test.sinksource;

import com.ctrip.ibu.test.event.Event;

public interface IIntermediateActivate {

    boolean onIntermediateActivate();

    Event parseJumpEventByActivity(String activity);
}
