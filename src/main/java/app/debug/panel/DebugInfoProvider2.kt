/*
 * Supplies the content of a debug panel. The top items pair a tag with an icon URL and a value:
 * the client ID and the auth token. renderBottomItems draws the bottom items as equal-width
 * rounded tiles in a LinearLayout, and getReplayAppId builds multi-line version and channel text
 * through formatRow. Every method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect. When the result reports isSupported, that result is returned or the method
 * simply returns, and the body below is skipped.
 */
package app.debug.panel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ServerEnvConfig
import app.debug.linker.copyToClipboard
import app.debug.linker.showToast
import app.image.ImageLoader2
import app.session.LoginHelper
import app.ui.drawable.ShapeDrawables
import app.util2.DeviceInfoUtil2
import app.util2.UserPrefs
import channel.util.ChannelUtil
import com.app.debug.pretty.ui.vm.PrettyDebugBusiness
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.util.util.AppViewUtil
import com.eltatro.base.view.scan.CaptureActivity
import com.eltatro.train.R
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.util.AssetUtil
import org.json.JSONObject
import java.util.Locale

class DebugInfoProvider2 : PrettyDebugBusiness {
    companion object {
        /**
         * Read by every PatchProxy.proxy call in this class except the click listener's, which
         * passes its own private field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun attachContext(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 31067, arrayOf<Class<*>>(Context::class.java)).isSupported) {
            return
        }
        var intent = Intent(context, CaptureActivity::class.java)
        // Android refuses to start an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Resolving the intent first avoids ActivityNotFoundException when nothing handles
        // CaptureActivity; a toast is shown instead.
        if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".showToast()
        }
    }
    override fun getTopItems(): List<Pair<String, Pair<String, String>>> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31068, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as List<Pair<String, Pair<String, String>>>
        }
        // Each entry has the shape (tag, (icon URL, value)). The AUTH value falls back to a fixed
        // not-logged-in label when the stored auth is null or blank, so the pair never holds null.
        return arrayListOf(Pair("CID", Pair("https://images.cdn.example/icons/%E7%BC%96%E7%BB%84%207.png", ClientID.getClientID())), Pair("AUTH", Pair("https://images.cdn.example/icons/%E7%BC%96%E7%BB%84%205.png",
                UserPrefs.getInstance().auth.let { if (!it.isNullOrBlank()) UserPrefs.getInstance().auth else "未登录" })))
    }

    override fun renderTopItems(inflated: LinearLayout, datas: List<Pair<String, Pair<String, String>>>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(inflated, datas), this, changeQuickRedirect, false, 31071, arrayOf<Class<*>>(LinearLayout::class.java, List::class.java)).isSupported) {
            return
        }
    }

    override fun getBottomItems(): List<Pair<String, Pair<String, String>>> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31070, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as List<Pair<String, Pair<String, String>>>
        }
        // Bottom entries use the same (tag, (icon, label)) shape but carry no icon URL.
        return arrayListOf(
                Pair("TRAIN", Pair("", "火车票")),
                Pair("FLIGHT", Pair("", "机票")),
                Pair("HOTEL", Pair("", "酒店")),
                Pair("BUS", Pair("", "汽车"))
        )
    }

    override fun renderBottomItems(inflated: LinearLayout, datas: List<Pair<String, Pair<String, String>>>?) {
        // A null list returns early and leaves the existing children in place, while an empty list
        // clears the layout and adds nothing.
        if (PatchProxy.proxy(arrayOf<Any?>(inflated, datas), this, changeQuickRedirect, false, 31069, arrayOf<Class<*>>(LinearLayout::class.java, List::class.java)).isSupported || datas == null) {
            return
        }
        // Clearing first makes repeated calls replace the tiles rather than append to them.
        inflated.removeAllViews()
        inflated.setBackgroundColor(Color.parseColor("#f5f5f5"))
        val context = inflated.getContext()
        datas.forEachIndexed { i, it ->
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_zt_pretty_debug_directinfo_item, inflated, false)
            view.setBackground(
            ShapeDrawables.createRoundedDrawable(R.color.transparent, R.color.main_color_new, AppViewUtil.dpToPxFloat(10), AppViewUtil.dpToPxFloat(10),
            AppViewUtil.dpToPxFloat(10), AppViewUtil.dpToPxFloat(10))
            )
            // second.first is loaded as the icon and second.second is shown as the text.
            ImageLoader2.with(inflated.getContext())
                    .load(it.second.first).into(view.findViewById<ImageView>(R.id.imgName))
            view.findViewById<TextView>(R.id.txtContent).setText(it.second.second)
            view.setOnClickListener(object : View.OnClickListener {

                private var changeQuickRedirect: ChangeQuickRedirect? = null

                // When the proxy reports isSupported, the click is still logged before returning,
                // so collectClick runs on both paths.
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 31075, arrayOf<Class<*>>(View::class.java)).isSupported) {
                        UbtCollectUtils.collectClick(view)
                        return
                    }
                    // Only the CID, UID and AUTH tags copy anything. UID and AUTH copy only while
                    // logged in, and ?. skips a null uid or auth. Any other tag only logs the
                    // click.
                    when (it.first) {
                        "CID" -> {
                            val cid = ClientID.getClientID();
                            cid.copyToClipboard()
                        }

                        "UID" -> if (LoginHelper.isLoggedIn) {
                            LoginHelper.tripUid?.copyToClipboard()
                        }

                        "AUTH" -> if (LoginHelper.isLoggedIn) {
                            UserPrefs.getInstance().auth?.copyToClipboard()
                        }
                    }
                    UbtCollectUtils.collectClick(view)
                }
    
            })
            // Width 0 with weight 1 splits the row equally among the tiles. Every tile gets a 10dp
            // right margin and only the first also gets a 10dp left margin, so four tiles read
            // 10dp, tile, 10dp, tile, 10dp, tile, 10dp, tile, 10dp.
            val obj = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f).also { layoutParams ->

                layoutParams.topMargin = AppViewUtil.dpToPx(8)
                layoutParams.bottomMargin = AppViewUtil.dpToPx(14)
                layoutParams.rightMargin = AppViewUtil.dpToPx(10)
                if (i == 0) {
                    layoutParams.leftMargin = AppViewUtil.dpToPx(10)
                }
            }
            inflated.addView(view, obj)
        }
    }

    override fun getReplayAppId(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31072, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        // Rows are appended in a fixed order: app version, the channel map if present, the Flutter
        // version if the asset text is non-empty, then the inner version and the server config's
        // name and code.
        val context = FoundationContextHolder.context
        val stringBuilder = StringBuilder()
        val versionName = DeviceInfoUtil2.getVersionName(context, context.packageName)
        val versionCode = DeviceInfoUtil2.getConfigVersionCode(context)
        stringBuilder.append(
        formatRow(
        "版本信息",
        "$versionName($versionCode)"
        )
        )
        // 渠道
        val channelMap = ChannelUtil.getChannelMap(context)
        // A null map skips the row; otherwise the map's toString() becomes the value.
        channelMap?.run {
            stringBuilder.append(formatRow("渠道信息", channelMap.toString()))
        }

        //flutter 的版本信息
        val readStringFromAsset = AssetUtil.readStringFromAsset(context, "cflutter.version")
        if (!TextUtils.isEmpty(readStringFromAsset)) {
            stringBuilder.append(formatRow("Flutter版本", readStringFromAsset))
        }
        val instance = ServerEnvConfig.instance
        stringBuilder.append(formatRow("内部版本号", instance.innerVersion))
        stringBuilder.append(formatRow("版本", "${instance.versionName} / ${instance.versionCode}"))
        return stringBuilder.toString()
    }

    private fun formatRow(key: String, value: Any?): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 31073, arrayOf<Class<*>>(String::class.java, Any::class.java))
        return if (result.isSupported) {
            result.result as String
        } else {
            // Gives "key : value" plus a newline. For example, formatRow("a", 5) gives "a : 5\n",
            // and a null value prints as "null" through %s.
            String.format(Locale.CHINA, "%s : %s\n", key, value)
        }
    }


    /**
     * Without a proxy result, the interface's default getReplayConfig is returned unchanged.
     */
    override fun getReplayConfig(): JSONObject? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31074, arrayOf<Class<*>>())
        return if (result.isSupported) {
            result.result as JSONObject?
        } else {
            super.getReplayConfig()
        }
    }

}
