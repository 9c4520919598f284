/*
 * Holds a presenter's view either weakly or strongly, as isWeakReference chooses. attachView
 * stores a non-null view and then calls onAttach; view and isViewAttached read back from the
 * matching slot, so isWeakReference must return the same value each time.
 */
package presenter

import java.lang.ref.Reference
import java.lang.ref.WeakReference

abstract class BasePresenter2<V> {

    private var mView: V? = null

    private var mViewRef: Reference<V>? = null

    open val isWeakReference: Boolean
        get() = true

    fun attachView(view: V?) {
        if (view != null) {
            if (isWeakReference) {
                mViewRef = WeakReference(view)
            } else {
                mView = view
            }
            onAttach()
        }
    }

    open fun detachView() {
        // Both slots are cleared so detach works in either mode.
        mViewRef?.clear()
        mViewRef = null
        mView = null
    }

    open fun onAttach() {
    }

    val view: V?
        get() {
            val view: V?
            if (isWeakReference) {
                view = mViewRef?.get()
            } else {
                view = mView
            }
            return view
        }


    fun isViewAttached(): Boolean {
        return view != null
    }

}
