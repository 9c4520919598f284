/*
 * Holds small helpers: dp-to-pixel conversion against the system display metrics, an MD5 signature
 * over a RequestModel, Base64 image decoding and a Context validity check. getMd5Sign builds an
 * ordered map, turns it into a string with ISStringUtil and hashes it with getMD5.
 */
package ctrip.android.view.slideviewlib.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import ctrip.android.view.slideviewlib.common.model.RequestModel
import java.security.MessageDigest
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import android.app.Activity

object ISUtil {

    /**
     * Captured once, when the object is first used, from system resources rather than from any
     * Activity.
     */
    @JvmField
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    // DP转为px
    @JvmStatic
    fun dp2px(dp: Float): Int {
        return dp2pxF(dp).toInt()
    }

    // DP转为px
    @JvmStatic
    fun dp2pxF(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    @JvmStatic
    fun getMd5Sign(requestModel: RequestModel): String {
        // mutableMapOf keeps insertion order, so keys go into the signed string in the order
        // written here; verify_msg, token and captcha_type are left out when null or empty, while
        // dimensions and extend_param are always added, even as null.
        val map = mutableMapOf<String, Any?>(
            "appid" to requestModel.appid,
            "business_site" to requestModel.business_site,
            "version" to requestModel.version,
        )
        requestModel.verify_msg?.let {
            if (it.isNotEmpty()) {
                map["verify_msg"] = it
            }
        }
        map["dimensions"] = requestModel.dimensions
        map["extend_param"] = requestModel.extend_param
        requestModel.token?.let {
            if (it.isNotEmpty()) {
                map["token"] = it
            }
        }
        requestModel.captcha_type?.let {
            if (it.isNotEmpty()) {
                map["captcha_type"] = it
            }
        }
        val s = ISStringUtil.mapToUrlParams(map)
        return getMD5(s)
    }

    fun base64ToBitmap(string: String?): Bitmap? {
        if (string.isNullOrBlank()) return null
        return try {
            val bytes = Base64.decode(string, Base64.DEFAULT)
            // An invalid Base64 string throws and yields null; bytes that are not a decodable
            // image make decodeByteArray return null.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    fun getMD5(str: String?): String {
        var md5Str = ""
        str?.run {
            if (this.isEmpty()) return ""
        } ?: return ""
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(str.toByteArray(Charsets.UTF_8))
            val builder = StringBuilder()
            for (b in bytes) {
                // Masking turns the signed byte into 0..255, so -1 becomes 255 ("ff"); values
                // below 16 get a leading zero, so 10 becomes "0a" and the digest is always 32 hex
                // characters.
                val i = (b.toInt()) and 0xff
                if (i < 0x10) {
                    builder.append("0")
                }
                builder.append(Integer.toHexString(i))
            }
            md5Str = builder.toString()
            md5Str
        } catch (e: Exception) {
            ""
        }
    }

    // context 为空或所属 Activity 已结束/销毁时视为无效
    fun isContextInvalid(context: Context?): Boolean {
        if (context == null) return true
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return true
            }
        }
        return false
    }
}
