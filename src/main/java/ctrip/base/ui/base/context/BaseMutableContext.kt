/*
 * Gives a context, whose base may be null at construction, the same view-model calls as
 * BaseContext, each forwarded to a ViewModelSupport owned by this instance. injectViewModels adds
 * a whole map at once. onDestroy runs the superclass teardown before the helper's.
 */
package ctrip.base.ui.base.context

import android.content.Context

import ctrip.base.ui.base.viewmodel.BaseViewModel
import ctrip.base.ui.base.viewmodel.CtripViewModelProvider

/**
 * 两个逻辑
 * 1、提供ViewModel
 * 2、允许替换base context
 */
open class BaseMutableContext @JvmOverloads constructor(base: Context? = null) : BasePureMutableContext(base) {

    /**
     * One helper per instance, so view models registered here are not seen through other contexts.
     */
    val viewModelSupport = ViewModelSupport()

    inline fun <reified T : BaseViewModel> getViewModel() =
            viewModelSupport.getViewModel(T::class.java)

    fun <T : BaseViewModel> getViewModel(clazz: Class<T>): T {
        return viewModelSupport.getViewModel(clazz)
    }

    inline fun <reified T : BaseViewModel> getViewModelNullable(): T? =
            viewModelSupport.getViewModelNullable(T::class.java)

    fun <T : BaseViewModel> getViewModelNullable(clazz: Class<T>): T? {
        return viewModelSupport.getViewModelNullable(clazz)
    }

    fun <T : BaseViewModel> injectViewModel(clazz: Class<T>, viewModel: BaseViewModel) {
        viewModelSupport.injectViewModel(clazz, viewModel)
    }

    fun injectViewModel(viewModel: BaseViewModel) {
        viewModelSupport.injectViewModel(viewModel)
    }

    override fun onDestroy() {
        // The superclass teardown runs first, then the helper's onDestroy.
        super.onDestroy()
        viewModelSupport.onDestroy()
    }

    fun <T : BaseViewModel> removeViewModel(clazz: Class<T>): T? {
        return viewModelSupport.removeViewModel(clazz)
    }

    fun injectViewModelFactory(clazz: Class<out BaseViewModel>,
                               factory: CtripViewModelProvider.Factory) {
        viewModelSupport.injectViewModelFactory(clazz, factory)
    }

    /**
     * 将传入的ViewModel逐个放入viewModelMap
     */
    fun injectViewModels(viewModelMap: Map<Class<out BaseViewModel>, BaseViewModel>) {
        // Writes straight into the helper's map without going through injectViewModel. An existing
        // key is overwritten, and an empty map changes nothing.
        for ((key, value) in viewModelMap) {
            viewModelSupport.viewModelMap[key] = value
        }
    }
}
