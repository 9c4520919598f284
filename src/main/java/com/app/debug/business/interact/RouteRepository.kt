package com.app.debug.business.interact

import android.content.Context
import android.graphics.Bitmap
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.business.fragment.RouteFragment

interface RouteRepository : DebugDataRepository {

    /**
     * Not suspend, unlike the common providerList, so it runs on the caller's thread.
     */
    fun providerList(frag: RouteFragment): List<String>?
    fun removeItem(s: String?)

    fun busCall(context: Context?, text: String?)
    fun fuzzyJump(context: Context?, text: String?)
    fun routeUrl(context: Context?, text: String?)
    fun scanClick(context: Context?)
    /**
     * Takes a non-null Bitmap, unlike the nullable Context and text parameters above.
     */
    fun scanLocalQrCode(bitmap: Bitmap)

    fun onCreate()
    fun onDestroy()
}
