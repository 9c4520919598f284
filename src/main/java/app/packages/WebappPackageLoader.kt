/*
 * Gathers the names of the offline webapp packages bundled in assets. Names come from two sources:
 * file names in the webapp folder, and the pkgName fields in webapp/pkgs.json. listPackageNames
 * reads the folder and then calls loadPkgNames, which reads the JSON through readAssetText. Read
 * and parse failures are printed and treated as no data, so callers get a list, possibly empty,
 * instead of an exception.
 */
package app.packages

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.StringUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 读取 assets 中 webapp 离线包的包名
 */
object WebappPackageLoader {
    fun listPackageNames(): List<String> {
        val names = ArrayList<String>()
        // An IOException while listing the folder gives an empty list, so only names from
        // pkgs.json can be returned.
        val fileNames = FoundationContextHolder.context.assets.let {
            try {
                it.list("webapp").orEmpty().toList()
            } catch (e: IOException) {
                e.printStackTrace()
                emptyList()
            }
        }
        fileNames.forEach { fileName ->
            val pkgName = fileName.replace(".7z", "").replace(".zip", "").split("-")
            // For example, "hotel-1.2.zip" becomes ["hotel", "1.2"] and adds "hotel", while
            // "hotel.zip" has no dash, gives one part and is skipped.
            if (pkgName.size >= 2) {
                val name = pkgName[0]
                if (!StringUtil.emptyOrNull(name)) {
                    names.add(name)
                }
            }
        }

        // These names are appended after the file names without de-duplication, so a package found
        // in both sources appears twice.
        val pkgFileNames = loadPkgNames()
        if (pkgFileNames.isNotEmpty()) {
            names.addAll(pkgFileNames)
        }

        return names
    }

    fun loadPkgNames(): List<String> {
        val items = ArrayList<String>()
        val str = readAssetText("webapp/pkgs.json")
        try {
            // A missing asset makes readAssetText return an empty string, which JSONArray rejects
            // with a JSONException, and the list stays empty.
            val json = JSONArray(str)
            val count = json.length()
            for (index in 0 until count) {
                val obj = json.get(index) as JSONObject
                val pkgName = readStringOrEmpty(obj = obj, key = "pkgName")
                if (!StringUtil.emptyOrNull(pkgName)) {
                    items.add(pkgName)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return items
    }

    private fun readStringOrEmpty(obj: JSONObject, key: String): String {
        if (obj.has(key)) {
            try {
                return obj.getString(key)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun readAssetText(path: String): String {
        if (StringUtil.emptyOrNull(path)) {
            return ""
        }
        var result = ""
        val context = FoundationContextHolder.context
        try {
            val inputStream = context.assets.open(path)
            val isr = InputStreamReader(inputStream)
            val builder = StringBuilder()
            val br = BufferedReader(isr)
            var line = br.readLine()
            // Lines are joined without separators, so line breaks in the asset are dropped.
            while (line != null) {
                builder.append(line)
                line = br.readLine()
            }
            result = builder.toString()
            inputStream.close()
            isr.close()
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
