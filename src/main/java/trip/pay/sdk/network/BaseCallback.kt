/*
 * Base for network callbacks: subclasses override the four hooks, and mType records the class
 * given as the subclass's type argument.
 */
package trip.pay.sdk.network

import java.lang.reflect.ParameterizedType

import okhttp3.Request
import okhttp3.Response

import trip.pay.sdk.constant.PririRiaConstant
import trip.pay.sdk.util.PririRiaLogUtil

abstract class BaseCallback<T> {

    /**
     * Computed during construction from the runtime class, so it reflects the concrete subclass.
     */
    var mType: Class<T>? = getSuperclassTypeParameter(javaClass)

    /**
     * Returns the first type argument of the direct superclass. For example, class X :
     * BaseCallback<Foo>() gives Foo, while a non-generic superclass or a generic argument such as
     * List<Foo> gives null.
     */
    fun getSuperclassTypeParameter(subclass: Class<*>): Class<T>? {
        val superclass = subclass.genericSuperclass
        if (superclass !is ParameterizedType) {
            return null
        }
        val parameterized = superclass
        val type = parameterized.actualTypeArguments[0]
        if (type !is Class<*>) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return type as Class<T>
    }

    /**
     * 请求之前调用
     */
    open fun onRequestBefore() {

    }

    /**
     * 请求成功时调用此方法
     *
     * @param response
     */
    open fun onSuccess(response: Response, result: T?) {
        PririRiaLogUtil.d(PririRiaConstant.tag_network, "success= ${response.isSuccessful}")
    }

    /**
     * 当请求失败时调用
     *
     * @param request
     * @param e
     */
    open fun onFailure(request: Request, e: Exception?) {
        PririRiaLogUtil.d(PririRiaConstant.tag_network, "failed= ${e?.message}")
    }

    open fun onError(response: Response, errorCode: Int, e: Exception?) {
        PririRiaLogUtil.d(PririRiaConstant.tag_network, "errorcode= $errorCode ; msg=${e?.message}")
    }
}
