/*
 * Contract for a route debug screen. Lifecycle hooks bracket its use, and getRoutes lists route
 * strings for a RouteFragment. The remaining methods show feedback as text or a bitmap.
 */
package debug.view

import android.content.Context
import android.graphics.Bitmap
import com.app.debug.business.fragment.RouteFragment
import com.app.debug.business.datas.DebugDataRepository

interface RouteView : DebugDataRepository {

    fun init(context: Context?)

    fun onCreate()

    fun onDestroy()

    fun getRoutes(frag: RouteFragment): List<String>?

    fun setTitle(title: String?)

    fun showMessage(context: Context?, text: String?)

    fun showDialog(context: Context?, text: String?)

    fun showTip(context: Context?, text: String?)

    fun showBitmap(bitmap: Bitmap)
}
