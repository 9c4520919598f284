/*
 * Offers sharing to social apps: getShareChannels lists channel names for apps installed on the
 * device plus a trailing "More", and the two share methods route a chosen channel name to a
 * ShareHelper2 call. shareToChannel shares title, URL and Base64 image or a story, may append the
 * channel to the URL for one source, always logs a navigation trace and logs a click trace when
 * asked. shareImageToChannel shares an image URI and always logs the click trace. Each returns the
 * helper's Boolean result, with fixed values for "More" and unknown channels.
 */
package com.eltatro.base.util

import android.app.Activity
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.local.TPShareContextModel
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.DeviceUtil
import app.share.ShareHelper2
import app.share.ShareUtils
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import app.util2.StringUtils

object ShareHelper {
    fun getShareChannels(): List<String> {
        val channels = arrayListOf<String>()
        // mapOf keeps insertion order, so with only WhatsApp and Telegram installed the result is
        // [WhatsApp, Telegram, More].
        mapOf(
            "com.instagram.android" to listOf(
                "Instagram", "InstagramStories"
            ),
            "com.facebook.katana" to listOf(
                "Facebook", "FacebookStories"
            ),
            "com.twitter.android" to listOf("Twitter"),
            "com.whatsapp" to listOf("WhatsApp"),
            "com.facebook.orca" to listOf("Messenger"),
            "org.telegram.messenger" to listOf("Telegram")
        ).forEach { (packageName, channelNames) ->
            if (DeviceUtil.isAppInstalled(FoundationContextHolder.context, packageName)) {
                channels.addAll(channelNames)
            }
        }
        // "More" is always added, so the list is never empty even when no listed app is installed.
        channels.add("More")
        return channels
    }
 /**
   * 分享到指定渠道
   * @param channel 渠道名称
   * @param shareContext 分享内容上下文
   * @param traceParams 埋点参数
   * @param source 埋点来源
   */
  fun shareToChannel(
      activity: Activity,
      channel: String,
      shareContext: TPShareContextModel,
      traceParams: Map<String, String>?,
      source: String?,
      trace: Boolean
  ): Boolean {
      val st = ShareHelper2(activity)
      val title = shareContext.title ?: ""
      var url = shareContext.url ?: ""
      val imageBase64 = shareContext.imageBase64 ?: ""
      var addChannel = false
      // The source match ignores case; a null or empty source leaves addChannel false.
      if (!StringUtils.isEmpty(source)) {
          if ("share_source_purchase_coupon".equals(source, ignoreCase = true)) {
              addChannel = true
          }
      }
      
      if (addChannel) {
          // The suffix always starts with &, so a url "a?b=1" with channel WhatsApp becomes
          // "a?b=1&channel=WhatsApp".
          url += "&channel=$channel"
      }
      val uBTTraceParams = HashMap<String, Any?>()
      // This navigation trace is sent on every call, before sharing and whatever the trace flag
      // says.
      uBTTraceParams["params"] = shareContext.toString()
      uBTTraceParams["source"] = source ?: ""
      uBTTraceParams["isNeedChannel"] = addChannel
      uBTTraceParams["channel"] = channel
      UbtUtil.trace("TPCRN_to_Android_Nav", uBTTraceParams)
      // Both the spaced and the unspaced story names are accepted; getShareChannels returns the
      // unspaced ones.
      val result = when (channel) {
          "Facebook Story", "FacebookStories" -> {
              st.shareFacebookStory(shareContext)
          }
  
          "Instagram Story", "InstagramStories" -> {
              st.shareInstagramStory(shareContext)
          }
  
          "Facebook" -> st.shareToFacebook(
              title,
              url,
              imageBase64
          )
         
          "Instagram" -> st.shareToInstagram(
              title,
              url,
              imageBase64
          )

          "WhatsApp" -> st.shareToWhatsApp(title, url, imageBase64)
          "Messenger" -> st.shareToMessenger(title, url, imageBase64)
          "Telegram" -> st.shareToTelegram(title, url, imageBase64)
          "Twitter" -> st.shareToTwitter(title, url, imageBase64)
          "More" -> {
              // "More" returns true without a result from the share, as do unrecognised channels.
              ShareUtils.shareFromContextModel(activity, shareContext)
              true
          }
          else -> true
      }
      if(trace) {
        val clickTraceParams = HashMap<String, Any?>()
        clickTraceParams["PageId"] = PageIds.commonPage
        clickTraceParams["fromSource"] = source ?: "unknown"
        clickTraceParams["FromChannel"] = channel
        if (traceParams != null) {
            // traceParams go in last, so their keys override PageId, fromSource or FromChannel.
            clickTraceParams.putAll(traceParams)
        }
        UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_click", clickTraceParams)
      }
      return result
  }

  /**
    * @param channel 渠道名称
    * @param shareContext 分享内容上下文 必填字段
    * @param traceParams 埋点参数  选填字段
    * @param source 埋点来源  选填字段
    * 分享图片到指定渠道
    */
   fun shareImageToChannel(
       activity: Activity,
       channel: String,
       shareContext: TPShareContextModel,
       traceParams: Map<String, String>?,
       source: String?
   ): Boolean {
       val shareHelper = ShareHelper2(activity)
       val title = shareContext.title ?: ""
       val imgUri = shareContext.imgUri
       // Only the spaced story names match here, so FacebookStories, InstagramStories, Messenger
       // and Telegram from getShareChannels reach the else branch and return false.
       val result = when (channel) {
           "Facebook Story" -> {
               shareHelper.shareFacebookStory(shareContext)
           }
   
           "Instagram Story" -> {
               shareHelper.shareInstagramStory(shareContext)
           }
   
           "Facebook" -> shareHelper.shareImageToFacebook(imgUri)
           "Instagram" -> shareHelper.shareWithChooser(
               title,
               imgUri,
               "com.instagram.android"
           )
   
           "WhatsApp" -> shareHelper.shareWithChooser(title, imgUri, "com.whatsapp")
           
           "Twitter" -> shareHelper.shareWithChooser(title, imgUri, "com.twitter.android")
           "More" -> {
               ShareUtils.shareUri(activity, imgUri)
               // "More" returns false even after the URI share is started, the same as unknown
               // channels.
               false
           }
           else -> {
             false
           }
      }
      // Unlike shareToChannel, this click trace has no flag and is always sent after sharing.
      val clickTraceParams = HashMap<String, Any?>()
      clickTraceParams["PageId"] =PageIds.commonPage 
      clickTraceParams["fromSource"] = source ?: "unknown"
      clickTraceParams["FromChannel"] = channel
      if (traceParams != null) {
           clickTraceParams.putAll(traceParams)
      }
      UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_click", clickTraceParams)
      return result
   }

 
}
