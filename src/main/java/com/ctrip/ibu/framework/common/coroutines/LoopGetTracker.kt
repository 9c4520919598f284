/*
 * Callback contract for a repeated fetch: start, each attempt, then error or success with duration
 * and attempt count; every hook defaults to a no-op.
 */
package com.ctrip.ibu.framework.common.coroutines

public interface LoopGetTracker<T> {
    public fun onStart() {}
    public fun onError(error: Throwable, executeDuration: Long, executeCount: Int) {}
    public fun onEach(nowCount: Int) {}
    public fun onSuccess(result: T, executeDuration: Long, executeCount: Int) {}

    // Tracker that ignores every event
    public object EMPTY : LoopGetTracker<Any>

    public companion object {

        /**
         * One shared object serves every T, since none of its methods does anything with T.
         */
        public fun <T> empty(): LoopGetTracker<T> {
            return EMPTY as LoopGetTracker<T>
        }
    }
}
