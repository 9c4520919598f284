/*
 * Wraps a Context and adds view-model lookup, injection, removal and factory registration, each
 * forwarded to one ViewModelSupport owned by the instance. The reified inline overloads pass
 * T::class.java on to the same helper calls. onDestroy hands cleanup to that helper.
 */
package ctrip.base.ui.base.context

import android.content.Context

import androidx.fragment.app.FragmentActivity

import ctrip.base.ui.base.viewmodel.BaseViewModel
import ctrip.base.ui.base.viewmodel.CtripViewModelProvider

/**
 * 1、继承Context，方便获取theme，resource等
 * 2、扩展一些方法，例如getViewModel
 */
open class BaseContext(val context: Context) : BasePureContext(context) {

    /**
     * One helper per instance, so view models are scoped to this context.
     */
    val viewModelSupport = ViewModelSupport()

    open fun getFragmentActivity(): FragmentActivity {
        // Casts the wrapped context and throws ClassCastException if it is not a FragmentActivity.
        return baseContext as FragmentActivity
    }

    inline fun <reified T : BaseViewModel> getViewModel() = viewModelSupport.getViewModel(T::class.java)

    fun <T : BaseViewModel> getViewModel(clazz: Class<T>): T {
        return viewModelSupport.getViewModel(clazz)
    }

    inline fun <reified T : BaseViewModel> getViewModelNullable(): T? = viewModelSupport.getViewModelNullable(T::class.java)

    fun <T : BaseViewModel> getViewModelNullable(clazz: Class<T>): T? {
        return viewModelSupport.getViewModelNullable(clazz)
    }

    /**
     * The key is passed separately, so a view model can be registered under a class other than its
     * own.
     */
    fun <T : BaseViewModel> injectViewModel(clazz: Class<T>, viewModel: BaseViewModel) {
        viewModelSupport.injectViewModel(clazz, viewModel)
    }

    fun injectViewModel(viewModel: BaseViewModel) {
        viewModelSupport.injectViewModel(viewModel)
    }

    fun <T : BaseViewModel> removeViewModel(clazz: Class<T>): T? {
        return viewModelSupport.removeViewModel(clazz)
    }

    fun injectViewModelFactory(clazz: Class<out BaseViewModel>, factory: CtripViewModelProvider.Factory) {
        viewModelSupport.injectViewModelFactory(clazz, factory)
    }

    open fun onDestroy() {
        viewModelSupport.onDestroy()
    }
}
