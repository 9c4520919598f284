/*
 * Maps the RouteView callbacks onto named route actions. The fragment fetches its route list
 * through providerList, and each other view call passes its arguments unchanged to one repository
 * method. Implementers must supply onCreate and onDestroy.
 */
package com.app.debug.business.interact

import android.content.Context
import android.graphics.Bitmap
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.business.fragment.RouteFragment
import debug.view.RouteView

interface RouteRepository : DebugDataRepository, RouteView {
    // The route screen (RouteFragment) calls it as a RouteView: each button's call is this repository's own.
    override fun init(context: Context?) = scanClick(context)
    override fun getRoutes(frag: RouteFragment): List<String>? = providerList(frag)
    /**
     * setTitle does not set a title here; its string goes to removeItem.
     */
    override fun setTitle(title: String?) = removeItem(title)
    override fun showMessage(context: Context?, text: String?) = busCall(context, text)
    override fun showDialog(context: Context?, text: String?) = fuzzyJump(context, text)
    override fun showTip(context: Context?, text: String?) = routeUrl(context, text)
    /**
     * A bitmap handed to showBitmap is passed straight to scanLocalQrCode.
     */
    override fun showBitmap(bitmap: Bitmap) = scanLocalQrCode(bitmap)


    fun providerList(frag: RouteFragment): List<String>?
    fun removeItem(s: String?)

    fun busCall(context: Context?, text: String?)
    fun fuzzyJump(context: Context?, text: String?)
    fun routeUrl(context: Context?, text: String?)
    fun scanClick(context: Context?)
    fun scanLocalQrCode(bitmap: Bitmap)

    override fun onCreate()
    override fun onDestroy()
}
