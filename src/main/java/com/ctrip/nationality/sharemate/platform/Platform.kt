/*
 * Lists the share targets, each pairing a lookup key, an icon drawable and a text key with two
 * behaviours: whether its target is available on the device, and a factory for the ShareAction
 * that performs the share. Callers resolve a Platform from a key string through keyMap or get,
 * check isInstalled, then call createShareAction and pass the share data to the result. App-backed
 * entries check through PlatformUtil whether a package is installed, while the built-in ones
 * report true. The companion also holds a WeChat app key that is loaded lazily.
 */
package com.ctrip.nationality.sharemate.platform

import com.ctrip.ibu.framework.common._3rd.WechatHelper
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.nationality.sharemate.PlatformUtil
import com.ctrip.nationality.sharemate.action.EmailShareAction
import com.ctrip.nationality.sharemate.action.FacebookShareAction
import com.ctrip.nationality.sharemate.action.ShareAction
import com.ctrip.nationality.sharemate.action.VkShareAction
import com.eltatro.train.R
import java.io.Serializable
import kotlin.jvm.JvmStatic
import share.album.CopyShareAction
import share.album.FacebookMessengerShareAction
import share.album.KakaoStoryShareAction
import share.album.KakaoTalkShareAction
import share.album.LineShareAction
import share.album.MoreShareAction
import share.album.NaverBlogShareAction
import share.album.SmsShareAction
import share.album.SaveImageAction
import share.album.ViberShareAction
import share.album.WhatsappShareAction

/**
 * key is the identifier used for lookups and is sent as share_platform in traces; nameResId holds
 * a text key string rather than an Android resource id, while iconResId is a drawable resource.
 */
enum class Platform constructor(
    val key: String,
    val iconResId: Int,
    val nameResId: String
) : Serializable {

    /**
     * Copy, Email, More, Sms and SaveImage return true from isInstalled without any package check.
     */
    Copy(
        "copy", R.drawable.icon_share_copy, "key.share.platform.copy2"
    ) {
        override fun isInstalled(): Boolean {
            return true
        }

        // Each call builds a fresh action object, so a listener and source set on one action do
        // not carry over to the next.
        override fun createShareAction(): CopyShareAction {
            return CopyShareAction()
        }
    },

    Email(
        "email", R.drawable.icon_share_email, "key.common.share.email"
    ) {
        override fun isInstalled(): Boolean {
            return true
        }

        override fun createShareAction(): EmailShareAction {
            return EmailShareAction()
        }
    },

    /**
     * The key here is facebook_moment, while the plain key facebook belongs to FacebookMessenger,
     * so a lookup of facebook resolves to the Messenger entry.
     */
    Facebook(
        "facebook_moment",
        R.drawable.icon_share_facebook,
        "key.common.title.share.facebook.moment"
    ) {
        override fun isInstalled(): Boolean {
            // Availability depends only on whether this package name is installed, not on whether
            // the app can handle a particular share intent.
            return PlatformUtil.isPackageInstalled("com.facebook.katana")
        }

        override fun createShareAction(): FacebookShareAction {
            return FacebookShareAction()
        }
    },

    FacebookMessenger(
        "facebook",
        R.drawable.icon_share_facebook_message,
        "key.common.share.facebookMessenger"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("com.facebook.orca")
        }

        override fun createShareAction(): FacebookMessengerShareAction {
            return FacebookMessengerShareAction()
        }
    },

    KakaoStory(
        "kakaostory", R.drawable.share_story, "key.common.title.share.Kakaostory"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("com.kakao.story")
        }

        override fun createShareAction(): KakaoStoryShareAction {
            return KakaoStoryShareAction()
        }
    },

    KakaoTalk(
        "kakaotalk", R.drawable.share_talk, "key.common.title.share.Kakaotalk"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("com.kakao.talk")
        }

        override fun createShareAction(): KakaoTalkShareAction {
            return KakaoTalkShareAction()
        }
    },

    Line(
        "line", R.drawable.icon_share_line, "key.common.title.share.line"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("jp.naver.line.android")
        }

        override fun createShareAction(): LineShareAction {
            return LineShareAction()
        }
    },

    More(
        "more", R.drawable.icon_share_more, "key.common.title.share.more"
    ) {
        override fun isInstalled(): Boolean {
            return true
        }

        override fun createShareAction(): MoreShareAction {
            return MoreShareAction()
        }
    },

    NaverBlog(
        "naver", R.drawable.share_naver, "key.common.title.share.naverBlog"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("com.nhn.android.blog")
        }

        override fun createShareAction(): NaverBlogShareAction {
            return NaverBlogShareAction()
        }
    },

    /**
     * Its key is message, not sms, so get("sms") returns null.
     */
    Sms(
        "message", R.drawable.icon_share_text_message, "key.common.share.message"
    ) {
        override fun isInstalled(): Boolean {
            return true
        }

        override fun createShareAction(): SmsShareAction {
            return SmsShareAction()
        }
    },

    Viber(
        "viber", R.drawable.icon_share_viber, "key.common.title.share.viber"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("com.viber.voip")
        }

        override fun createShareAction(): ViberShareAction {
            return ViberShareAction()
        }
    },

    Vk(
        "vk", R.drawable.icon_share_vk, "key.common.title.share.vk"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("com.vkontakte.android")
        }

        override fun createShareAction(): VkShareAction {
            return VkShareAction()
        }
    },
    Whatsapp(
        "whatsapp", R.drawable.icon_share_whatsapp, "key.share.mate.sns.whatsapp"
    ) {
        override fun isInstalled(): Boolean {
            return PlatformUtil.isPackageInstalled("com.whatsapp")
        }

        override fun createShareAction(): WhatsappShareAction {
            return WhatsappShareAction()
        }
    },
    /**
     * Like Copy, this needs no external app, so it is always offered as installed.
     */
    SaveImage(
        "saveimage", R.drawable.icon_share_saveimage, "key.common.share.saveimage"
    ) {
        override fun isInstalled(): Boolean {
            return true
        }

        override fun createShareAction(): SaveImageAction {
            return SaveImageAction()
        }
    };

    /**
     * 是否安装
     */
    abstract fun isInstalled(): Boolean

    /**
     * 创建新的分享动作
     */
    abstract fun createShareAction(): ShareAction

    companion object {
        /**
         * Resolved once, on first access, through ContextHolder.sContext, so that context must
         * already be set when the value is first read; later reads reuse the cached string.
         */
        private val wechatAppId by lazy {
            loadWechatAppKey()
        }
        private fun loadWechatAppKey(): String{
            return WechatHelper.loadWechatAppKey(ContextHolder.sContext)
        }

        @JvmStatic
        val keyMap: Map<String, Platform> by lazy {
            values().associateBy { it.key }
        }

        @JvmStatic
        fun get(key: String?): Platform? {
            // values() returns a new array on each call, and the loop scans it linearly, so this
            // does more work per call than the keyMap lookup.
            val values = values()
            for (platform in values) {
                if (platform.key.equals(key, ignoreCase = true)) {
                    return platform
                }
            }
            return null
        }
    }
}
