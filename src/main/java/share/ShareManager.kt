/*
 * Parses share JSON into ShareMessage objects kept in shareMessages, and exposes them with source
 * and useSystemShare through getters after parse2. A "share" object is fanned out by
 * attachPlatforms into one copy per platform, taken from the JSON or from SharePlatformConfig by
 * category. A "shareList" gives one message per entry. An optional base64 image is decoded, then
 * saved under the external cache on the UI thread once storage permission is granted. The saved
 * path then updates the message and its platform copies are rebuilt.
 */
package share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.BitmapUtil
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.ListUtil
import com.ctrip.ibu.utility.StringUtil
import com.ctrip.ibu.utility.permissions.PermissionsUtils
import com.ctrip.nationality.sharemate.config.PlatformCategory
import com.ctrip.nationality.sharemate.config.ShareMessage
import com.ctrip.nationality.sharemate.platform.Platform
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException

/**
 * 解析分享配置并生成分享消息
 */
class ShareManager(private val mContext: Context) {

    /**
     * Null until a parse branch or the setter fills it, and each attach replaces it wholesale. The
     * getter casts it to ArrayList, so setShareMessages must be given an ArrayList.
     */
    private var shareMessages: List<ShareMessage>? = null
    /**
     * Stays 0 unless a "share" object carries useSystemShare; the shareList branch never sets it.
     */
    private var useSystemShare: Int = 0
    private var source: String? = null
    /**
     * Filled from the current locale on the first loadPlatforms call, then reused.
     */
    private var locale: String? = null

    private fun saveBase64Image(base64ImageString: String, activity: Activity, fileName: String,
                                call: ShareImageCallback) {
        // Bad base64 makes decode throw. For bytes that aren't an image, decodeByteArray gives
        // null and the !! below throws out of parse2.
        val decodedString = Base64.decode(base64ImageString, Base64.NO_WRAP)
        val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        runSaveBitmap(bitmap!!, fileName, activity, call)
    }


    private fun runSaveBitmap(bitmap: Bitmap, fileName: String,
                              activity: Activity, call: ShareImageCallback) {
        // The permission request and the save run on the UI thread; if the caller is already on
        // it, runOnUiThread runs the task at once.
        activity.runOnUiThread(SaveBitmapRunnable(fileName, bitmap, call))
    }

    private class SaveBitmapRunnable(private val fileName: String, private val bitmap: Bitmap,
                                     private val call: ShareImageCallback) : Runnable {

        private class SaveBitmapPermissionCallback(private val fileName: String, private val bitmap: Bitmap,
                                                   private val call: ShareImageCallback) : PermissionsUtils.PermissionCallBack {

            @Throws(IOException::class)
            override fun success() {
                try {
                    // A null external cache dir makes the !! throw, and the catch turns that into
                    // an empty path.
                    val externalCacheDir: File? = ContextHolder.sContext.externalCacheDir
                    val shareImagePath: String = externalCacheDir!!.getAbsoluteFile().toString() + "/share"
                    val file = File(shareImagePath)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // Saves as JPEG at quality 100 under <externalCacheDir>/share, then tells the
                    // media store about the file with the current time.
                    val savePath = BitmapUtil.saveBitmap(file, fileName, bitmap, Bitmap.CompressFormat.JPEG, 100)
                    BitmapUtil.notifyMediaStore(File(savePath), System.currentTimeMillis())
                    call.callback(savePath!!)
                } catch (e: Throwable) {
                    // Any failure, including a null savePath, reports "", so the message keeps its
                    // earlier image URL.
                    call.callback("")
                }
            }

            override fun fail() {
                call.callback("")
            }
        }

        override fun run() {
            PermissionsUtils.requestStoragePermission(SaveBitmapPermissionCallback(fileName, bitmap, call))
        }
    }

    class ShareMessageImageUpdater(private val message: ShareMessage) : ShareImageCallback {

        /**
         * An empty path means the save failed, so the shareImageUrl read from the JSON stays in
         * place.
         */
        override fun callback(path: String) {
            if (!TextUtils.isEmpty(path)) {
                message.setImageUrl(path)
            }
        }

    }

    @JvmOverloads
    fun loadPlatforms(message: ShareMessage, type: PlatformCategory) {
        val platforms = mutableListOf<Platform>()
        if (StringUtil.emptyOrNull(locale)) {
            locale = IBULocaleManager.getInstance().currentLocale.locale
        }
        // ALL reads public platforms and PRIVATE reads private ones. Any other category leaves the
        // list empty, and attachPlatforms then returns without touching shareMessages.
        if (PlatformCategory.ALL == type) {
            if (SharePlatformConfig.getPublicPlatforms(mContext, locale) != null) {
                platforms.addAll(SharePlatformConfig.getPublicPlatforms(mContext, locale)!!)
            }
        } else if (PlatformCategory.PRIVATE == type) {
            if (SharePlatformConfig.getPrivatePlatforms(mContext, locale) != null) {
                platforms.addAll(SharePlatformConfig.getPrivatePlatforms(mContext, locale)!!)
            }
        }
        attachPlatforms(message, platforms)
    }


    /**
     * Reads one of two layouts: a "share" object fanned out per platform, or else a "shareList"
     * whose entries each name their own platform. With neither key, no state changes.
     */
    fun parse2(json: String) {
        val jo = JsonParser().parse(json).asJsonObject
        val shareObject: JsonObject? = jo.getAsJsonObject("share")
        if (shareObject != null) {
            val message = ShareMessage()
            // source is required here: a missing key makes get return null and asString throw.
            source = shareObject.get("source").asString

            if (shareObject.has("shareTitle")) {
                message.setShareTitle(shareObject.get("shareTitle").asString)
            }
            if (shareObject.has("shareContent")) {
                message.setShareContent(shareObject.get("shareContent").asString)
            } else {
                // Content defaults to "", while the other optional fields stay unset.
                message.setShareContent("")
            }
            if (shareObject.has("shareImageUrl")) {
                message.setImageUrl(shareObject.get("shareImageUrl").asString)
            }
            if (shareObject.has("fileUrl")) {
                message.setFileUrl(shareObject.get("fileUrl").asString)
            }
            if (shareObject.has("shareUrl")) {
                message.shareUrl = shareObject.get("shareUrl").asString
            }
            if (shareObject.has("sharePriority")) {
                message.sharePriority = shareObject.get("sharePriority").asInt
            }
            if (shareObject.has("downloadUrl")) {
                message.downloadUrl = shareObject.get("downloadUrl").asString
            }
            var shareBase64ImageString = ""
            if (shareObject.has("shareBase64ImageString")) {
                shareBase64ImageString = shareObject.get("shareBase64ImageString").asString
            }
            if (shareObject.has("useSystemShare")) {
                useSystemShare = shareObject.get("useSystemShare").asInt
            }
            // Saved only when the context is an Activity. attachPlatforms copies the image URL at
            // attach time, so if the save finishes later the copies are built again.
            var reattach: (() -> Unit)? = null
            // reattach is still null when this callback is registered. If the save reports before
            // reattach is assigned, the attach below already reads the new image URL, so nothing
            // is lost.
            if (mContext is Activity && !TextUtils.isEmpty(shareBase64ImageString)) {
                saveBase64Image(shareBase64ImageString, mContext, "${System.currentTimeMillis()}.jpg", object : ShareImageCallback {
                    override fun callback(path: String) {
                        ShareMessageImageUpdater(message).callback(path)
                        if (!TextUtils.isEmpty(path)) {
                            reattach?.invoke()
                        }
                    }
                })
            }
            if (shareObject.has("platforms")) {
                val platformsArray = shareObject.get("platforms").asJsonArray
                val platforms = arrayListOf<Platform?>()
                if (platformsArray != null && platformsArray.size() > 0) {
                    (0 until platformsArray.size()).forEach {
                        // Names that Platform.get doesn't recognise are dropped; two names with
                        // one unknown yield one platform.
                        val platform = platformsArray.get(it).asString
                        Platform.get(platform)?.let {
                            platforms.add(it)
                        }
                    }

                    // If every name is unknown, no attach happens and reattach stays null, so
                    // shareMessages keeps its earlier value.
                    if (!ListUtil.isNullOrEmpty(platforms)) {
                        attachPlatforms(message, platforms)
                        reattach = { attachPlatforms(message, platforms) }
                    }
                }
            } else {
                val platformType = if (shareObject.has("platformType")) shareObject.get("platformType").asString else "PublicPlatform"
                // The match ignores case: "privateplatform" gives PRIVATE, while a missing key or
                // any other value, such as "Custom", falls back to ALL.
                val category = if ("PrivatePlatform".equals(platformType, ignoreCase = true)) PlatformCategory.PRIVATE else PlatformCategory.ALL
                loadPlatforms(message, category)
                reattach = { loadPlatforms(message, category) }
            }
        } else if (jo.has("shareList")) {
            val shareListObject = jo.getAsJsonObject("shareList")
            val sourceElement = shareListObject.get("source")
            if (sourceElement != null) {
                source = sourceElement.asString
            }

            // A missing or empty list leaves shareMessages unchanged. Each entry must carry
            // shareTitle, shareContent, shareUrl and platform, or asString throws.
            val arrayList: JsonArray? = shareListObject.getAsJsonArray("list")
            if (arrayList != null && arrayList.size() > 0) {
                val messages = ArrayList<ShareMessage>()
                for (i in 0 until arrayList.size()) {
                    val element = arrayList[i].asJsonObject
                    val message = ShareMessage()
                    message.setShareTitle(element["shareTitle"].asString)
                    message.setShareContent(element["shareContent"].asString)
                    if (element.has("shareImageUrl")) {
                        message.setImageUrl(element["shareImageUrl"].asString)
                    }
                    if (element.has("fileUrl")) {
                        message.setFileUrl(element["fileUrl"].asString)
                    }
                    message.shareUrl = element["shareUrl"].asString
                    if (element.has("downloadUrl")) {
                        message.downloadUrl = element["downloadUrl"].asString
                    }
                    val platform = Platform.get(element["platform"].asString)
                    // Entries with an unknown platform are skipped, so the result can be shorter
                    // than the list.
                    if (platform != null) {
                        message.setPlatform(platform)
                        messages.add(message)
                    }
                }
                setShareMessages(messages)
            }
        }
    }


    interface ShareImageCallback {

        /**
         *  回调保存后的分享图片路径
         *  path 若为空表示图片保存失败
         */
        fun callback(path: String)

    }

    /**
     * Fields are copied from message one platform at a time, so each copy carries its own
     * platform. An empty list returns early and keeps the old shareMessages.
     */
    private fun attachPlatforms(message: ShareMessage, platforms: List<Platform?>) {
        if (ListUtil.isNullOrEmpty(platforms)) {
            return
        }
        val messages = ArrayList<ShareMessage>()
        for (platform in platforms) {
            val m = ShareMessage()
            // For example, three platforms including saveimage, with no image or download URL,
            // yield two messages.
            if (platform != null && platform.key == "saveimage") {//保存图片需要imageUrl或downloadUrl有效
                if (TextUtils.isEmpty(message.getImageUrl()) && TextUtils.isEmpty(message.getDownloadUrl())) {
                    continue
                }
            }
            m.setShareTitle(message.getShareTitle())
            m.setShareContent(message.getShareContent())
            m.setImageUrl(message.getImageUrl())
            m.setFileUrl(message.getFileUrl())
            m.shareUrl = message.shareUrl
            m.setPlatform(platform)
            m.setShareMIMEType(message.getShareMIMEType())
            m.setSharePriority(message.getSharePriority())
            m.downloadUrl = message.downloadUrl
            messages.add(m)
        }
        // Replaces rather than appends, so a reattach leaves one message per platform, not
        // duplicates.
        this.shareMessages = messages
    }


    fun setShareMessages(shareMessageList: List<ShareMessage>) {
        this.shareMessages = shareMessageList
    }

    fun getShareMessages(): ArrayList<ShareMessage> {
        // Returns a fresh empty list when nothing was parsed, so callers never get null.
        return if (ListUtil.isNullOrEmpty(shareMessages)) {
            ArrayList()
        } else {
            this.shareMessages as ArrayList<ShareMessage>
        }
    }


    fun getSource(): String? {
        return source
    }

    fun getUseSystemShare(): Int {
        return useSystemShare
    }

}
