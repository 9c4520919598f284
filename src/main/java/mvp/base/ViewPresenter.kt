/*
 * Base presenter holding a nullable view; subclasses read it through getView().
 */
package mvp.base

open class ViewPresenter <T: ContextProvider>(private val mView: T?)  {

    protected fun getView(): T? {
        return mView
    }
}
