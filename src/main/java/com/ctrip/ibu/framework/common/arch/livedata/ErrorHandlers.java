/*
 * Provides a shared default ErrorHandler that never recovers: it rethrows any stream error wrapped
 * in a RuntimeException.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import androidx.annotation.MainThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ErrorHandlers {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorHandler DEFAULT = new ErrorHandler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @MainThread
        public void accept(LiveDataPublisher liveDataPublisher, Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{liveDataPublisher, throwable}, this, changeQuickRedirect,
                    false, 12705, new Class[]{LiveDataPublisher.class, Throwable.class}).isSupported) {
                return;
            }
            // Thrown on the main thread where handlers run, so an unhandled error surfaces there
            // instead of being silently dropped; the LiveData is left untouched.
            throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", throwable);
        }
    };

    /**
     * One raw instance is returned for every T.
     */
    public static <T> ErrorHandler<T> defaultErrorHandler() {
        return DEFAULT;
    }
}
