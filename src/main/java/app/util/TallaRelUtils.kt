/*
 * Provides helpers for the related-content screens, covering text measurement, screen detection,
 * panel sizing, trace parameters and navigation. None of them keeps state: each call reads what it
 * needs, such as device metrics or the current activity, at that moment. computeContentHeight
 * relies on isGroupTitle to decide the height of each row.
 */
package app.util

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import app.goods.model.CardInfo2
import app.goods.model.TallaRelData
import app.goods.model.TallaRelDetail
import com.alibaba.fastjson.JSON
import com.ctrip.ibu.framework.router.Router
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.DeviceUtil

object TallaRelUtils {
    private val activityClassNames = listOf(
        "com.ctrip.basecomponents.tallarel.bussiness.view.TallaRelActivity",
        "ctrip.android.livestream.channel.LiveChannelActivity"
    )

    @JvmStatic
    fun getByteLength(str: CharSequence?): Int {
        if (str.isNullOrEmpty()) {
            return 0
        }
        var length = 0
        for (i in str.indices) {
            // ASCII characters count 1 and all others count 2, so "héllo" gives 6; a character
            // outside the BMP is two UTF-16 chars and therefore counts 4.
            length += if (str[i].code < 128) 1 else 2
        }
        return length
    }

    @JvmStatic
    fun isTallaRelActivity(currentActivity: Activity?): Boolean {
        if (currentActivity == null) {
            return false
        }
        // Matches only when localClassName equals one of the listed names exactly.
        return currentActivity.localClassName in activityClassNames
    }

    /**
     * 计算容器正常包裹大小
     */
    @JvmStatic
    fun computeContentHeight(tallaRelDataList: List<TallaRelData>?, couponList: List<CardInfo2>?): Int {
        // 屏幕高度
        val windowHeight = DeviceUtil.getWindowRealSize()[1]
        // 容器最大高度
        val containerMaxHeight = windowHeight * 0.7
        // 列表最小高度
        val videoListMinHeight = windowHeight * 0.26

        // 顶部高度
        var result = DeviceUtil.getPixelFromDip(44.0f) + (if (couponList.isNullOrEmpty()) 0 else DeviceUtil.getPixelFromDip(84.0f)) + DeviceUtil.getPixelFromDip(24.0f)

        // 列表高度
        tallaRelDataList?.forEach {
            // Group titles take 53dp and other rows take 132dp. At density 3 with no coupons, the
            // 68dp header plus three 132dp rows gives 204 + 1188 = 1392px.
            result += if (isGroupTitle(it)) DeviceUtil.getPixelFromDip(53.0f) else DeviceUtil.getPixelFromDip(132.0f)
        }

        // The minimum is applied before the maximum, so the 70% cap wins any conflict. On a 2000px
        // window the result is clamped into 520..1400, and 1392 stays as it is.
        result = result.toDouble().coerceAtLeast(videoListMinHeight).toInt()
        result = result.toDouble().coerceAtMost(containerMaxHeight).toInt()
        return result

    }

    @JvmStatic
    fun buildTraceParams(commentId: String?, tallaRelViewData: TallaRelDetail?): MutableMap<String, String> {
        val params = HashMap<String, String>()
        if (tallaRelViewData == null) return params

        if (!TextUtils.isEmpty(tallaRelViewData.labelText)) {
            params["contentId"] = tallaRelViewData.labelText
        }
        if (!TextUtils.isEmpty(commentId)) {
            params["commentId"] = commentId!!
        }
        val tagMap = tallaRelViewData.getTagMap()
        if (tagMap != null) {
            // The tag map is sent as Base64 of its UTF-8 JSON with no line breaks; if encoding
            // throws, traceDataExt is simply left out of the params.
            val jsonStr = JSON.toJSONString(tagMap)
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    params["traceDataExt"] = Base64.encodeToString(jsonStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                } catch (e: Exception) {
                }
            }
        }
        return params
    }

    @JvmStatic
    fun millisToSeconds(millis: Long): Long {
        // Integer division truncates toward zero: 1999 gives 1 and -1999 gives -1.
        return millis / 1000
    }

    @JvmStatic
    fun getSafeViewHolder(rcy: RecyclerView?, position: Int): RecyclerView.ViewHolder? {
        if (rcy == null || rcy.adapter == null) {
            return null
        }
        val itemCount = rcy.adapter?.itemCount ?: 0
        // Only positions 0..itemCount-1 are looked up, and an empty adapter yields null.
        if (itemCount <= 0 || position < 0 || position > itemCount - 1) {
            return null
        }
        var viewHolder = rcy.findViewHolderForAdapterPosition(position)
        if (viewHolder != null) {
            return viewHolder
        }
        val pool = rcy.recycledViewPool
        // When no holder is bound at the position, a recycled holder of view type 0 is taken and
        // put back into the pool; this holder may be null.
        viewHolder = pool.getRecycledView(0)
        try {
            pool.putRecycledView(viewHolder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return viewHolder
    }

    @JvmStatic
    fun isGroupTitle(tallaRelData: TallaRelData): Boolean {
        // The comparison is case-insensitive, and a null type never matches.
        return "goodsItemTypeGroupTitle".equals(tallaRelData.type, true)
    }

    @JvmStatic
    fun openUrl(url: String?) {
        val activity = FoundationContextHolder.getCurrentActivity()
        // Does nothing unless there is a current activity and a non-empty URL.
        if (activity == null || url.isNullOrEmpty()) return
        Router.openURL(activity, Uri.parse(url))
    }


}
