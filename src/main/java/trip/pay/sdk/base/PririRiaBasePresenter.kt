/*
 * Holds the constructor's view, which may be null, for subclasses to read.
 */
package trip.pay.sdk.base

import mvp.base.ContextProvider

open class PririRiaBasePresenter<T : ContextProvider>(view: T?) {

    private var mView: T? = view

    protected fun getView(): T? {
        return mView
    }
}
