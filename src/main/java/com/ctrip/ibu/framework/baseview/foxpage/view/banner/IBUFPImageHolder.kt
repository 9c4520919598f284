/*
 * Binds one banner page by loading the map's image URL into the view and reporting an exposure
 * trace. A click then sends a click trace and opens the map's deep link through the router. Traces
 * are sent only when the holder was given a non-null trace key.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.banner

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.router.Router
import com.eltatro.train.R

import ctrip.business.imageloader.CtripImageLoader

import kotlinx.android.extensions.LayoutContainer

class IBUFPImageHolder(
        override val containerView: View,
        private val traceKey: String?) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val context: Context = containerView.context
    private val image: ImageView = containerView.findViewById(R.id.image)

    internal fun bind(map: Map<String, String>, order: Int, width: Int) {
        val imageUrl = map["imageUrl"]
        val deepLink = map["deeplink"]

        // Exposure is reported on each bind, so a page bound again after scrolling is traced
        // again.
        traceKey?.let {
            UbtUtil.trace("$it.item.exposure", hashMapOf<String, Any?>("url" to deepLink, "order" to order))
        }
        CtripImageLoader.getInstance().displayImage(imageUrl, image)

        containerView.also { root ->
            if (root.width == 0) {
                root.layoutParams.width = width
            }

            root.setOnClickListener {
                traceKey?.let {
                    UbtUtil.trace(it, hashMapOf<String, Any?>("url" to deepLink, "order" to order))
                }
                // A missing deep link is parsed as an empty URI rather than passed on as null.
                Router.openURL(root.context, Uri.parse(deepLink ?: ""))
            }
        }
    }
}
