/*
 * Resolves display strings through the shark provider held in PayUtils, and falls back to a
 * default table when the lookup comes back empty and the provider's config enables defaults. The
 * resource-id overload turns the id into text through Utils and then resolves that text as a key.
 * init should run before any lookup so that the default table is filled.
 */
package ctrip.android.pay.base.shark

import android.text.TextUtils

import androidx.annotation.StringRes

import ctrip.android.pay.base.init.CtripPayInit
import ctrip.android.pay.base.util.LogUtil
import ctrip.android.pay.base.util.PayUtils

/**
 * 与shark使用相关的工具类。
 * init方法用于初始化Shark默认兜底配置。
 */
object SharkGet : IShark {

    @JvmStatic
    fun init() {
        SharkDefaultConfig.populateDefaultValues()
    }

    override fun getConfig(): SharkConfig? {
        return PayUtils.shark?.getConfig()
    }

    /**
     * 根据资源id获取string值
     */
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg args: String): String {
        return getString(Utils.getStringForRes(resId), *args)
    }

    /**
     * 根据key获取shark文案，获取不到时按配置使用兜底文案
     */
    override fun getString(key: String, vararg args: String): String {
        // A missing provider or a null result becomes an empty string, which sends control into
        // the fallback branch.
        var value = PayUtils.shark?.getString(key, *args) ?: ""

        // 如果获取的String值为空，此处使用默认采取兜底策略
        if (TextUtils.isEmpty(value)) {
            val isUseDefaultValue = PayUtils.shark?.getConfig()?.useDefaultValue ?: false
            if (isUseDefaultValue) {
                val defValue = SharkDefaultConfig.getDefaultValues()[key] ?: ""
                LogUtil.e("SharkGet", "未获取到Shark，使用兜底文案:$defValue")
                // Defaults are formatted only when arguments are given, so with no arguments a
                // default is returned exactly as stored.
                value = if (args.isNotEmpty()) String.format(defValue, *args) else defValue
                // Outside the test environment a missing default is returned as an empty string;
                // in tests it also shows a toast and throws.
                if (TextUtils.isEmpty(value) && CtripPayInit.isTestEnv()) {
                    val toastMsg = "未配置Shark默认兜底文案:$key"
                    PayUtils.showToast(toastMsg)
                    throw Exception(toastMsg)
                }
            }
        }
        LogUtil.d("SharkGet", "读取key：${key}," + "返回Shark文案:$value")
        return value
    }
}
