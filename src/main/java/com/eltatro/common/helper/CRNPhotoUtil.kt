package com.eltatro.common.helper

import android.content.Context
import com.eltatro.train.photo.Result
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream

/**
 * The answer of the photo picker to the page that opened it: the picked photos, in the order
 * picked, copied into the app's files/images folder ("paths") beside their own paths ("oldPaths"),
 * both as JSON string arrays; with nothing picked both are "".
 */
object CRNPhotoUtil {

    @JvmStatic
    fun buildResultMap(context: Context): WritableNativeMap {
        val map = WritableNativeMap()
        val count = Result.count()
        if (count == 0) {
            map.putString("paths", "")
            map.putString("oldPaths", "")
            return map
        }
        val paths = arrayOfNulls<String>(count)
        val oldPaths = arrayOfNulls<String>(count)
        for (i in 0 until count) {
            // A failed copy leaves "" in paths, so both arrays keep one entry per photo.
            paths[i] = copyImage(context, i)
            oldPaths[i] = Result.getPhotoPath(i)
        }
        map.putString("paths", Gson().toJson(paths))
        map.putString("oldPaths", Gson().toJson(oldPaths))
        return map
    }

    private fun copyImage(context: Context, position: Int): String {
        val path = Result.getPhotoPath(position) ?: return ""
        return try {
            val input = context.contentResolver.openInputStream(Result.getPhotoUri(position)) ?: return ""
            val dir = File(context.filesDir, "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val target = File(dir, path.substring(path.lastIndexOf(File.separator) + 1))
            input.use { inp -> FileOutputStream(target).use { out -> inp.copyTo(out) } }
            target.path
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
