/*
 * Deletes the storage keys named in a 'cleanInfo' JSON array, grouped by domain, and shows a
 * success or failure toast. FlightCleanInfo is the shape each array element is parsed into.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil
import com.ctrip.ibu.utility.JsonUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ctrip.android.basebusiness.db.CTStorage
import java.io.Serializable

// cleanInfo: [{"domain":...,"keys":[...]}]，按 domain 删除对应的存储 key
class FlightCleanStorageRouterStrategy : AbsFlightRouterStrategy("flightcleanstorage") {
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        val cleanInfo = bundle?.getString("cleanInfo")
        // A missing or empty parameter fails before any parsing.
        if (cleanInfo.isNullOrEmpty()) {
            FlightToastUtil.showShortToast(FlightI18nUtil.getString("Fail"))
            return false
        }

        val type = object : TypeToken<List<FlightCleanInfo>>() {}.type
        val cleanInfoList = JsonUtil.fromJson<List<FlightCleanInfo>>(cleanInfo, type, false) // 泛型!，显式声明子分类，否则后续反序列化会有问题
        // A null parse result is treated as failure, and nothing has been removed at that point.
        if (cleanInfoList != null) {
            for (cleanInfoItem in cleanInfoList) {
                // Entries lacking a domain or any keys are skipped silently and do not make the
                // call fail.
                if (!cleanInfoItem.domain.isNullOrEmpty() && !cleanInfoItem.keys.isNullOrEmpty()) {
                    CTStorage.getInstance().multiRemove(cleanInfoItem.keys, cleanInfoItem.domain)
                }
            }

        } else {
            FlightToastUtil.showShortToast(FlightI18nUtil.getString("Fail"))
            return false
        }
        // Success is shown even when no key was removed, for example when cleanInfo is '[]'.
        FlightToastUtil.showShortToast(FlightI18nUtil.getString("Success"))
        return true
    }

    /**
     * Both fields are nullable because the JSON may omit them, and the loop above checks each one
     * before use.
     */
    class FlightCleanInfo: Serializable {
        @Expose
        @SerializedName("domain")
        var domain: String? = null

        @Expose
        @SerializedName("keys")
        var keys: List<String>? = null

    }
}
