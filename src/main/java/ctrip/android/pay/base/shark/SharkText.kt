/*
 * Resolves localized text by key from the shark provider held by PayUtilsProxy, or from a string
 * resource whose text is then used as that key. When the provider gives empty text and its config
 * enables default values, the text comes from SharkDefaultConfig, formatted with the args if any
 * are passed. The final text is logged before it is returned.
 */
package ctrip.android.pay.base.shark

import android.text.TextUtils
import androidx.annotation.StringRes
import app.context.PayConfig
import ctrip.android.pay.base.util.LogUtil2
import ctrip.android.pay.base.util.PayUtilsProxy

/**
 * 获取对应的shark语言
 */
object SharkText : SharkTextProvider {

    /**
     * 获取对应的shark语言
     *
     */
    @JvmStatic
    @JvmOverloads
    fun getString(@StringRes resId: Int, vararg args: String): String {
        return getString(AppResources.getResourceString(resId), *args)
    }

    override fun getString(key: String, vararg args: String): String {

        var text = ""
        text = PayUtilsProxy.getShark()?.getString(key, *args).orEmpty()
        //如果获取不到，并且开启了从本地获取兜底文案，就走此处获取
        if (TextUtils.isEmpty(text)
            && PayUtilsProxy.getShark()?.getConfig()?.useDefaultValue == true) {
            text =
                (SharkDefaultConfig.getDefaultValues().get(key) ?: "")
                    .let {
                        LogUtil2.logError(
                            "SharkGet", "未获取到Shark" +
                                    "，使用兜底文案:$it"
                        );
                        // Without args the fallback is returned unformatted, so a literal % in it
                        // is kept as is.
                        if (args.isEmpty()) {
                            it
                        } else {
                            String.format(it, *args)
                        }
                    }
            // Only in a test environment does a missing fallback raise a toast and an exception;
            // elsewhere the empty text is returned.
            if (TextUtils.isEmpty(text) && PayConfig.isTestEnv) {
                //仅测试环境给出提示，并抛出异常
                PayUtilsProxy.showToast("未配置Shark默认兜底文案:$key")
                throw Exception("未配置Shark默认兜底文案:$key")
            }
        }

        LogUtil2.logDebug("SharkGet", "读取key：$key,返回Shark文案:$text")
        return text
    }

    override fun getConfig(): SharkConfig? {
        return PayUtilsProxy.getShark()?.getConfig()
    }
}
