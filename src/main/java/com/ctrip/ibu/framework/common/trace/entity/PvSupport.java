/*
 * Lets an object supply the PVPair for its page view, or null.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import androidx.annotation.Nullable;

public interface PvSupport {
    @Nullable
    PVPair getPVPair();
}
