/*
 * Pairs an activity name with the event that led to it. TransformPool stores one as intermediate
 * state after a first back event. Equality is null-safe and needs both fields to match.
 */
package com.ctrip.ibu.test.sinksource;

import com.ctrip.ibu.test.event.Event;

/*
* 中间节点实现
* */
public class IntermediateNode implements IIntermediate{
    /*
    * Activity名称
    * */
    String node;

    Event event;
    public IntermediateNode(String s,Event e){
        node=s;
        event=e;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntermediateNode that = (IntermediateNode) o;

        if (node != null ? !node.equals(that.node) : that.node != null) return false;
        return event != null ? event.equals(that.event) : that.event == null;

    }

    @Override
    public int hashCode() {
        int result = node != null ? node.hashCode() : 0;
        // The hash combines both fields with factor 31, in step with equals.
        result = 31 * result + (event != null ? event.hashCode() : 0);
        return result;
    }
}
