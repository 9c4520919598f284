/*
 * Receives the remote configuration category requested by FontScaleManager and rebuilds its
 * substring and regex URL blacklists from the JSON arrays blackList and regBlackList.
 */
package app.accessibility2

import android.text.TextUtils
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.util.LogUtil

internal object BlackListConfigCallback : CtripMobileConfigManager.AsyncCtripMobileConfigCallBack {
    override fun getCtripMobileConfigModel(model: CtripMobileConfigManager.CtripMobileConfigModel?) {
        // Both lists are cleared first, so a null model or missing arrays leaves them empty, and
        // other threads reading the copy-on-write lists may briefly see them empty.
        try {
            //清空黑名单列表
            app.accessibility2.FontScaleManager.blackList.clear()
            app.accessibility2.FontScaleManager.regexBlackList.clear()

            model?.configJSON()?.let { configObject ->
                // 解析黑名单
                //1. 固定黑名单，url 包含匹配
                configObject.optJSONArray("blackList")?.let { blackArray ->
                    for (i in 0 until blackArray.length()) {
                        val item = blackArray.getString(i)
                        // Empty entries are skipped; an empty substring would otherwise match
                        // every URL.
                        if (!TextUtils.isEmpty(item)) {
                            app.accessibility2.FontScaleManager.blackList.add(item)
                        }
                    }
                }

                //2. 正则黑名单，正则匹配，正则需要精确到整个 URL
                configObject.optJSONArray("regBlackList")?.let { blackArray ->
                    for (i in 0 until blackArray.length()) {
                        val item = blackArray.getString(i)
                        if (!TextUtils.isEmpty(item)) {
                            // An invalid pattern throws into the catch, leaving only the entries
                            // added before it.
                            app.accessibility2.FontScaleManager.regexBlackList.add(item.toRegex())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.d(app.accessibility2.FontScaleManager.TAG, "init: hybridBlackList fail：${e.message}")
        }
    }
}
