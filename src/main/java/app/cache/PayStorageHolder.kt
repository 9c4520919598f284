package app.cache

import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage

class PayStorageHolder {

    companion object {
        val storage: IPayStorage = DefaultStorageHolder.storage
    }

    object DefaultStorageHolder {
        /**
         * Read once, when DefaultStorageHolder is first loaded; later changes to payStorage are
         * not picked up.
         */
        private val customStorage: IPayStorage? = PayUtilsProxy.payStorage

        // Falls back to SharedPreferences when no custom storage is provided
        val storage: IPayStorage = customStorage ?: SharedPreferencesPayStorage()
    }
}
