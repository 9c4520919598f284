/*
 * Reads an integer pre-sale period from the remote mobile config category "PreSalePeriod".
 */
package com.eltatro.base.util

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlin.jvm.JvmStatic

object PreSalePeriodUtil {
        /**
         * 从移动配置读取默认预售期，未配置时为300
         */
        @JvmStatic
        fun  getPreSalePeriod(): Int{
            val config = CtripMobileConfigManager.getMobileConfigModelByCategory("PreSalePeriod")
            
            // Falls back to 300 when the category or its JSON is null, or when optInt finds no
            // usable key.
            return config?.configJSON()?.optInt("DefaultPreSalePeriod", 300)?:300
        }
}
