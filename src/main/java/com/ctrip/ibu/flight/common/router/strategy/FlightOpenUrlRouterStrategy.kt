/*
 * Routes an open-URL request by reading the target from c1 and URL-decoding it. A URL that fails
 * both the whitelist check and the secretKey check goes to the system ACTION_VIEW handler. Any
 * other URL opens in FlightPageH5Container, with a bundle carrying the title, loading tip,
 * right-button strings and a script to inject. The script comes from FlightMCDManager, keyed by
 * the MD5 hex of the decoded URL, when needAddCommonJS is "1" and that lookup is non-empty.
 * Otherwise it is read from a file in the data folder of the IBUFlightAssets hybrid package, which
 * is installed on demand first.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.manager.FlightUrlSecretKeys
import com.ctrip.ibu.flight.widget.jseval.FlightPageH5Container
import com.ctrip.ibu.flight.widget.jseval.peekFloatButtonAttr
import com.ctrip.ibu.flight.widget.jseval.floatButtonAttr

import ctrip.android.pkg.PackageInstallManager
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.util.MD5
import ctrip.foundation.util.StringUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import java.nio.charset.Charset

class FlightOpenUrlRouterStrategy : AbsFlightRouterStrategy("flight_open_url") {
    companion object {
        private const val DATA_FOLDER = "data"
        private const val HY_FLIGHT_RES = "IBUFlightAssets"
    }

    /**
     * Returns false when parameters are null, c1 is null or empty, or decoding yields null. Every
     * other path returns true once an activity start has been attempted, whether external or in
     * the H5 container.
     */
    override fun doOperate(context: Context, page: String, parameters: Bundle?): Boolean {
        var isSubPage = false
        if (parameters == null) return false
        var orginUrl = parameters.getString("c1")
        // Comparing with true rejects both a null and an empty c1 in one check.
        if (orginUrl?.isNotEmpty() != true) return false
        val decodeUrl = getURLDecode(orginUrl!!)
        if (decodeUrl == null) return false
        // URLs that are neither whitelisted nor signed open in an external viewer
        if (!isValidUrl(decodeUrl, parameters)) {
            val uri = Uri.parse(decodeUrl)
            // When no app can handle the URL, the ActivityNotFoundException is only printed and
            // the method still reports true.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return true
        }
        val title = parameters.getString("c2")
        val loadingTip = parameters.getString("c4")
        val maskName = parameters.getString("c3")
        val shareName = parameters.getString("c5")
        val shareImg = parameters.getString("c6")
        val shareUrl = parameters.getString("c7")
        val shareTitle = parameters.getString("c8")
        val shareDes = parameters.getString("c9")
        val shareMode = parameters.getString("c10")
        val addCommonJS = parameters.getString("needAddCommonJS") == "1"
        // The same hex key serves the configured-script lookup and the local file name, so one URL
        // maps to a file such as <hex>.js.
        val fileUrl = MD5.hex(decodeUrl)
        val filename = "${fileUrl}.js"
        var jsCode = ""
        jsCode = if (addCommonJS) FlightMCDManager.getJSEvalCode(fileUrl) else ""
        // The file is read whenever the configured script is empty, which covers every request
        // without needAddCommonJS "1". A null file result becomes an empty script.
        val dataCode = if (StringUtil.isNotEmpty(jsCode)) jsCode else getDataContentByFileName(filename)
        jsCode = dataCode ?: ""
        val floatButtonAttr = parameters.peekFloatButtonAttr()
        val bundle = Bundle().apply {
            putString("load url", decodeUrl)
            putString("url title", title)
            putString("LOADING_TIPS", loadingTip)
            putString("INJECTJS_NAME", jsCode)
            putString("LOADED_FINISHED_NAME", maskName)
            putString("RIGHT_BUTTON_NAME", shareName)
            putString("RIGHT_BUTTON_CODE", shareImg)
            putString("RIGHT_BUTTON_SHOW_VALUE", shareUrl)
            putString("RIGHT_BUTTON_CLICK_VALUE", shareTitle)
            putString("RIGHT_BUTTON_DIALOG_CONTENT", shareDes)
            putString("RIGHT_BUTTON_DIALOG_BTN", shareMode)
            this.floatButtonAttr = floatButtonAttr
        }
        val intent = Intent(context, FlightPageH5Container::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
        isSubPage = true
        return isSubPage
    }

    private fun getDataContentByFileName(fileName: String): String? {
        return readResFileContentByName(DATA_FOLDER, fileName)
    }

    /**
     * Decodes as UTF-8, so "a%20b" and "a+b" both become "a b". On a malformed escape the
     * exception is printed and the input is returned unchanged.
     */
    private fun getURLDecode(url: String?): String? {
        var temp = url
        try {
            temp = URLDecoder.decode(temp, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return temp
    }

    /**
     * A whitelist match short-circuits. Otherwise the secretKey parameter, which may be null, is
     * checked against the URL.
     */
    private fun isValidUrl(url: String, params: Bundle): Boolean {
        if (FlightMCDManager.getURLIsInWhite(url)) return true
        val secretKey = params.getString("secretKey")
        return FlightUrlSecretKeys.validSecretKey(url, secretKey)
    }

    /**
     * Installs the package when its work directory is absent, then checks again. The path is the
     * module directory plus the sub folder, a separator and the file name. An unavailable package
     * or a missing folder gives an empty string.
     */
    private fun readResFileContentByName(subFolderName: String?, fileName: String): String? {
        var isAvailable = PackageUtil.isExistWorkDirForProduct(HY_FLIGHT_RES)
        if (!isAvailable) {
            PackageInstallManager.installPackageForProduct(HY_FLIGHT_RES)
            isAvailable = PackageUtil.isExistWorkDirForProduct(HY_FLIGHT_RES)
        }
        if (isAvailable) {
            val basePath = PackageUtil.getHybridModuleDirectoryPath(HY_FLIGHT_RES)
            val folderPath = basePath + subFolderName + File.separator
            val folder = File(folderPath)
            if (folder.exists() && folder.isDirectory) {
                val content = readTragetFileContent(folderPath + fileName)
                return content
            }
        }
        return ""
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and decodes it as UTF-8. A missing file
     * or a read failure yields an empty string. The finally block closes the streams when an
     * exception skips the earlier close calls.
     */
    private fun readTragetFileContent(fileUrl: String): String? {
        var content = ""
        var inStream: FileInputStream? = null
        var outStream: ByteArrayOutputStream? = null
        try {
            val file = File(fileUrl)
            if (!file.exists()) {
                return content
            }
            inStream = FileInputStream(file)
            outStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int
            while (true) {
                len = inStream.read(buffer, 0, buffer.size)
                if (len == -1) break
                outStream.write(buffer, 0, len)
            }
            inStream.close()
            outStream.close()
            val data = outStream.toByteArray()
            content = String(data, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inStream?.close()
                outStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return content
    }
}
