/*
 * Receives a stream error with its LiveData target, on the main thread.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import androidx.annotation.MainThread;

public interface ErrorHandler<T> {
    @MainThread
    void accept(LiveDataPublisher<T> liveDataPublisher, Throwable throwable);
}
