/*
 * Lets an object supply PVExtras for its page view, or null when it has none.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import androidx.annotation.Nullable;

public interface PvExtraSupport {
    @Nullable
    PVExtras getPVExtras();
}
