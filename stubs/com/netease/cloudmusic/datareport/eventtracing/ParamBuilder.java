// Stand-in for the NetEase Cloud Music data-report SDK (com.netease.cloudmusic.datareport, not on Maven Central): the parameters of a tracked node. Nothing is reported here.
package com.netease.cloudmusic.datareport.eventtracing;

public class ParamBuilder {
    public ParamBuilder putBICustomParam(String key, Object value) {
        return this;
    }

    public ParamBuilder putBIPosition(int position) {
        return this;
    }
}
