/*
 * Builds a list of labelled app and device facts (package, versions, SDK levels, model, screen,
 * root, IP, MAC, IMEI/MEID) off the main thread and hands it to setDatas. fetchData launches
 * insert in lifecycleScope, so the display step resumes in that scope after the work on the
 * Default dispatcher finishes.
 */
package com.app.debug.business.fragment

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.business.impl.DeviceInfoChunk
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.utils.DeviceInfo2
import com.app.debug.pretty.utils.IpAddressUtil
import com.app.debug.pretty.utils.ScreenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceInfoFragment : DebugBaseFragment<DeviceInfoChunk,DebugDataRepository>() {

    private suspend fun insert() = withContext(Dispatchers.Default) {
        // Values are nullable because the package info, the context and its applicationInfo may
        // each be null.
        val datas = ArrayList<Pair<String, Any?>>()
        try {
            val packageInfo = DeviceInfo2.getPackageInfo2(context)
            val app = context?.applicationInfo
            datas.add("包名" to packageInfo?.packageName)
            datas.add("版本名" to packageInfo?.versionName)
            datas.add("版本号" to packageInfo?.versionCode)
            datas.add("最低系统版本号" to app?.minSdkVersion)
            datas.add("目标系统版本号" to app?.targetSdkVersion)

            // The infix to binds more loosely than +, so the pair's value is the whole joined
            // string, that is, the maker and model joined by one space.
            datas.add("手机型号" to  Build.MANUFACTURER + " " + Build.MODEL)
            datas.add("系统版本" to  "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})")
            // The same precedence rule applies here: a width of 1080 and a height of 2400 give the
            // value 1080x2400.
            datas.add("分辨率" to ScreenUtil.getScreenWidth().toString()+'x'+ScreenUtil.getRealScreenHeight())
            datas.add("屏幕尺寸" to ScreenUtil.getScreenSizeInches(activity))
            datas.add("ROOT" to  DeviceInfo2.isRooted())
            datas.add("DENSITY" to ScreenUtil.getDensity())

            datas.add("IP" to IpAddressUtil.getIpAddress(true))
            datas.add("Mac" to DeviceInfo2.getMacAddressSafe())
            datas.add("IMEI" to DeviceInfo2.getImeiOrMeid(true))
            datas.add("MEID" to DeviceInfo2.getImeiOrMeid(false))
        } catch (e: Throwable) {
            // entries collected before the failure are still shown
        }


        return@withContext datas
    }






    override fun fetchData() {
        lifecycleScope.launch {
            setDatas(insert())
        }
    }



}
