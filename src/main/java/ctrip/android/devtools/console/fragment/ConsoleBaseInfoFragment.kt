/*
 * Builds the console's read-only information page. When the view is created, four builder methods
 * fill one shared list of AppInfoItem rows, and that list is handed to BaseInfoAdapter for the
 * ListView. Only infoData clears the list; the others append. The builders therefore run in a
 * fixed order, so a recreated view gets fresh rows rather than duplicated ones. Each section
 * starts with a type 0 row holding just a title, followed by type 1 rows holding a name and value.
 * Every method first offers its call to PatchProxy and returns the patched result instead when one
 * is supported.
 */
package ctrip.android.devtools.console.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import ctrip.android.basebusiness.env.Package
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.UBTLogPrivateUtil

import app.console.BaseInfoAdapter

import java.util.ArrayList
import java.util.HashMap

class ConsoleBaseInfoFragment : ConsoleBaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var appInfoListView: ListView? = null
    /**
     * Starts empty and is replaced by a fresh copy each time getPageMetaInfo runs, so pageInfoData
     * reads the snapshot taken just before it iterates.
     */
    private var pageMetaInfoMap: Map<String, Any?> = HashMap()
    /**
     * Rows for all four sections in display order; this same list is passed to the adapter, so it
     * must be fully built before onCreateView sets the adapter.
     */
    private var infoList: MutableList<AppInfoItem> = ArrayList()

    /**
     * One row of the list: type 0 rows use only title as a section heading, while type 1 rows
     * leave title empty and use name and value.
     */
    data class AppInfoItem(val type: Int, val title: String, val name: String, val value: String) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        // Equal when all four fields match, unless PatchProxy supplies a patched answer first.
        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(other), this, changeQuickRedirect, false, 35527,
                arrayOf<Class<*>>(Any::class.java)
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (this === other) {
                return true
            }
            if (other !is AppInfoItem) {
                return false
            }
            return type == other.type && title == other.title && name == other.name && value == other.value
        }

        override fun hashCode(): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35526, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as Int
            }
            // Folds the four field hashes with multiplier 31, so items equal under equals get the
            // same hash; Int.hashCode is the value itself, so type 1 starts the fold at 1.
            return ((type.hashCode() * 31 + title.hashCode()) * 31 + name.hashCode()) * 31 + value.hashCode()
        }

        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35525, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            return "AppInfoDataModel(type=$type, title=$title, name=$name, value=$value)"
        }
    }

    /**
     * Appends the Device Info section; an exception from any DeviceUtil call stops the remaining
     * rows, but rows already added stay in the list.
     */
    private fun deviceData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35520, arrayOf<Class<*>>()).isSupported) {
            return
        }

        try {
            infoList.add(
                AppInfoItem(
                    0,
                    "Device Info",
                    "",
                    ""
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "deviceName:",
                    DeviceUtil.getDeviceName()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "romVersion:",
                    DeviceUtil.getRomVersion()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "deviceID:",
                    DeviceUtil.getDeviceID()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "systemVersion:",
                    DeviceUtil.getSDKVersionInt().toString()
                )
            )

            val s = getAvailableMemSize()
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "available memorySize:",
                    s
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the app label through PackageManager for this context's own package; any failure, such
     * as the package not being found, yields the fixed fallback name.
     */
    private fun getAppNameByPackage(context: Context): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context), this, changeQuickRedirect, false, 35522,
            arrayOf<Class<*>>(Context::class.java)
        )
        if (result.isSupported) {
            return result.result as String
        }

        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            context.packageManager.getApplicationLabel(packageInfo.applicationInfo).toString()
        } catch (e: Exception) {
            "MyApp"
        }
    }

    private fun getAvailableMemSize(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35521, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }

        // bytes to GB
        val data = DeviceUtil.getAvailableMemory() * 1.0 / 1024 / 1024 / 1024
        // Two decimals in the default locale: 2147483648 bytes divides down to 2.0 and prints as
        // "2.00 G", and 1610612736 bytes gives "1.50 G".
        return String.format("%.2f G", data)
    }

    private fun getPageMetaInfo() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35515, arrayOf<Class<*>>()).isSupported) {
            return
        }

        // Copies the returned map into a new HashMap, so later changes to the source map do not
        // alter the rows being built.
        pageMetaInfoMap = HashMap(UBTLogPrivateUtil.getPageMetaInfo())
    }

    /**
     * Starts the list with the App Info section; it is the only builder that clears infoList, so
     * it has to run first whenever the rows are rebuilt.
     */
    private fun infoData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35517, arrayOf<Class<*>>()).isSupported) {
            return
        }

        try {
            if (infoList.isNotEmpty()) {
                infoList.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            infoList.add(AppInfoItem(0, "App Info", "", ""))
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "buildID:",
                    Package.getPackageBuildID()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "clientID:",
                    ClientID.getClientID()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "vid:",
                    UBTLogPrivateUtil.getUBTVid()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "appVersion:",
                    AppInfoConfig.getAppVersionName()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "appInnerVersion:",
                    AppInfoConfig.getAppInnerVersionCode()
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "appID:",
                    AppInfoConfig.getAppId()
                )
            )
            // context is null once the fragment is detached; the resulting exception is caught
            // below, which drops the appName and sourceID rows.
            val appNameByPackage = getAppNameByPackage(context!!)
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "appName:",
                    appNameByPackage
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "sourceID:",
                    AppInfoConfig.getSourceId()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pageInfoData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35519, arrayOf<Class<*>>()).isSupported) {
            return
        }

        try {
            infoList.add(AppInfoItem(0, "Page Info", "", ""))
            getPageMetaInfo()
            if (pageMetaInfoMap.isNotEmpty()) {
                for ((key, value) in pageMetaInfoMap) {
                    // Each key gets a trailing colon to match the fixed labels, and a null value
                    // shows as an empty string; rows follow HashMap iteration order, not the
                    // source map's order.
                    infoList.add(
                        AppInfoItem(
                            1,
                            "",
                            "$key:",
                            (value ?: "").toString()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the User Info section; a null from any getter is shown as an empty value rather than
     * failing the section.
     */
    private fun userData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35518, arrayOf<Class<*>>()).isSupported) {
            return
        }

        try {
            infoList.add(AppInfoItem(0, "User Info", "", ""))
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "uid:",
                    AppInfoConfig.getUserId() ?: ""
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "auth:",
                    AppInfoConfig.getUserAuth() ?: ""
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "udl:",
                    AppInfoConfig.getUDL() ?: ""
                )
            )
            infoList.add(
                AppInfoItem(
                    1,
                    "",
                    "duid:",
                    AppInfoConfig.getDUID() ?: ""
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 35514,
            arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java)
        )
        if (result.isSupported) {
            return result.result as View?
        }

        // The layout must contain app_info_list, otherwise appInfoListView stays null and the list
        // is built but never shown.
        val view = inflater.inflate(R.layout.console_baseinfo_fragment, container, false)
        appInfoListView = view.findViewById(R.id.app_info_list)
        // This call order sets the section order on screen, and infoData must come first because
        // it empties rows left from an earlier view.
        infoData()
        userData()
        deviceData()
        pageInfoData()
        // context!! throws if the fragment is not attached, and unlike inside the builders nothing
        // here catches it.
        val infoAdapter = BaseInfoAdapter(context!!, infoList)
        appInfoListView?.adapter = infoAdapter
        return view
    }

    /**
     * Only forwards to the superclass after the patch check; nothing is refreshed on resume, so
     * rows reflect the moment the view was created.
     */
    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35516, arrayOf<Class<*>>()).isSupported) {
            return
        }

        super.onResume()
    }
}
