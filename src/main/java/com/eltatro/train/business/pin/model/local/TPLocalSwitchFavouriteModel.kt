/*
 * Holds the favourites list and the single favourite that results from a swap, exposed through
 * explicit getters and setters over lateinit fields. Each accessor first consults PatchProxy. When
 * a patch handles the call, a getter returns the patched result and a setter skips the assignment.
 * Otherwise a getter returns its field only after the matching setter has run, and throws
 * UninitializedPropertyAccessException before that. Callers must therefore set both values before
 * reading either. clone follows the same path: proxy first, then the superclass.
 */
package com.eltatro.train.business.pin.model.local

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * @desc    收藏交互数据类型
 */
class TPLocalSwitchFavouriteModel : TrainPalBaseModel() {
    /**
     * 收藏列表数据
     */
    private lateinit var favouriteList: ArrayList<TPFavouriteModel>

    /**
     * The proxy is given raw ArrayList as the return type, so the patched result is cast without
     * checking elements. A wrong element type fails only later, when an element is read as
     * TPFavouriteModel.
     */
    fun getFavouriteList(): ArrayList<TPFavouriteModel> {
        AppMethodBeat.i(78381);
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            16768,
            arrayOfNulls<Class<*>>(0),
            ArrayList::class.java
        )
        if (proxy.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val result = proxy.result as ArrayList<TPFavouriteModel>
            AppMethodBeat.o(78381);
            return result
        }
        // The explicit isInitialized check throws the same exception type and message that a
        // direct lateinit read would. It also calls AppMethodBeat.o only on the success path.
        if (::favouriteList.isInitialized) {
            AppMethodBeat.o(78381);
            return favouriteList
        }
        throw UninitializedPropertyAccessException("lateinit property favouriteList has not been initialized")
    }

    /**
     * Stores the caller's list reference, not a copy. Later changes to that list are visible
     * through getFavouriteList.
     */
    fun setFavouriteList(favouriteList: ArrayList<TPFavouriteModel>) {
        AppMethodBeat.i(78382);
        if (PatchProxy.proxy(
                arrayOf<Any>(favouriteList),
                this,
                changeQuickRedirect,
                false,
                16769,
                arrayOf<Class<*>>(ArrayList::class.java),
                Void.TYPE
            ).isSupported
        ) {
            AppMethodBeat.o(78382);
            return
        }
        this.favouriteList = favouriteList
        AppMethodBeat.o(78382);
    }

    /**
     * 交换后的单个收藏最新的数据
     */
    private lateinit var favouriteModel: TPFavouriteModel

    /**
     * Same pattern as getFavouriteList, except that the patched result goes through a checked cast
     * to TPFavouriteModel. That cast throws if a patch returns null or another type.
     */
    fun getFavouriteModel(): TPFavouriteModel {
        AppMethodBeat.i(78379);
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            16766,
            arrayOfNulls<Class<*>>(0),
            TPFavouriteModel::class.java
        )
        if (proxy.isSupported) {
            val result = proxy.result as TPFavouriteModel
            AppMethodBeat.o(78379);
            return result
        }
        if (::favouriteModel.isInitialized) {
            AppMethodBeat.o(78379);
            return favouriteModel
        }
        throw UninitializedPropertyAccessException("lateinit property favouriteModel has not been initialized")
    }

    /**
     * If a patch handles this call on a fresh object, favouriteModel stays uninitialized and the
     * next getFavouriteModel throws.
     */
    fun setFavouriteModel(favouriteModel: TPFavouriteModel) {
        AppMethodBeat.i(78380);
        if (PatchProxy.proxy(
                arrayOf<Any>(favouriteModel),
                this,
                changeQuickRedirect,
                false,
                16767,
                arrayOf<Class<*>>(TPFavouriteModel::class.java),
                Void.TYPE
            ).isSupported
        ) {
            AppMethodBeat.o(78380);
            return
        }
        this.favouriteModel = favouriteModel
        AppMethodBeat.o(78380);
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        AppMethodBeat.i(78383);
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            16770,
            arrayOfNulls<Class<*>>(0),
            Any::class.java
        )
        // A handled redirect's result is returned as is; otherwise the superclass clone runs and
        // its result is returned.
        if (proxy.isSupported) {
            val o1 = proxy.result
            AppMethodBeat.o(78383);
            return o1
        }
        val o = super.clone()
        AppMethodBeat.o(78383);
        return o
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
