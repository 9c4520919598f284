package trip.pay.sdk.base

open class PririRiaBasePresenter<T : IPririRiaBaseView>(view: T?) {

    private var mView: T? = view

    /**
     * May return null, because the view given to the constructor may be null.
     */
    protected fun getView(): T? {
        return mView
    }
}
