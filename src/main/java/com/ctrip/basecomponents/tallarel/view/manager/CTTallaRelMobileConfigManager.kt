/*
 * Reads remote mobile configuration categories and turns them into typed values: a node-request
 * switch, a list of negative-feedback text pairs and an ad comment interval. Each getter falls
 * back to false, null or 9999 when the category or its JSON is missing. nodeRequestEnabled is
 * computed once, when the object is first initialized, so later config changes do not change it.
 */
package com.ctrip.basecomponents.tallarel.view.manager

import android.text.TextUtils
import app.goods.model.TextPair
import com.alibaba.fastjson.JSON
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object  CTTallaRelMobileConfigManager{
    @JvmField
    val nodeRequestEnabled: Boolean = isNodeRequestOpen()

    @JvmStatic
    fun isNodeRequestOpen(): Boolean {
        CtripMobileConfigManager.getMobileConfigModelByCategory("tallaRelNodeRequestConfig")?.let { configModel ->
            configModel.configJSON()?.let { jsonObject ->
                val openCoreAB = jsonObject.optString("openVGNodeRequest")
                // An empty value counts as unset; any other string goes to parseBoolean, so only
                // "true" in any letter case gives true, and "yes" gives false.
                if (!TextUtils.isEmpty(openCoreAB)) {
                    return java.lang.Boolean.parseBoolean(openCoreAB)
                }
            }
        }
        return false
    }

    /**
     * 获取负反馈内容列表
     * @return 负反馈内容列表
     */
    @JvmStatic
    fun getNegativeFeedbackContentList(): List<TextPair>? {
        CtripMobileConfigManager.getMobileConfigModelByCategory("TallaRelUnlikeContentConfig")?.let { configModel ->
            configModel.configJSON()?.let { jsonObject ->
                jsonObject.optString("items").let {
                    if (it.isNotEmpty()) {
                        val textPairList = JSON.parseArray(it, TextPair::class.java)!!
                        // 移除不合法的数据
                        textPairList.removeAll {
                            // Keeps a pair only when both texts are non-empty; a pair with first
                            // text "A" and a null second text is removed.
                            !(!it.firstText.isNullOrEmpty() && !it.secondText.isNullOrEmpty())
                        }
                        // This can be an empty list if every pair was removed, while null means
                        // the config or the items string was absent.
                        return textPairList
                    }
                }
            }
        }
        return null
    }

    /**
     *  获取广告评论组件出现时间间隔，默认9999
     */
    @JvmStatic
    fun getAdCommentShowTimeInterval():Int{
        CtripMobileConfigManager.getMobileConfigModelByCategory("ctVGCommonConfig")?.let { configModel ->
            configModel.configJSON()?.let { jsonObject ->
                return  jsonObject.optInt("adCommentComponentShowTimeInternal",9999)
            }
        }
        return 9999
    }
}
