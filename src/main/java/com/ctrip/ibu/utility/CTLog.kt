/*
 * Offers one logging facade whose calls each first ask PatchProxy whether a replacement is
 * registered under changeQuickRedirect. If so, the call returns the patch result or does nothing;
 * otherwise it forwards to one shared Logger tagged "ibu.ctlog". Tagged variants go through
 * t(tag), which derives a Logger from that shared one. withFile and withToast instead build fresh
 * Loggers that print to logcat plus a file or a toast. The deprecated overloads only rewrite their
 * arguments into these newer calls.
 */
package com.ctrip.ibu.utility

import android.content.Context
import android.util.Log
import com.ctrip.ibu.utility.log.Logger
import com.ctrip.ibu.utility.log.contract.LogPrinter
import com.ctrip.ibu.utility.log.contract.LogWrapper
import com.ctrip.ibu.utility.log.printer.FilePrinter
import com.ctrip.ibu.utility.log.printer.LogcatPrinter
import com.ctrip.ibu.utility.log.printer.ToastPrinter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.joda.time.DateTime

object CTLog : LogWrapper {
    // deprecated tag
    @Deprecated("should not in CTLog, will move out soon")
    const val TAG_NETWORK = "ibu.network"

    /**
     * Passed to every PatchProxy call in this object; inside the object, this member is used
     * rather than the top-level field of the same name.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private const val DEFAULT_TAG = "ibu.ctlog"
    /**
     * Goes through the patch check on every read, then falls back to the lazily built name.
     */
    private val DEFAULT_FILE_NAME: String
        get() {
            val patch = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 18149, emptyArray<Class<*>>())
            return if (patch.isSupported) {
                patch.result as String
            } else defaultFileName
        }
    /**
     * Built once from the time of first use, so every withFile call that takes the default writes
     * to the same file name for as long as this object lives.
     */
    private val defaultFileName: String by lazy {
        val patch = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 18172, emptyArray<Class<*>>())
        if (patch.isSupported) patch.result as String else DateTimeUtil.getDisplayText(DateTime.now(), "yyyy-MM-dd-HH:mm:ss")
    }

    /**
     * Read from ContextHolder.sDebug on each access; nothing here stores it.
     */
    @JvmStatic
    @Deprecated("offset needn't be set manually", replaceWith = ReplaceWith(""))
    val isEnable: Boolean
        get() = ContextHolder.sDebug

    /**
     * One shared Logger behind all the untagged level methods, and the base that t(tag) derives
     * from.
     */
    private val LOGGER = Logger("ibu.ctlog")

    /**
     * When a patch is supported, these void methods return at once, so the patch fully replaces
     * the logging call.
     */
    @JvmStatic
    fun log(priority: Int, msg: String?) {
        val patch = PatchProxy.proxy(arrayOf(priority, msg), null, changeQuickRedirect, true, 18155, arrayOf(Int::class.javaPrimitiveType, String::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.log(priority, msg)
    }

    fun log(priority: Int, vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf(priority, args), this, changeQuickRedirect, false, 18156, arrayOf(Int::class.javaPrimitiveType, Array<Any>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.log(priority, *args)
    }

    @JvmStatic
    fun d(msg: String?) {
        val patch = PatchProxy.proxy(arrayOf(msg), null, changeQuickRedirect, true, 18157, arrayOf(String::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.d(msg)
    }

    @JvmStatic
    fun d(vararg args: Any?) {
        // arrayOf<Any?>(args) wraps the vararg array as a single element, matching the one Array
        // class listed as its parameter type.
        val patch = PatchProxy.proxy(arrayOf<Any?>(args), null, changeQuickRedirect, true, 18158, arrayOf(Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        // Spread again so LOGGER receives the original arguments, not one nested array.
        LOGGER.d(*args)
    }

    /**
     * Formatted variant: format and args go unchanged to LOGGER.fd. fi, fw and fe below follow the
     * same pattern for their levels.
     */
    @JvmStatic
    fun fd(format: String, vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf(format, args), null, changeQuickRedirect, true, 18159, arrayOf(String::class.java, Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.fd(format, *args)
    }

    @JvmStatic
    fun i(msg: String?) {
        val patch = PatchProxy.proxy(arrayOf(msg), null, changeQuickRedirect, true, 18160, arrayOf(String::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.i(msg)
    }

    @JvmStatic
    fun i(vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(args), null, changeQuickRedirect, true, 18161, arrayOf(Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.i(*args)
    }

    @JvmStatic
    fun fi(format: String, vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf(format, args), null, changeQuickRedirect, true, 18162, arrayOf(String::class.java, Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.fi(format, *args)
    }

    @JvmStatic
    fun w(msg: String?) {
        val patch = PatchProxy.proxy(arrayOf(msg), null, changeQuickRedirect, true, 18163, arrayOf(String::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.w(msg)
    }

    @JvmStatic
    fun w(vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(args), null, changeQuickRedirect, true, 18164, arrayOf(Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.w(*args)
    }

    @JvmStatic
    fun fw(format: String, vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf(format, args), null, changeQuickRedirect, true, 18165, arrayOf(String::class.java, Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.fw(format, *args)
    }

    @JvmStatic
    fun e(msg: String?) {
        val patch = PatchProxy.proxy(arrayOf(msg), null, changeQuickRedirect, true, 18166, arrayOf(String::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.e(msg)
    }

    @JvmStatic
    fun e(vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(args), null, changeQuickRedirect, true, 18167, arrayOf(Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.e(*args)
    }

    @JvmStatic
    fun fe(format: String, vararg args: Any?) {
        val patch = PatchProxy.proxy(arrayOf(format, args), null, changeQuickRedirect, true, 18168, arrayOf(String::class.java, Array<Any?>::class.java))
        if (patch.isSupported) {
            return
        }

        LOGGER.fe(format, *args)
    }

    /**
     * The tagged overloads below build nothing themselves; each delegates to the Logger from
     * t(tag), or to withToast or withFile.
     */
    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.t(tag).d(msg)"))
    fun d(tag: String, msg: String?) {
        t(tag).d(msg)
    }

    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.t(tag).e(msg)"))
    fun e(tag: String, msg: String?) {
        t(tag).e(msg)
    }

    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.t(tag).e(tr)"))
    fun e(tag: String, tr: Throwable?) {
        // Log.getStackTraceString turns the throwable into text that is logged at error level; for
        // null it yields an empty string.
        t(tag).e(Log.getStackTraceString(tr))
    }

    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.t(tag).e(msg,tr)"))
    fun e(tag: String, msg: String?, tr: Throwable) {
        t(tag).e(msg, tr)
    }

    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.t(tag).i(msg)"))
    fun i(tag: String, msg: String?) {
        t(tag).i(msg)
    }

    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.t(tag).w(msg)"))
    fun w(tag: String, msg: String?) {
        t(tag).w(msg)
    }

    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.withToast(tag).e(msg)"))
    fun errorWithToast(tag: String, msg: String) {
        withToast(tag).e(msg)
    }

    /**
     * context is unused; the message goes through a new file Logger that uses the default file
     * name.
     */
    @JvmStatic
    @Deprecated("", ReplaceWith("CTLog.withFile(tag).d(msg)"))
    fun f(context: Context, tag: String, msg: String) {
        withFile(tag).d(msg)
    }

    @JvmStatic
    @Deprecated("", replaceWith = ReplaceWith(""))
    fun logAll(priority: Int, tag: String, msg: String, offset: Int, depth: Int, throwable: Throwable?) {
        // Builds a one-off Logger on each call with traceOffset set to offset minus 3, so an
        // offset of 5 gives 2. A null throwable is replaced by an empty string as the last log
        // argument.
        Logger.Builder().apply {
            defaultTag = tag
            traceOffset = offset - 3
            traceDepth = depth
        }.build().log(priority, msg, throwable ?: "")
    }

    /**
     * Unlike withFile and withToast, this derives its Logger from the shared LOGGER rather than
     * from a new builder.
     */
    @JvmStatic
    fun t(tag: String): Logger {
        val patch = PatchProxy.proxy(arrayOf<Any?>(tag), null, changeQuickRedirect, true, 18150, arrayOf(String::class.java))
        return if (patch.isSupported) {
            patch.result as Logger
        } else LOGGER.t(tag)
    }

    @JvmStatic
    @JvmOverloads
    fun withFile(defaultTag: String = DEFAULT_TAG, fileName: String = DEFAULT_FILE_NAME): Logger {
        val patch = PatchProxy.proxy(arrayOf(defaultTag, fileName), null, changeQuickRedirect, true, 18153, arrayOf(String::class.java, String::class.java))
        if (patch.isSupported) {
            return patch.result as Logger
        }

        // Each call builds a new Logger that prints to both logcat and the named file.
        return Logger.Builder().apply {
            this.defaultTag = defaultTag
            printers = listOf<LogPrinter>(LogcatPrinter(), FilePrinter(fileName))
        }.build()
    }

    @JvmStatic
    @JvmOverloads
    fun withToast(defaultTag: String = DEFAULT_TAG): Logger {
        val patch = PatchProxy.proxy(arrayOf(defaultTag), null, changeQuickRedirect, true, 18151, arrayOf(String::class.java))
        if (patch.isSupported) {
            return patch.result as Logger
        }

        // Same shape as withFile, but the second printer is a toast instead of a file.
        return Logger.Builder().apply {
            this.defaultTag = defaultTag
            printers = listOf<LogPrinter>(LogcatPrinter(), ToastPrinter())
        }.build()
    }

}
