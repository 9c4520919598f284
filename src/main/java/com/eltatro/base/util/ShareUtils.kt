/*
 * Shares a title and URL to one named social channel through ShareHelper, or to the system share
 * sheet, and reports whether the share was made. A developer trace is sent before the share and a
 * click trace after it, so both are logged even when the share fails. For coupon purchase shares
 * the channel name is appended to the URL before any of this.
 */
package com.eltatro.base.util

import android.app.Activity
import com.eltatro.base.model.local.TPShareContextModel
import com.eltatro.base.share.ShareHelper
import com.eltatro.base.share.SystemShareHelper
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.util.util.CommonUtils

object ShareUtils {

    fun share(activity: Activity, channel: String, shareContext: TPShareContextModel, traceParams: Map<String, String>?,
              source: String?): Boolean {
        val mShareHelper = ShareHelper(activity)
        val title = shareContext.title ?: ""
        var url = shareContext.url ?: ""
        // Coupon purchase shares carry the chosen channel in the shared URL
        val isNeedChannel = !CommonUtils.isEmptyOrNull(source) && "share_source_purchase_coupon".equals(source,
                ignoreCase = true)
        if (isNeedChannel) {
            // The suffix always starts with "&", so a URL of "a?id=1" shared to WhatsApp becomes
            // "a?id=1&channel=WhatsApp".
            url += "&channel=$channel"
        }
        val param: HashMap<String, Any> = HashMap()
        param["params"] = shareContext.toString()
        // A null source is logged here as an empty string, but as "unknown" in the click trace
        // below.
        param["source"] = if (source == null) "" else source
        param["isNeedChannel"] = isNeedChannel
        param["channel"] = channel
        UbtUtil.sendDevNavTrace("TPCRN_to_Android_Nav", param)
        var flag = true
        // The flag stays true for "More", whose result is ignored, and for any channel name not
        // listed, so only the helper branches can return false.
        when (channel) {
            "Instagram" -> {
                flag = mShareHelper.instagramShareToContact(title, url)
            }
            "Facebook" -> {
                // Facebook gets a single text with title and URL joined by a tab, unlike the other
                // channels, which take them separately.
                val shareText = title + "\t" + url
                flag = mShareHelper.facebookShare(shareText)
            }
            "WhatsApp" -> {
                flag = mShareHelper.whatsAppShare(title, url)
            }
            "Twitter" -> {
                flag = mShareHelper.twitterShare(title, url)
            }
            "Telegram" -> {
                flag = mShareHelper.telegramShare(title, url)
            }
            "Messenger" -> {
                flag = mShareHelper.facebookShareToMessenger(title, url)
            }
            "Instagram Story" -> {
                flag = mShareHelper.shareToInstagramStoryByBase64(shareContext)
            }
            "Facebook Story" -> {
                flag = mShareHelper.shareToFacebookStoryByBase64(shareContext)
            }
            "More" -> SystemShareHelper.callSystemShare(activity, shareContext)
        }

        val extMap = HashMap<String, String?>()
        extMap["PageId"] = PageInfo.TP_SHARE_BOX
        extMap["fromSource"] = if (source == null) "unknown" else source
        extMap["FromChannel"] = channel
        // Caller trace params are added last, so they override PageId, fromSource or FromChannel
        // if they use the same keys.
        traceParams?.let { extMap.putAll(it) }
        UKTraceBase.logTrace("TPATTcommonPage_shareBox_click", extMap)
        return flag
    }
}
