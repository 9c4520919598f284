// Stand-in for the UBT tracking SDK's write sequence (com.ctrip.ubt.mobile.common.WriteSequence,
// not served). The SDK numbers the events it writes per session; no events are written here, so
// the session's sequence stays at 0.
package com.ctrip.ubt.mobile.common;

public class WriteSequence {
    public static long getCacheSidSequenceNum() {
        return 0L;
    }
}
