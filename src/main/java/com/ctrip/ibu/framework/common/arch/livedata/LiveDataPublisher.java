/*
 * Sink through which callers push a possibly null value into a LiveData.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import androidx.annotation.Nullable;

public interface LiveDataPublisher<T> {
    void applyValue(@Nullable T data);
}
