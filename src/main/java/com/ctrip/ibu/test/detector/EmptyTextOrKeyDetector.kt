/*
 * Finds visible text views on the current screen whose text still begins with "key." and reports
 * each finding once. onEventTrigger runs searchEmptyText. That method collects text views from the
 * covering dialog if there is one, otherwise from the decor view, and checks the matches against
 * the shared EMPTY_LIST. If at least one match is unrecorded, it captures a bitmap and writes it
 * as a PNG to the external cache directory on an IO thread. It then records every match and sends
 * it to the PC as JSON.
 */
package com.ctrip.ibu.test.detector

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.test.Util
import com.ctrip.ibu.test.socket.SocketToPCRunnable
import com.ctrip.ibu.utility.BitmapUtil
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import java.io.File
import java.io.FileOutputStream
import org.joda.time.DateTime

class EmptyTextOrKeyDetector : IDetector {

    companion object {
        /**
         * Shared by all detector instances. Membership is tested with EmptyTextOrKeyModel.equals,
         * which ignores the bitmap path.
         */
        val EMPTY_LIST = ArrayList<EmptyTextOrKeyModel>()
        var last_size = 0
        var index = 0
    }


    override fun onEventTrigger(): Boolean {
        return searchEmptyText()
    }

    private fun dialogCovers(activity: Activity): Boolean {
        return Util.dialogCovers(activity)
    }

    /**
     * Returns the view id's entry name. It returns "-1" if the lookup throws, for example for a
     * view without an id, and the string "null" when the activity is null.
     */
    private fun getResourceId(activity: Activity?, resId: Int): String {
        var id = "-1"
        try {
            val resource = activity?.resources
            id = (if (activity != null && resource != null)
                resource.getResourceEntryName(resId) else null).toString()
        } catch (e: Exception) {
        }
        return id
    }

    /**
     * fileName must be non-null. Failures creating or writing the file are reported through
     * IbuExceptionHelper rather than thrown. A null bitmap leaves an empty file.
     */
    private fun saveBitmapToSDCard(fileName: String?, bitmap: Bitmap?, path: String = ContextHolder.sContext.externalCacheDir!!.absoluteFile.toString()) {
        val file = File(path, fileName!!)
        try {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            file.createNewFile()
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUScreenShotActivity").addException(e).get())
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUScreenShotActivity").addException(e).get())
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    private fun retrieveActivityView() {
    }

    // Finds visible text views still showing a "key." placeholder and reports any not yet recorded, with a screenshot.
    private fun searchEmptyText(): Boolean {
        try {
            val textViews = ArrayList<TextView>()
            // A missing activity throws here; the catch at the end turns this into a false result.
            val activity = Util.getCurrentActivity()!!
            val isDialogCover = dialogCovers(activity)
            // Searching only the dialog's view tree limits the scan to text the user can actually
            // see above the activity.
            val rootView = if (isDialogCover) Util.retrieveCoverDialog(activity) else Util.getDecorView()
            Util.getAllTextViews(rootView, textViews)

            val emptyList = ArrayList<TextView>()
            textViews.forEach {
                // Icon font views, edit texts and compound buttons are skipped even when their
                // text begins with "key.".
                if (Util.VisibleUtil.isVisible(it) && (it.text.startsWith("key.") && it !is IconFontView && it !is ctrip.android.basebusiness.iconfont.IconFontView && it !is EditText && it !is CompoundButton)) {
                    emptyList.add(it)
                }
            }
            // Nothing matched, so no screenshot is taken and nothing is reported.
            if (emptyList.isEmpty()) {
                return false
            }


            // A screenshot is taken only if some match is not yet recorded. The probe model passes
            // "" as bitmap because equality ignores that field.
            var flag = false
            for (textView in emptyList) {
                if (!EMPTY_LIST.contains(EmptyTextOrKeyModel(Util.getCurrentActivityName(), getResourceId(activity, textView.id), textView.text.toString(), ""))) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                return false
            }

            // A covering dialog is drawn on its own; otherwise the whole activity is captured.
            val bitmap = if (isDialogCover) {
                val view = Util.retrieveCoverDialog(activity)
                convertViewToBitmap(view)
            } else {
                BitmapUtil.generateScreenshot(activity)
            }
            // "HH" is a 24-hour clock, so names differ for captures in different seconds.
            // A model "A B" gives "text-A-B-...png".
            val filename = "text-${Build.MODEL}-${DateTime().toString("yyyy-MM-dd-HH-mm-ss")}.png".replace("""\s+""".toRegex(), "-")
            // The bitmap is already captured here, so only the file write runs off the calling
            // thread.
            Execs.io().execute {
                saveBitmapToSDCard(filename, bitmap)
            }
            // Every match is recorded and sent, not only the new ones. All of them point to the
            // same screenshot file.
            emptyList.forEach {
                val absolutePath = File(ContextHolder.sContext.externalCacheDir!!.absoluteFile.toString(), filename).absolutePath
                val info = EmptyTextOrKeyModel(Util.getCurrentActivityName(), getResourceId(activity, it.id), it.text.toString(), absolutePath)
                EMPTY_LIST.add(info)
                Execs.io().execute(SocketToPCRunnable(JsonUtil.toJson(info)))
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Measuring with UNSPECIFIED gives the view its own wanted size, and the view is laid out at
     * the origin. A zero width or height makes createBitmap throw, which searchEmptyText catches.
     */
    fun convertViewToBitmap(view: View): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap: Bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
