/*
 * Collects device, hardware, memory, storage, battery, audio and CPU facts through static
 * companion functions that read Build constants, system services, /proc/meminfo, the /sys CPU
 * directory and the output of the top command. Most getters return text and fall back to an empty
 * string, zero or -1 when a permission is missing or a read fails. getDeviceInfo calls most of the
 * other helpers in turn and copies their results into one Device object. Memory totals prefer
 * ActivityManager values and fall back to /proc/meminfo when those are zero or negative. No state
 * is kept between calls, so the functions can be called in any order.
 */
package ctrip.android.sephone.apiutils.device

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.TimeZone

/**
 * Has no instance members; every function sits in the companion object, so callers use
 * DeviceUtils.getX() without creating an instance.
 */
class DeviceUtils {

    companion object {
        //获取序列号
        fun geSerialNumber(): String {
            return try {
                // Reads the static Build.SERIAL field by reflection, so get takes null as the
                // receiver; either caught exception yields "", and any other exception propagates
                // to the caller.
                Build::class.java.getField("SERIAL").get(null).toString()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                ""
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                ""
            }
        }

        //获取处理器核心数
        fun getActiveCpuCount(): Int {
            // Counts the processors available to the runtime right now, which can differ from
            // getCPUCores, since that one counts cpuN entries under /sys.
            return Runtime.getRuntime().availableProcessors()
        }

        //获取当前激活的内存
        fun getActiveMemory(): String {
            // The value is in bytes, taken from the "Active" line of /proc/meminfo through
            // getMemorySize.
            return getMemorySize("Active").toString()
        }

        //获取app的进行pid
        fun getAppPid(context: Context, packageName: String): Int {
            return android.os.Process.myPid()
        }

        //获取电池电量信息
        fun getBattery(context: Context): String {
            return getBatteryInfo(context).toString()
        }

        //获取具体的电池电量信息
        fun getBatteryInfo(context: Context): Int {
            // Stays -1 when the service lookup, the cast or the property read throws, so callers
            // can tell a failed read from a real level.
            var batteryLevel = -1
            try {
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                // The capacity property is the remaining charge as an integer percentage.
                batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return batteryLevel
        }

        //获取手机主板信息
        fun getBoard(): String {
            return Build.BOARD
        }

        //获取手机开机时间
        fun getBootTime(context: Context): String {
            // Milliseconds since boot, counting deep sleep, so this is time elapsed since boot
            // rather than a boot timestamp.
            return SystemClock.elapsedRealtime().toString()
        }

        //获取手机品牌
        fun getBrand(): String {
            return Build.BRAND
        }

        //获取CPU架构
        fun getCPUConstructor(): Array<String> {
            // Lists every ABI the device supports, in order of preference, whereas getCpuStyle
            // returns a single ABI.
            return Build.SUPPORTED_ABIS
        }

        //获取CPU核心数
        fun getCPUCores(): Int {
            try {
                val file = File("/sys/devices/system/cpu/")
                // If the directory cannot be listed, listFiles gives null and the size access
                // throws a NullPointerException, which is caught so the function falls through to
                // 1.
                val files = file.listFiles(CPU_FILTER)
                return files.size
            } catch (e: SecurityException) {
            } catch (e: NullPointerException) {
            }
            return 1
        }

        //获取Cpu过滤
        private val CPU_FILTER = FileFilter { pathname ->
            val path = pathname.name
            // Accepts names such as "cpu0" or "cpu12" and rejects siblings such as "cpufreq" or
            // "cpuidle"; a bare "cpu" also passes because the loop then has no characters to
            // check.
            if (path.startsWith("cpu")) {
                for (i in 3 until path.length) {
                    if (path[i] < '0' || path[i] > '9') {
                        return@FileFilter false
                    }
                }
                return@FileFilter true
            }
            false
        }

        //获取当前app的CPU使用率
        @Throws(IOException::class)
        fun getCPUUsageForApp(context: Context): String {
            var cpuUsage = ""
            var reader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                val pid = android.os.Process.myPid()
                // Runs top limited to this process's pid and reads its output line by line.
                val process = Runtime.getRuntime().exec("top -p $pid")
                reader = InputStreamReader(process.inputStream)
                bufferedReader = BufferedReader(reader)

                // 读取 top 命令的输出
                var line: String? = null
                while (bufferedReader.readLine().also { line = it } != null) {
                    // Stops at the header row that holds the "S[%CPU]" label; if no line has it,
                    // line ends as null and cpuUsage stays "".
                    if (line!!.contains("S[%CPU]")) {
                        break
                    }
                }
                if (line != null) {
                    // Collapses each run of whitespace into a single space so that split gives one
                    // token per column, letting header and row tokens be matched by index.
                    line = line!!.replace("\\s+".toRegex(), " ")
                    var params = line!!.split(" ")
                    var cpuLoadIndex = params.indexOf("S[%CPU]")

                    // 读取 top 命令的结果行
                    line = bufferedReader.readLine()
                    if (line != null) {
                        line = line!!.replace("\\s+".toRegex(), " ")
                        params = line!!.split(" ")
                        // Requiring an index above zero also rejects -1, the result when the label
                        // is missing from the split header.
                        if (cpuLoadIndex > 0 && cpuLoadIndex < params.size) {
                            // Joins the row token at the header's index with the token after it,
                            // with no separator, so a row holding "R" and "3.0" there yields
                            // "R3.0".
                            cpuUsage = params[cpuLoadIndex] + params[cpuLoadIndex + 1]
                        }
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Both readers are closed in finally on success and on failure; an IOException
                // thrown while closing is what the @Throws declaration passes on.
                reader?.close()
                bufferedReader?.close()
            }
            return cpuUsage
        }

        //获取CPU具体信息
        fun getCpuStyle(): String {
            // Returns only the primary ABI as one string.
            return Build.CPU_ABI
        }

        //获取手机DeviceId
        fun getDeviceId(context: Context): String {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The permission is checked before the telephony call, so without READ_PHONE_STATE no
            // identifier is requested and "" is returned.
            return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.getDeviceId()
            } else {
                ""
            }
        }

        /**
         * Fills one Device by calling the other helpers in sequence; this can block while top
         * runs, and disk fields keep their Device defaults when external storage is unavailable.
         */
        @Throws(IOException::class)
        fun getDeviceInfo(context: Context): Device {
           var device = Device()
           device.mac = getMacAddress(context)
           // The same os.version string is copied into all four kernel fields.
           device.kernelVersion = System.getProperty("os.version") ?: ""
           device.kernOsversion = device.kernelVersion
           device.kernVersion = device.kernelVersion
           device.kernOsrelease = device.kernelVersion
           device.osName = System.getProperty("os.name") ?: ""
           device.netNodeName = getNetNodeName(context)
           device.battery = getBatteryInfo(context).toString()
           val displayMetrics = context.applicationContext.resources.displayMetrics
           // Width and height in pixels joined by "*", for example "1080*2400".
           device.screen = "" + displayMetrics.widthPixels + "*" + displayMetrics.heightPixels
           val memoryInfo: ActivityManager.MemoryInfo = getMemoryInfo(context)
           device.totalMemory = memoryInfo.totalMem
           // Free memory always comes from MemFree in /proc/meminfo, in bytes, not from
           // ActivityManager.
           device.freeMemory = getMemorySize("MemFree")
           var availMem = memoryInfo.availMem
           // The fallback must run before ramSize and usedMemory are derived below, since both
           // read totalMemory.
           if (0L >= device.totalMemory) {
               device.totalMemory = getMemorySize("MemTotal")
           }
           if (0L >= availMem) {
               availMem = getMemorySize("MemAvailable")
           }
            device.ramSize = device.totalMemory
           device.activeMemory = getMemorySize("Active")
           device.inActiveMemory = getMemorySize("Inactive")
           device.wiredMemory = getMemorySize("Dirty")
           // Used memory is total minus MemFree, for example 8,000,000,000 - 500,000,000 =
           // 7,500,000,000 bytes.
           device.usedMemory = device.totalMemory - device.freeMemory
           val systemStatFs: StatFs? = getSystemStatFs()
           if (systemStatFs != null) {
               device.totalDiskSpace = systemStatFs.totalBytes
               device.freeDiskSpace = systemStatFs.freeBytes
               device.usedDiskSpace = device.totalDiskSpace - device.freeDiskSpace
           }
           device.volume = getVolume(context)
           device.machine = getDeviceName()
           device.localeIdentifier = Locale.getDefault().toLanguageTag()
           device.hostName = getROMHost()
           device.model = getDeviceModel()
           // Holds the incremental build string, not the Android release number.
           device.systemVersion = Build.VERSION.INCREMENTAL
           device.uptime = SystemClock.uptimeMillis()
           // The manufacturer-and-model name from getDeviceName is reused for machine, phoneType
           // and phoneName.
           device.phoneType = device.machine
           device.cpuStyle = Build.CPU_ABI
           device.cpuCount = getCPUCores()
           device.activeCpuCount = Runtime.getRuntime().availableProcessors()
           device.timezone = TimeZone.getDefault().id
           device.phoneName = device.machine
           device.bootTime = SystemClock.elapsedRealtime()
           device.brightness = getScreenBrightness(context)
           // Runs top in a child process, which makes this the slowest step of the method.
           device.CPUUsageForApp = getCPUUsageForApp(context)
           return device

        }

        fun getDeviceModel(): String {
            return Build.MODEL
        }

        fun getDeviceName(): String {
            val manufacture = getManufacture()
            val model = getDeviceModel()
            // With manufacturer "Acme", the model "Acme X1" becomes "ACME X1", while the model
            // "Z9" becomes "ACME Z9"; the model keeps its case in the second branch.
            return if (model.lowercase(Locale.getDefault()).startsWith(manufacture.lowercase(Locale.getDefault()))) {
                model.uppercase(Locale.getDefault())
            } else {
                manufacture.uppercase(Locale.getDefault()) + " " + model
            }
        }

        fun getDisplay(): String {
            return Build.DISPLAY
        }

        fun getFingerPrint(): String {
            return Build.FINGERPRINT
        }

        fun getFreeDiskSpace(): String {
            val systemStatFs = getSystemStatFs()
            // Free bytes on external storage, or "" when it is not mounted.
            return if (systemStatFs == null) "" else systemStatFs.freeBytes.toString()
        }

        fun getFreeMemory(): String {
            return getMemorySize("MemFree").toString()
        }

        fun getHardware(): String {
            return Build.HARDWARE
        }

        fun getInActiveMemory(): String {
            return getMemorySize("Inactive").toString()
        }

        fun getLocaleIdentifier(): String {
            return Locale.getDefault().toLanguageTag()
        }

        fun getMacAddress(context: Context): String {
            var macAddress = ""
            macAddress = if (!TextUtils.isEmpty(macAddress)) {
                "".replace(":", "")
            } else {
                ""
            }
            return macAddress
        }

        fun getManufacture(): String {
            return Build.MANUFACTURER
        }

        fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Fills the MemoryInfo passed to it in place, which is then returned.
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo
        }

        /**
         * Returns the size in bytes of the first /proc/meminfo line starting with the given key,
         * or 0 for an empty key, a missing line or an IOException.
         */
        fun getMemorySize(memoTypeString: String): Long {
            if (TextUtils.isEmpty(memoTypeString)) {
                return 0
            }
            var memoString: String? = ""
            var br: BufferedReader? = null
            try {
                // The reader uses a 2048-character buffer, and the finally block always closes it.
                br = BufferedReader(FileReader("/proc/meminfo"), 2048)
                var str = ""
                while (br.readLine().also { memoString = it } != null) {
                    // Matches by prefix, so "Active" is also satisfied by a line like
                    // "Active(anon)" if it comes first in the file.
                    if (memoString!!.startsWith(memoTypeString)) {
                        str = memoString!!
                        break
                    }
                }
                if (TextUtils.isEmpty(str)) {
                    return 0
                }
                str = str.substring(str.indexOf("$memoTypeString:"))
                // Strips every non-digit, so "MemTotal:  3882368 kB" becomes "3882368".
                str = str.replace("\\D+".toRegex(), "")
                // The kernel reports kB, so the value is multiplied by 1024: 3882368 gives
                // 3,975,544,832 bytes.
                return str.toInt() * 1024L
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                br?.close()
            }
            return 0
        }

        fun getNetNodeName(context: Context): String {
            var netNodeName = ""
            // Without the BLUETOOTH permission "" is returned and the adapter is never touched;
            // with it, the result is the default adapter's name.
            return if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                netNodeName = bluetoothAdapter.getName()
                netNodeName
            } else {
                ""
            }
        }

        fun getOsName(): String {
            return System.getProperty("os.name") ?: ""
        }

        fun getProduct(): String {
            return Build.PRODUCT
        }

        fun getROMHost(): String {
            return Build.HOST
        }

        fun getROMTag(): String {
            return Build.TAGS
        }

        fun getRamSize(context: Context): String {
            var ramSize = getMemoryInfo(context).totalMem
            // Same fallback as in getDeviceInfo: a zero or negative ActivityManager total is
            // replaced by MemTotal from /proc/meminfo.
            if (0L >= ramSize) {
                ramSize = getMemorySize("MemTotal")
            }
            return ramSize.toString()
        }

        fun getScreen(context: Context): String {
            val displayMetrics = context.applicationContext.resources.displayMetrics
            return "" + displayMetrics.widthPixels + "*" + displayMetrics.heightPixels
        }

        fun getScreenBrightness(context: Context): Float {
            var value = 0f
            try {
                val contentResolver = context.contentResolver
                try {
                    val nowBrightnessValue = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                    // Scales the stored brightness, 0 to 255, to a fraction, so 128 gives about
                    // 0.502.
                    value = nowBrightnessValue / 255.toFloat()
                } catch (e: Settings.SettingNotFoundException) {
                }
            } catch (e: Exception) {
            }
            // Stays 0 when the setting is missing or any other exception is thrown.
            return value
        }

        fun getSimSerialNumber(context: Context): String {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Uses the same READ_PHONE_STATE gate as getDeviceId and returns "" without the
            // permission.
            return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.getSimSerialNumber()
            } else {
                ""
            }
        }

        fun getSimpleDeviceName(): String {
            return Build.DEVICE
        }

        fun getSystemStatFs(): StatFs? {
            // "mounted" is the value of Environment.MEDIA_MOUNTED; in any other state null is
            // returned, and the disk getters turn that into "".
            val storageState = Environment.getExternalStorageState()
            if ("mounted" == storageState) {
                val fileDir = Environment.getExternalStorageDirectory()
                if (fileDir != null) {
                    val statFs: StatFs = StatFs(fileDir.getPath())
                    return statFs
                }
            }
            return null
        }
        fun getSystemVersion(): String {
            // Returns the incremental build string, not the release version.
            return Build.VERSION.INCREMENTAL
        }

        fun getTimeZone(): String {
            return TimeZone.getDefault().id
        }

        fun getTotalDiskSpace(): String {
            val statFs = getSystemStatFs()
            return if (statFs != null) {
                // Total bytes of the external storage volume.
                statFs.totalBytes.toString()
            } else {
                ""
            }
        }

        fun getTotalMemory(context: Context): String {
            return getMemoryInfo(context).totalMem.toString()
        }

        fun getType(): String {
            return Build.TYPE
        }

        fun getUpTime(context: Context): String {
            return SystemClock.uptimeMillis().toString()
        }

        fun getUseDiskSpace(): String {
            val systemStatFs = getSystemStatFs()
            return if (systemStatFs != null) {
                (systemStatFs.totalBytes - systemStatFs.freeBytes).toString()
            } else {
                ""
            }
        }

        fun getUsedMemory(context: Context): String {
            // Uses the same formula as usedMemory in getDeviceInfo, applying the MemTotal fallback
            // before the subtraction.
            var totalMemory = getMemoryInfo(context).totalMem
            val freeMemory = getMemorySize("MemFree")
            if (0L >= totalMemory) {
                totalMemory = getMemorySize("MemTotal")
            }
            return (totalMemory - freeMemory).toString()
        }

        fun getVolume(context: Context): Float {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            // The result is the system stream volume divided by that stream's maximum, so a level
            // of 5 out of 7 gives about 0.714.
            val systemValueRatio = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
            audioManager.getStreamVolume(AudioManager.STREAM_RING)
            audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
            audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
            audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
            return systemValueRatio
        }

        fun getWiredMemory(context: Context): String {
            // The "Dirty" line of /proc/meminfo, in bytes, is the value reported here as wired
            // memory.
            return getMemorySize("Dirty").toString()
        }

        fun getkernelVersion(): String {
            // Reads the os.version property, with "" when it is absent.
            return System.getProperty("os.version") ?: ""
        }

    }
}
