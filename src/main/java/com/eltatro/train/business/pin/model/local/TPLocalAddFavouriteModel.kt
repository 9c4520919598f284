/*
 * Carries one add-favourite request: a list or a single TPFavouriteModel, an action string that
 * starts as "Add", and a source key with its own default. Both setters and clone first ask
 * PatchProxy whether a patch handles the call. If it does, they return early, and for the setters
 * the backing field keeps its old value. In each method, AppMethodBeat.i is paired with
 * AppMethodBeat.o using the same id on every return path.
 */
package com.eltatro.train.business.pin.model.local

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * @desc    增加收藏数据类型
 */
class TPLocalAddFavouriteModel : TrainPalBaseModel() {
    /**
     *
     * 收藏列表数据
     */
    var favouriteList: ArrayList<TPFavouriteModel>? = null
    /**
     * 单个收藏数据
     */
    var favouriteModel: TPFavouriteModel? = null
    /**
     * 操作类型
     */
    var action = "Add"
        set(action) {
            // The initializer "Add" is written straight to the backing field. This setter and its
            // proxy check run only on later assignments.
            AppMethodBeat.i(78376);
            // If a patch handles the setter, field is left untouched, so the getter keeps
            // returning the previous action. On a fresh object that is "Add".
            if (PatchProxy.proxy(
                    arrayOf<Any>(action),
                    this,
                    changeQuickRedirect,
                    false,
                    16763,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                AppMethodBeat.o(78376);
                return
            }
            field = action
            AppMethodBeat.o(78376);
        }

    /**
     * 来源key值
     */
    var key = "add_favourite_from_main_empty"
        set(key) {
            AppMethodBeat.i(78377);
            // Same early return as the action setter: a handled call leaves key at its prior
            // value, which is the default string on a fresh object.
            if (PatchProxy.proxy(
                    arrayOf<Any>(key),
                    this,
                    changeQuickRedirect,
                    false,
                    16764,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                AppMethodBeat.o(78377);
                return
            }
            field = key
            AppMethodBeat.o(78377);
        }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        AppMethodBeat.i(78378);
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            16765,
            arrayOfNulls<Class<*>>(0),
            Any::class.java
        )
        // A handled redirect returns its own result; otherwise the superclass clone runs and its
        // result is returned.
        if (proxy.isSupported) {
            val o1 = proxy.result
            AppMethodBeat.o(78378);
            return o1
        }
        val o = super.clone()
        AppMethodBeat.o(78378);
        return o
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
