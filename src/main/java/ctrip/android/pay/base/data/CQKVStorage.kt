/*
 * Resolves one IPayStorage for the whole process. The first access to the companion reads
 * SingletonHolder.holder. That holder takes PayUtils.storage if it is non-null at that moment, and
 * otherwise builds an SPStorage. The choice is made only once, so a storage configured after that
 * first access is never picked up.
 */
package ctrip.android.pay.base.data

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.pay.base.util.PayUtils
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage

/**
 * Gives access to the pay storage, falling back to [SPStorage] when none is configured.
 */
class CQKVStorage private constructor() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A patch may supply a different storage through this getter. Without a patch, the getter
         * returns the value fixed when the companion was initialized.
         */
        val instance: IPayStorage = SingletonHolder.holder
            get() {
                AppMethodBeat.i(87545)
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22856, arrayOf<Class<*>?>(), IPayStorage::class.java)
                if (result.isSupported) {
                    val storage = result.result as IPayStorage
                    // Each return path calls AppMethodBeat.o with the same id as AppMethodBeat.i,
                    // so that trace entries and exits stay paired.
                    AppMethodBeat.o(87545)
                    return storage
                }
                AppMethodBeat.o(87545)
                return field
            }

        init {
            AppMethodBeat.i(87547)
            AppMethodBeat.o(87547)
        }
    }

    object SingletonHolder {
        private val iPayStorage: IPayStorage?
        val holder: IPayStorage

        init {
            AppMethodBeat.i(87546)
            iPayStorage = PayUtils.storage
            // Example: if PayUtils.storage is null here, holder becomes a new SPStorage, and all
            // pay storage then goes to SharedPreferences.
            holder = iPayStorage ?: SPStorage()
            AppMethodBeat.o(87546)
        }
    }

}
