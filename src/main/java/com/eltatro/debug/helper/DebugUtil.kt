/*
 * Collects channel names from the app's bundled assets under webapp, using the assets of
 * FoundationContextHolder's context. channelsFromAPKAssert scans archive file names and then
 * appends the names from pkgs.json given by channelsFromAPKAssertPkgs. That property parses text
 * from getFileContentFromAPK using the private getString helper. Caught failures are printed and
 * swallowed, so callers get an empty string or a shorter list rather than an exception. Both
 * properties are rebuilt on every read.
 */
package com.eltatro.debug.helper

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.StringUtil

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DebugUtil {
    // Package names listed in webapp/pkgs.json inside the APK assets
    val channelsFromAPKAssertPkgs: List<String>
        get() {
            val channels = ArrayList<String>()
            val pkg_jsonContent =
                getFileContentFromAPK("webapp/pkgs.json")
            try {
                // A missing or unreadable file yields "" from getFileContentFromAPK, which fails
                // to parse here, so the list comes back empty.
                val jsonArray = JSONArray(pkg_jsonContent)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray[i] as JSONObject
                    val channel = getString(jsonObject, "pkgName")
                    // Entries without pkgName, or whose value can't be read as a string, come back
                    // as "" and are skipped.
                    if (!StringUtil.emptyOrNull(channel)) {
                        channels.add(channel)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return channels
        }

    // Reads an asset file of the APK as a single string, with line breaks dropped
    fun getFileContentFromAPK(path: String): String {
        var content: String? = ""
        if (StringUtil.emptyOrNull(path)) return content!!
        val assetManager = FoundationContextHolder.context.assets
        try {
            val inputStream = assetManager.open(path)
            val isReader =
                InputStreamReader(inputStream)
            val sb = StringBuilder()
            val reader = BufferedReader(isReader)
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            content = sb.toString()
            try {
                inputStream.close()
                isReader.close()
                reader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If opening or reading fails, content is still "", so this !! does not throw.
        return content!!
    }

    private fun getString(jsonObj: JSONObject, key: String): String {
        // Checking has() first returns "" for a missing key without going through an exception.
        if (jsonObj.has(key)) {
            try {
                return jsonObj.getString(key)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    // Channel names taken from the "<channel>-<...>" archive names under webapp, plus those from pkgs.json
    val channelsFromAPKAssert: List<String>
        get() {
            val channels = ArrayList<String>()
            val assetManager = FoundationContextHolder.context.assets
            try {
                val files =
                    assetManager.list("webapp")
                if (files != null) {
                    for (file in files) {
                        // "hotel-123.7z" becomes "hotel-123", then ["hotel","123"], giving channel
                        // "hotel". A name with no dash, such as "pkgs.json", gives one part and is
                        // skipped. The extensions are removed wherever they appear in the name.
                        val names =
                            file.replace(".7z", "").replace(".zip", "").split("-")
                                .toTypedArray()
                        if (names != null && names.size >= 2) {
                            val channel = names[0]
                            if (!StringUtil.emptyOrNull(channel)) {
                                channels.add(channel)
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Appended without removing duplicates, so a channel found in both sources appears
            // twice. pkgs.json is still read when listing the folder fails.
            channels.addAll(channelsFromAPKAssertPkgs)
            return channels
        }
}
