/*
 * Runs Cargo work on RxJava's IO scheduler by wrapping the runnable in a Completable that is
 * subscribed at once.
 */
package com.ctrip.ibu.framework.common.cargo

import com.ctrip.ibu.cargo.delegate.CargoExecutorDelegate
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.schedulers.Schedulers

/**
 *
 * Cargo任务切至IO线程
 *
 * */
class IBUCargoExecutor : CargoExecutorDelegate {
    override fun executeOnIO(runnable: Runnable) {
        Completable.create(CompletableOnSubscribe {
            try {
                runnable.run()
                it.onComplete()
            } catch (e: Exception) {
                // With no error consumer on subscribe(), RxJava routes this error to
                // RxJavaPlugins.onError.
                it.onError(e)
            }
        }).subscribeOn(Schedulers.io()).subscribe()
    }
}
