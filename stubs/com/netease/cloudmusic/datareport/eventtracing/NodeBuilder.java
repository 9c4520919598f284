// Stand-in for the NetEase Cloud Music data-report SDK (com.netease.cloudmusic.datareport, not on Maven Central): marks an object (a view or a page) as a tracked node. Nothing is reported here.
package com.netease.cloudmusic.datareport.eventtracing;

import com.netease.cloudmusic.datareport.policy.ReportPolicy;

public class NodeBuilder {
    private final ParamBuilder params = new ParamBuilder();

    public static NodeBuilder getNodeBuilder(Object node) {
        return new NodeBuilder();
    }

    public ParamBuilder params() {
        return params;
    }

    public NodeBuilder setScrollEventEnable(boolean enable) {
        return this;
    }

    public NodeBuilder setReportPolicy(ReportPolicy policy) {
        return this;
    }

    public NodeBuilder setElementExposureEnd(boolean enable) {
        return this;
    }

    public NodeBuilder setPageId(String oid) {
        return this;
    }

    public NodeBuilder setElementId(String oid) {
        return this;
    }

    public NodeBuilder setExposureMinRate(float rate) {
        return this;
    }

    public NodeBuilder setExposureMinTime(long time) {
        return this;
    }

    public NodeBuilder setReuseIdentifier(Object identifier) {
        return this;
    }
}
