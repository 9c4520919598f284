/*
 * Lets `composite += disposable` add a Disposable to a CompositeDisposable.
 */
package com.ctrip.ibu.framework.common.arch.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
