/*
 * Delegates to the shared TransformPool. When the pool reports an intermediate activation, the
 * event mapped to the current activity's name is replayed through its own SinkRegular.
 */
package com.ctrip.ibu.test.regular;

import com.ctrip.ibu.test.Util;
import com.ctrip.ibu.test.event.Event;
import com.ctrip.ibu.test.sinksource.IIntermediateActivate;
import com.ctrip.ibu.test.sinksource.TransformPool;

public class IntermediateActivateRegular implements IRegular, IIntermediateActivate {

    SinkRegular defaultRegular = new SinkRegular();

    @Override
    public boolean executeRegular() {
        if (onIntermediateActivate()) {
            Event event = parseJumpEventByActivity(Util.getCurrentActivityName());
            // With no event mapped to this activity there is nothing to replay, and false lets
            // RegularManager fall through to DialogRegular.
            if (event == null) return false;

            return defaultRegular.reExecuteRegular(event);
        }

        return false;
    }

    @Override
    public boolean onIntermediateActivate() {
        return TransformPool.getInstance().onIntermediateActivate();
    }

    @Override
    public Event parseJumpEventByActivity(String activityName) {
        return TransformPool.getInstance().parseJumpEventByActivity(activityName);
    }
}
