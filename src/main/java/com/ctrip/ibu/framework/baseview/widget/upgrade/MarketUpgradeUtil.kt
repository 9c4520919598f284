/*
 * Sends the user to an app store to upgrade or rate this app, and falls back to a browser download
 * page or a toast when no store can take the request. Store packages come from a JSON list read
 * through Cargo and parsed once into markerList. marketUpgrade and marketRating build one
 * details-page intent for each listed store that resolves on this device, then show them together
 * in a single chooser. downloadByMarket and ratingByMarket first use queryMarketResolveInfoList to
 * check that any store is installed, then delegate. On failure with forceUpgrade set,
 * checkForceUpgrade ends the process.
 */
package com.ctrip.ibu.framework.baseview.widget.upgrade

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.StringUtil
import com.ctrip.ibu.utility.ToastWrapper
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * This list is computed once, when this file's top-level state is first initialized. A value that
 * is not a String or not a JSON array yields a failed Result, which the market functions treat the
 * same as an empty list.
 */
private val markerList = Cargo.engine().appId("YOUR_APP_ID")
    .key("key.app.trip.market")
    .locale("en-US")
    .getValue().let { value ->
        kotlin.runCatching {
            JSON.parseArray(value as String).toArray().map { it.toString() }
        }
    }

/**
 * Together with PACKAGE_NAME this forms the app's store details URI. On its own,
 * queryMarketResolveInfoList uses it to find any app that handles the market scheme.
 */
private const val MARKET_BASE_URL = "market://details?id="
private const val PACKAGE_NAME = "com.example.travelapp"
private const val TRIP_DOWNLOAD_URL = "https://www.app.example/pages/appdownload/directDownload"

/**
 * The default url is computed by getTripDownloadUrl at each call that omits url.
 */
fun Context.downloadByBrowser(forceUpgrade: Boolean, url: String = getTripDownloadUrl()) {
    if (PatchProxy.proxy(
            arrayOf(this, (if (forceUpgrade) 1 else 0).toByte(), url),
            null,
            changeQuickRedirect,
            true,
            12209, arrayOf(Context::class.java, Boolean::class.java, String::class.java)
        ).isSupported
    ) {
        return
    }

    try {
        val uri = Uri.parse(url)
        val it = Intent(Intent.ACTION_VIEW, uri)
        startActivity(it)
    } catch (e: Exception) {
        // Any failure to start the view intent, such as no app handling the URL, is reported and
        // then handed to checkForceUpgrade.
        IbuExceptionHelper.report(
            ExceptionData.createBuilder(GroupName.Public, "ibu.upgrade.openUrl.error")
                .addException(RuntimeException("Failed to openUrl. url: $url"))
                .get()
        )

        checkForceUpgrade(forceUpgrade)
    }
}

fun Context.downloadByMarket(forceUpgrade: Boolean) {
    if (PatchProxy.proxy(
            arrayOf(this, (if (forceUpgrade) 1 else 0).toByte()),
            null,
            changeQuickRedirect,
            true,
            12212, arrayOf(Context::class.java, Boolean::class.java)
        ).isSupported
    ) {
        return
    }
    // An empty list means no installed activity handles market URIs.
    val resolveInfoList = queryMarketResolveInfoList(this)
    if (resolveInfoList.isEmpty()) {
        ToastWrapper.makeText(
            this,
            TripKitI18NUtil.getString(
                R.string.key_common_tip_file_download_fail
            ),
            Toast.LENGTH_SHORT
        ).show()
        IbuExceptionHelper.report(
            ExceptionData.createBuilder(GroupName.Public, "ibu.upgrade.no.market")
                .addException(RuntimeException("The device doesn't have market."))
                .get()
        )
        // With forceUpgrade true the process exits here, so the browser fallback below runs only
        // for a non-forced upgrade.
        checkForceUpgrade(forceUpgrade)
        downloadByBrowser(false)
        return
    }

    // Entries without activityInfo are dropped before their package names are traced.
    val packageList = resolveInfoList.mapNotNull { it.activityInfo?.packageName }
    UbtUtil.trace(
        "device.market.list",
        mapOf("packages" to StringUtil.arrayToString(packageList, "|"))
    )

    try {
        // marketUpgrade can still find no usable store, because markerList may not list any
        // installed one. In that case it opens the browser page itself rather than throwing.
        marketUpgrade(this, true)
    } catch (e: Exception) {
        ToastWrapper.makeText(
            this,
            TripKitI18NUtil.getString(
                R.string.key_common_tip_file_download_fail
            ),
            Toast.LENGTH_SHORT
        ).show()

        IbuExceptionHelper.report(
            ExceptionData.createBuilder(GroupName.Public, "ibu.upgrade.open.market.error")
                .addException(RuntimeException("Open market error.", e))
                .get()
        )

        checkForceUpgrade(forceUpgrade)
    }
}

/**
 * Does nothing unless forceUpgrade is set. When it is set, it traces a force-exit event and then
 * terminates the process with System.exit(0).
 */
private fun checkForceUpgrade(forceUpgrade: Boolean) {
    if (PatchProxy.proxy(
            arrayOf((if (forceUpgrade) 1 else 0).toByte()),
            null,
            changeQuickRedirect,
            true,
            12213, arrayOf(Boolean::class.java)
        ).isSupported
    ) {
        return
    }

    if (forceUpgrade) {
        UbtUtil.trace(
            "trace.ibu.upgrade",
            mapOf("ibu.upgrade.action" to "force exit")
        )

        System.exit(0)
    }
}

private fun getTripDownloadUrl(): String {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf<Any>(),
        null,
        changeQuickRedirect,
        true,
        12211,
        arrayOf<Class<*>>()
    )
    if (result.isSupported) {
        return result.result as String
    }

    val site = Cargo.engine().appId("YOUR_APP_ID").key("key.app.site.info").getValue() as String?
    return if (site.isNullOrEmpty()) {
        TRIP_DOWNLOAD_URL
    } else {
        "https://$site.app.example/pages/appdownload/directDownload?locale=${IBULocaleManager.getInstance().currentLocale.locale}"
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets this intent start from a non-Activity Context.
 */
private fun marketIntent(data: Uri) = Intent(Intent.ACTION_VIEW).also {
    it.addCategory(Intent.CATEGORY_DEFAULT)
    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    it.data = data
}

/**
 * Each listed store that resolves gets an intent for this app's details page. For example, with
 * stores [A, B, C] where only A and C are installed, A becomes the chooser target and C is passed
 * in EXTRA_INITIAL_INTENTS. If no store resolves, a "no market" toast is shown instead.
 */
@Throws(ActivityNotFoundException::class)
fun marketRating(context: Context, params: Bundle? = null) {
    if (PatchProxy.proxy(
            arrayOf(context, params),
            null,
            changeQuickRedirect,
            true,
            12215, arrayOf(Context::class.java, Bundle::class.java)
        ).isSupported
    ) {
        return
    }

    val intents = mutableListOf<Intent>()
    markerList.onSuccess {
        it.forEach { market ->
            val uri = Uri.parse("${MARKET_BASE_URL}$PACKAGE_NAME")
            val intent = marketIntent(uri).apply {
                `package` = market
            }

            // resolveActivity returns null when no activity in that store package matches, so
            // uninstalled stores are skipped.
            if (null != intent.resolveActivity(context.packageManager)) {
                intents.add(intent)
            }
        }
    }.onFailure { _ -> }


    if (intents.isNotEmpty()) {
        val chooser = Intent.createChooser(intents.removeAt(0), null)
        // NEW_TASK lets the chooser start from a non-Activity Context, whatever the match count.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intents.isNotEmpty()) {
            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intents.toTypedArray()
            )
        }

        // When params are given, they and the chooser are passed to
        // IBURouterDispatcher.identifyContext before the start.
        params?.run { IBURouterDispatcher.identifyContext(chooser, this) }
        context.startActivity(chooser)
    } else {
        ToastWrapper.makeText(
            context,
            TripKitI18NUtil.getString(
                R.string.key_rate_component_no_market
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Builds the store chooser the same way as marketRating. When no listed store resolves, it falls
 * back to the non-forced browser download instead of showing a toast.
 */
@Throws(ActivityNotFoundException::class)
fun marketUpgrade(context: Context, createChooser: Boolean = false, params: Bundle? = null) {
    if (PatchProxy.proxy(
            arrayOf(context, (if (createChooser) 1 else 0).toByte(), params),
            null,
            changeQuickRedirect,
            true,
            12206, arrayOf(Context::class.java, Boolean::class.java, Bundle::class.java)
        ).isSupported
    ) {
        return
    }
    val intents = mutableListOf<Intent>()
    markerList.onSuccess {
        it.forEach { market ->
            val uri = Uri.parse("$MARKET_BASE_URL$PACKAGE_NAME")
            val intent = marketIntent(uri).apply {
                `package` = market
            }

            if (null != intent.resolveActivity(context.packageManager)) {
                intents.add(intent)
            }
        }
    }.onFailure { _ -> }

    if (intents.isNotEmpty()) {
        val chooser = Intent.createChooser(intents.removeAt(0), null)
        // NEW_TASK lets the chooser start from a non-Activity Context, whatever the match count.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intents.isNotEmpty()) {
            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intents.toTypedArray()
            )
        }
        params?.run { IBURouterDispatcher.identifyContext(chooser, this) }
        context.startActivity(chooser)
    } else {
        context.downloadByBrowser(false)
    }
}

/**
 * A patched result is cast directly to the list. Otherwise this queries all activities that accept
 * a market URI with no package set, treats a null result as empty and drops null entries.
 */
fun queryMarketResolveInfoList(context: Context): List<ResolveInfo> {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(context),
        null,
        changeQuickRedirect,
        true,
        12205,
        arrayOf<Class<*>>(Context::class.java)
    )
    return if (result.isSupported) {
        result.result as List<ResolveInfo>
    } else {
        val uri: Uri = Uri.parse(MARKET_BASE_URL)
        val intent: Intent = marketIntent(uri)
        val resolveInfoList = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.GET_RESOLVED_FILTER
        )
        (resolveInfoList ?: emptyList()).filterNotNull()
    }
}

/**
 * If no store is installed, or marketRating throws, the user gets the same "no market" toast and
 * nothing else happens.
 */
fun Context.ratingByMarket() {
    if (PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            12214, arrayOf(Context::class.java)
        ).isSupported
    ) {
        return
    }

    val resolveInfoList = queryMarketResolveInfoList(this)
    if (resolveInfoList.isEmpty()) {
        ToastWrapper.makeText(
            this,
            TripKitI18NUtil.getString(
                R.string.key_rate_component_no_market
            ),
            Toast.LENGTH_SHORT
        ).show()
        return
    }

    val packageList = resolveInfoList.mapNotNull { it.activityInfo?.packageName }
    StringUtil.arrayToString(packageList, "|")
    try {
        marketRating(this)
    } catch (e: Exception) {
        ToastWrapper.makeText(
            this,
            TripKitI18NUtil.getString(
                R.string.key_rate_component_no_market
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}
