/*
 * Handles the "universalLink" route. It reports the "originalURL" bundle value through
 * IbuExceptionHelper, then checks whether the URL path contains a "flights/" or "chinaflights/"
 * segment. If it does, processAppIndexingRule tries two path patterns, and goToListActivity opens
 * the list page. doOperate returns true once that first path check passes, whatever the later
 * patterns do.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.ctrip.ibu.flight.crn.model.FlightCRNListPageParams
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import java.util.regex.Matcher
import java.util.regex.Pattern

class FlightUniversalLinkRouterStrategy : AbsFlightRouterStrategy("universalLink") {

    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        val originalURL = bundle?.getString("originalURL")
        if (originalURL != null && originalURL.isNotEmpty()) {

            // Every non-empty originalURL is logged as an "ibu.deeplink.error" event before any
            // parsing, whether or not it later routes.
            val data = ExceptionData.createBuilder(GroupName.Flight, "ibu.deeplink.error")
                    .setExtra(mapOf("Deeplink" to originalURL))
                    .get()
            IbuExceptionHelper.boom(data)

            val uri = Uri.parse(originalURL)
            if (uri != null && !uri.path.isNullOrEmpty()) {
                val path = uri.path!!
                var host: String? = null
                val pattern = Pattern.compile(".*(flights|chinaflights)/.*")
                val matcher = pattern.matcher(path)
                // The leading .* is greedy, so one find covers the whole path and group 1 comes
                // from the last occurrence. For "/chinaflights/x" the group is just "flights",
                // because "/china" is absorbed by .*. Only whether host is empty matters below.
                while (matcher.find()) {
                    try {
                        host = matcher.group(1)
                    } catch (e: Exception) {
                        return false
                    }
                }

                if (!host.isNullOrEmpty()) {
                    processAppIndexingRule(context, originalURL, path, bundle)
                    return true
                }
            }
        }

        return false
    }

    /**
     * Tries the pattern with the class segment first. It falls back to the two-segment tickets
     * pattern only when the first finds no match or opening the page throws.
     */
    private fun processAppIndexingRule(context: Context, `url`: String, `path`: String, bundle: Bundle?) {
        //parse url path:/flights/start-to-end/tickets-start-end-rt-class/
        //or url path:/flights/start-to-end/tickets-start-end/
        var pattern: Pattern = Pattern.compile("/(.*flights)/(.*)-to-(.*)/tickets-(\\w+)-(\\w+)-(\\w+)-class/?")
        var matcher: Matcher = pattern.matcher(path)
        if (!goToListActivity(context, matcher, `url`, bundle)) {
            pattern = Pattern.compile("/(.*flights)/(.*)-to-(.*)/tickets-(\\w+)-(\\w+)/?")
            matcher = pattern.matcher(path)
            goToListActivity(context, matcher, `url`, bundle)
        }
    }

    /**
     * Opens the list page on the first match, passing comeFrom 5 and the full URL as deepLink. The
     * captured groups are never read. Returns false when nothing matches or openListPage throws.
     */
    private fun goToListActivity(context: Context, matcher: Matcher, `url`: String, bundle: Bundle?): Boolean {
        while (matcher.find()) {
            try {
                FlightCRNHelper.openListPage(context,
                    FlightCRNListPageParams(comeFrom = 5, deepLink = `url`),
                    deepLinkBundle = bundle)
                return true
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }
}
