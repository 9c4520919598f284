/*
 * Names the points in a network request's life at which observers are notified, each paired with a
 * fixed integer code. create maps a code back to its constant and getNodeType returns the code, so
 * a node can be passed around as an int that the TypeValue annotation checks.
 */
package com.ctrip.ibu.framework.common.requestobserver;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public enum ObserveNode {
    UNKNOWN(-1),
    BEFORE_ADD_QUEUE(0),
    BEFORE_HTTP_PERFORM(1),
    AFTER_HTTP_RESPONSE(2),
    BEFORE_TCP_EXEC(3),
    AFTER_TCP_RESPONSE(4);

    public static final int NODE_UNKNOWN = -1;
    public static final int NODE_BEFORE_ADD_TO_QUEUE = 0;
    public static final int NODE_BEFORE_HTTP_PERFORM = 1;
    public static final int NODE_AFTER_HTTP_RESPONSE = 2;
    public static final int NODE_BEFORE_TCP_EXEC = 3;
    public static final int NODE_AFTER_TCP_RESPONSE = 4;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The annotation has source retention only, so lint checks int arguments against these six
     * codes but the annotation is absent at runtime.
     */
    @IntDef({NODE_UNKNOWN, NODE_BEFORE_ADD_TO_QUEUE, NODE_BEFORE_HTTP_PERFORM, NODE_AFTER_HTTP_RESPONSE, NODE_BEFORE_TCP_EXEC, NODE_AFTER_TCP_RESPONSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeValue {
    }

    private final int nodeType;

    ObserveNode(@TypeValue int nodeType) {
        this.nodeType = nodeType;
    }

    public static ObserveNode create(@TypeValue int nodeType) {
        switch (nodeType) {
            case NODE_UNKNOWN:
                return UNKNOWN;
            case NODE_BEFORE_ADD_TO_QUEUE:
                return BEFORE_ADD_QUEUE;
            case NODE_BEFORE_HTTP_PERFORM:
                return BEFORE_HTTP_PERFORM;
            case NODE_AFTER_HTTP_RESPONSE:
                return AFTER_HTTP_RESPONSE;
            case NODE_BEFORE_TCP_EXEC:
                return BEFORE_TCP_EXEC;
            case NODE_AFTER_TCP_RESPONSE:
                return AFTER_TCP_RESPONSE;
            // Any code outside -1 to 4 maps to UNKNOWN rather than throwing, so create(7) returns
            // the same constant as create(-1).
            default:
                return UNKNOWN;
        }
    }

    public int getNodeType() {
        return nodeType;
    }
}
