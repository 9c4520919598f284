/*
 * Holds a snapshot of device and system properties as mutable fields that other code fills in and
 * later reads or prints. Every String var has a setter that first records method entry with
 * AppMethodBeat, then asks PatchProxy whether a patch handles the call, and only assigns the field
 * when it does not. The numeric fields and systemName use plain Kotlin accessors and skip that
 * wrapper. The same entry-record, proxy check and exit-record sequence also wraps toString, which
 * renders every field. No field is set here beyond its default, so callers must assign values
 * before the snapshot means anything.
 */
package ctrip.android.sephone.apiutils.device

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Fields start at an empty string or zero, so a field that was never set is indistinguishable from
 * one set to "" or 0, both here and in toString output.
 */
class Device {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * systemName is a val with no custom accessor, so it is fixed at "android" and is never routed
     * through PatchProxy.
     */
    val systemName: String = "android"
    /**
     * This setter is the template for every String setter below; only the property and its two
     * numeric constants differ. Each setter uses a distinct pair, and toString uses the next pair
     * in both sequences, so a copied setter needs its own values.
     */
    var mac: String = ""
        set(value) {
            // Records method entry before anything else, so the matching AppMethodBeat.o call must
            // run on every exit path.
            AppMethodBeat.i(90928)
            // The argument is wrapped as a one-element array, and its declared type is given as
            // String with a Void return type. When isSupported is true, the patched code has
            // handled the call and this body must not continue.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26037,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                // Closes the trace before the early return. Skipping it would leave an entry
                // record with no matching exit. On this path the field keeps its previous value.
                AppMethodBeat.o(90928)
                return
            }

            // The backing field is assigned only when no patch took the call, then the trace is
            // closed. Writing mac = value here instead would call the setter again without end.
            field = value
            AppMethodBeat.o(90928)
        }
    var kernelVersion: String = ""
        set(value) {
            AppMethodBeat.i(90929)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26038,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90929)
                return
            }

            field = value
            AppMethodBeat.o(90929)
        }
    var osName: String = ""
        set(value) {
            AppMethodBeat.i(90930)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26039,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90930)
                return
            }

            field = value
            AppMethodBeat.o(90930)
        }
    var netNodeName: String = ""
        set(value) {
            AppMethodBeat.i(90931)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26040,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90931)
                return
            }

            field = value
            AppMethodBeat.o(90931)
        }
    /**
     * uptime has default accessors, so assigning it runs no tracing and no patch check, unlike the
     * String properties around it.
     */
    var uptime: Long = 0

    var kernOsrelease: String = ""
        set(value) {
            AppMethodBeat.i(90932)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26041,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90932)
                return
            }

            field = value
            AppMethodBeat.o(90932)
        }
    var screen: String = ""
        set(value) {
            AppMethodBeat.i(90933)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26042,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90933)
                return
            }

            field = value
            AppMethodBeat.o(90933)
        }
    var kernOsversion: String = ""
        set(value) {
            AppMethodBeat.i(90934)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26043,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90934)
                return
            }

            field = value
            AppMethodBeat.o(90934)
        }
    /**
     * The memory and disk Long fields are plain values with no checks. Nothing here enforces that
     * used and free amounts add up to a total, or that values are non-negative.
     */
    var totalMemory: Long = 0L
    var activeMemory: Long = 0L
    var freeDiskSpace: Long = 0L
    var darwinBuild: String = ""
        set(value) {
            AppMethodBeat.i(90935)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26044,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90935)
                return
            }

            field = value
            AppMethodBeat.o(90935)
        }
    var freeMemory: Long = 0L
    /**
     * volume and brightness are plain Floats that default to 0f. No range is checked on
     * assignment.
     */
    var volume: Float = 0f
    var totalDiskSpace: Long = 0L
    var machine: String = ""
        set(value) {
            AppMethodBeat.i(90936)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26045,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90936)
                return
            }

            field = value
            AppMethodBeat.o(90936)
        }
    var localeIdentifier: String = ""
        set(value) {
            AppMethodBeat.i(90937)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26046,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90937)
                return
            }

            field = value
            AppMethodBeat.o(90937)
        }
    var hostName: String = ""
        set(value) {
            AppMethodBeat.i(90938)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26047,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90938)
                return
            }

            field = value
            AppMethodBeat.o(90938)
        }
    var model: String = ""
        set(value) {
            AppMethodBeat.i(90939)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26048,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90939)
                return
            }

            field = value
            AppMethodBeat.o(90939)
        }
    var battery: String = ""
        set(value) {
            AppMethodBeat.i(90940)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26049,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90940)
                return
            }

            field = value
            AppMethodBeat.o(90940)
        }
    var systemVersion: String = ""
        set(value) {
            AppMethodBeat.i(90941)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26050,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90941)
                return
            }

            field = value
            AppMethodBeat.o(90941)
        }
    var idfv: String = ""
        set(value) {
            AppMethodBeat.i(90942)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26051,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90942)
                return
            }

            field = value
            AppMethodBeat.o(90942)
        }
    var idfa: String = ""
        set(value) {
            AppMethodBeat.i(90943)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26052,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90943)
                return
            }

            field = value
            AppMethodBeat.o(90943)
        }
    var usedDiskSpace: Long = 0L
    var phoneType: String = ""
        set(value) {
            AppMethodBeat.i(90944)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26053,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90944)
                return
            }

            field = value
            AppMethodBeat.o(90944)
        }
    var CPUUsageForApp: String = ""
        set(value) {
            AppMethodBeat.i(90945)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26054,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90945)
                return
            }

            field = value
            AppMethodBeat.o(90945)
        }
    var usedMemory: Long = 0L
    var cpuStyle: String = ""
        set(value) {
            AppMethodBeat.i(90946)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26055,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90946)
                return
            }

            field = value
            AppMethodBeat.o(90946)
        }
    /**
     * cpuCount and activeCpuCount default to 0. Nothing ties activeCpuCount to be at most
     * cpuCount.
     */
    var cpuCount: Int = 0
    var inActiveMemory: Long = 0L
    var activeCpuCount: Int = 0
    var kernVersion: String = ""
        set(value) {
            AppMethodBeat.i(90947)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26056,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90947)
                return
            }

            field = value
            AppMethodBeat.o(90947)
        }
    var wiredMemory: Long = 0L
    var ramSize: Long = 0L
    var phoneName: String = ""
        set(value) {
            AppMethodBeat.i(90948)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26057,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90948)
                return
            }

            field = value
            AppMethodBeat.o(90948)
        }
    var timezone: String = ""
        set(value) {
            AppMethodBeat.i(90949)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 26058,
                    arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90949)
                return
            }

            field = value
            AppMethodBeat.o(90949)
        }
    var bootTime: Long = 0L
    var brightness: Float = 0f

    /**
     * toString follows the same wrapper pattern as the setters, but it proxies a call with no
     * arguments and expects a String, so a patch can supply the whole rendered text.
     */
    override fun toString(): String {
        // The entry record here is balanced by an exit record on both return paths below.
        AppMethodBeat.i(90950)
        // An empty argument array and empty parameter-type array describe the zero-argument
        // signature, and String::class.java is the expected return type.
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26059,
            arrayOf<Class<*>>(), String::class.java)
        if (patchProxyResult.isSupported) {
            // The patched result is cast to String without a check, so a patch that returns
            // another type would make this cast throw.
            val cast = patchProxyResult.result as String
            AppMethodBeat.o(90950)
            return cast
        }

        // Lists all fields in declaration order. String fields are wrapped in single quotes and
        // numbers are not, so an unset mac renders as mac='' while an unset uptime renders as
        // uptime=0. The literal "freeDiskSpace" and the next "=$freeDiskSpace" join into one
        // freeDiskSpace=... entry. Adding a property means adding it here by hand.
        val s = "Device(systemName='$systemName', mac='$mac', kernelVersion='$kernelVersion', osName='$osName', " +
                "netNodeName='$netNodeName', uptime=$uptime, kernOsrelease='$kernOsrelease', screen='$screen', " +
                "kernOsversion='$kernOsversion', totalMemory=$totalMemory, activeMemory=$activeMemory, freeDiskSpace" +
                "=$freeDiskSpace, darwinBuild='$darwinBuild', freeMemory=$freeMemory, volume=$volume, " +
                "totalDiskSpace=$totalDiskSpace, machine='$machine', localeIdentifier='$localeIdentifier', " +
                "hostName='$hostName', model='$model', battery='$battery', systemVersion='$systemVersion', " +
                "idfv='$idfv', idfa='$idfa', usedDiskSpace=$usedDiskSpace, phoneType='$phoneType', " +
                "CPUUsageForApp='$CPUUsageForApp', usedMemory=$usedMemory, cpuStyle='$cpuStyle', cpuCount=$cpuCount, " +
                "inActiveMemory=$inActiveMemory, activeCpuCount=$activeCpuCount, kernVersion='$kernVersion', " +
                "wiredMemory=$wiredMemory, ramSize=$ramSize, phoneName='$phoneName', timezone='$timezone', " +
                "bootTime=$bootTime, brightness=$brightness)"
        // Closes the trace for the normal path, after the string is fully built and just before
        // returning it.
        AppMethodBeat.o(90950)
        return s
    }


}
