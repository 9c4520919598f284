/*
 * Logger sends messages through one interceptor shared by every Logger. While that interceptor is
 * null, every logging call and t() do nothing. A logging call first asks the interceptor about the
 * priority and builds the text from a raw string, from joined varargs, or with String.format.
 * printLog then lets the interceptor change the config and the printer list, appends an optional
 * thread name and stack frames, and cuts long text into sectionSize chunks that go to each
 * printer. A tag set by t() is kept per thread and reset to the default after each logging call,
 * so t() must be chained right before the call.
 */
package com.ctrip.ibu.utility.log

import android.util.Log
import com.ctrip.ibu.utility.limitMin
import com.ctrip.ibu.utility.limitRange
import com.ctrip.ibu.utility.log.contract.LogInterceptor
import com.ctrip.ibu.utility.log.contract.LogPrinter
import com.ctrip.ibu.utility.log.contract.LogWrapper
import com.ctrip.ibu.utility.log.interceptor.DefaultInterceptor
import com.ctrip.ibu.utility.log.printer.LogcatPrinter

class Logger constructor(
    private val defaultTag: String,
    private val config: LogConfig = LogConfig(),
    private val printers: List<LogPrinter> = listOf(LogcatPrinter())
) {

    /**
     * The initial set applies only to the constructing thread; other threads read null until t()
     * is called, and print() then falls back to defaultTag.
     */
    private val currentTag: ThreadLocal<String> = ThreadLocal<String>().apply { set(defaultTag) }

    /**
     * prints msg directly to the given printers under the current tag
     */
    private fun print(printers: List<LogPrinter>, priority: Int, msg: String) {
        printers.forEach {
            val printTag = currentTag.get() ?: defaultTag
            it.print(priority, printTag, msg)
        }
    }

    /**
     * applies the interceptor's config and printers, then prints msg in sections with optional thread name and stack trace
     */
    private fun printLog(priority: Int, msg: String?) {
        // Stops without printing when no interceptor is set or interceptConfig returns null;
        // otherwise the returned config replaces the logger's own config for this call.
        val innerConfig = interceptor?.interceptConfig(config) ?: return

        // build extra info
        val extraBuilder = StringBuilder()
        if (innerConfig.threadNameNeeded) {
            appendThreadName(extraBuilder)
        }

        if (innerConfig.traceDepth > 0) {
            appendStackTrace(extraBuilder, innerConfig.traceDepth, innerConfig.traceOffset)
        }

        val extraInfo = extraBuilder.toString()

        // intercept printers
        val innerPrinters = interceptor?.interceptPrint(printers.toMutableList()) ?: return

        // The message is sectioned first, and its leftover tail is joined with extraInfo and
        // sectioned again, so the extra info always follows the last part of the message.
        var innerMsg: String? = printSection(innerPrinters, innerConfig.sectionSize, priority, msg ?: "") ?: return

        // print extra info
        if (extraInfo.isNotEmpty()) {
            innerMsg = printSection(innerPrinters, innerConfig.sectionSize, priority, innerMsg + extraInfo)
        }
        if (innerMsg == null) {
            return
        }

        // Prints the final remainder, which is shorter than sectionSize unless sectioning was
        // skipped.
        print(innerPrinters, priority, innerMsg)
    }

    private fun printSection(
        printers: List<LogPrinter>,
        sectionSize: Int,
        priority: Int,
        msg: String
    ): String? {
        // Prints every full chunk except the last and returns the rest. With sectionSize 4000 and
        // 9500 chars, 0–4000 and 4000–8000 are printed and 8000–9500 is returned; with exactly
        // 8000 chars, only 0–4000 is printed and 4000–8000 is returned. A size of 0 or less
        // disables splitting.
        if (sectionSize <= 0 || msg.length < sectionSize) {
            return msg
        }

        var startIndex = 0
        var endIndex = sectionSize

        while (endIndex < msg.length) {
            val sectionMsg = msg.substring(startIndex, endIndex)
            print(printers, priority, sectionMsg)
            startIndex = endIndex
            endIndex += sectionSize
        }

        return msg.substring(startIndex, msg.length)
    }

    private fun resetTag() {
        currentTag.set(defaultTag)
    }

    fun d(msg: String?) {
        log(Log.DEBUG, msg)
    }

    fun d(vararg args: Any?) {
        log(Log.DEBUG, *args)
    }

    fun e(msg: String?) {
        log(Log.ERROR, msg)
    }

    fun e(vararg args: Any?) {
        log(Log.ERROR, *args)
    }

    fun fd(format: String, vararg args: Any?) {
        flog(Log.DEBUG, format, *args)
    }

    fun fe(format: String, vararg args: Any?) {
        flog(Log.ERROR, format, *args)
    }

    fun fi(format: String, vararg args: Any?) {
        flog(Log.INFO, format, *args)
    }

    /**
     * The tag is reset whether or not the priority passes, but only when an interceptor is set.
     */
    fun flog(priority: Int, format: String, vararg args: Any?) {
        interceptor?.let {
            if (it.interceptPriority(priority) != null) {
                printLog(priority, format(format, *args))
            }

            resetTag()
        }
    }

    fun fw(format: String, vararg args: Any?) {
        flog(Log.WARN, format, *args)
    }

    fun w(msg: String?) {
        log(Log.WARN, msg)
    }

    fun w(vararg args: Any?) {
        log(Log.WARN, *args)
    }

    fun i(msg: String?) {
        log(Log.INFO, msg)
    }

    fun i(vararg args: Any?) {
        log(Log.INFO, *args)
    }

    fun log(priority: Int, msg: String?) {
        interceptor?.let {
            if (it.interceptPriority(priority) != null) {
                printLog(priority, msg)
            }

            resetTag()
        }
    }

    /**
     * Args are appended with no separator; a Throwable is appended on a new line as its stack
     * trace.
     */
    fun log(priority: Int, vararg args: Any?) {
        interceptor?.let {
            if (it.interceptPriority(priority) != null) {
                printLog(priority, join(*args))
            }

            resetTag()
        }
    }

    /**
     * Sets the tag only when an interceptor is set and returns this, for chains such as
     * t("net").d(msg).
     */
    fun t(tag: String): Logger {
        interceptor?.let {
            currentTag.set(tag)
        }

        return this
    }

    private fun format(format: String, vararg args: Any?): String {
        return try {
            String.format(format, *args)
        } catch (ex: Exception) {
            // A bad format or bad arguments does not throw; the exception's stack trace is logged
            // as the message instead.
            Log.getStackTraceString(ex)
        }
    }

    private fun join(vararg args: Any?): String {
        val builder = StringBuilder()
        args.forEach {
            if (it is Throwable) {
                builder.append("\n").append(Log.getStackTraceString(it))
            } else {
                builder.append(it)
            }
        }

        return builder.toString()
    }

    private fun appendStackTrace(builder: StringBuilder, traceDepth: Int, traceOffset: Int) {
        // Scanning starts at index 5 and moves past every frame whose class is a Logger or
        // LogWrapper, including subclasses and implementers. It stops at the first other class or
        // at a class that cannot be loaded.
        var fixOffset = 5

        val fullCallStack = Thread.currentThread().stackTrace
        // skip frames that belong to the logger itself or its wrappers
        for (idx in fixOffset until fullCallStack.size) {
            try {
                val c = Class.forName(fullCallStack[idx].className)

                if (Logger::class.java.isAssignableFrom(c) || LogWrapper::class.java.isAssignableFrom(c)) {
                    fixOffset++
                } else {
                    break
                }
            } catch (ignore: Exception) {
                break
            }
        }

        // If the scan ends at 7, a traceOffset of 1 and a traceDepth of 3 dump frames 8, 9 and 10.
        // The end is clamped to the stack size, and a start beyond the stack dumps nothing.
        var dumpStartIdx = fixOffset + traceOffset
        var dumpEndIndex = dumpStartIdx + traceDepth

        if (dumpEndIndex > fullCallStack.size) {
            dumpEndIndex = fullCallStack.size
        }

        for (idx in dumpStartIdx until dumpEndIndex) {
            builder.append("\nat  ")
                .append(fullCallStack[idx].className)
                .append(".")
                .append(fullCallStack[idx].methodName)
                .append("(")
                .append(fullCallStack[idx].fileName)
                .append(":")
                .append(fullCallStack[idx].lineNumber)
                .append(")")
        }
    }

    private fun appendThreadName(builder: StringBuilder) {
        builder.append("\nthreadName:")
                .append(Thread.currentThread().name)
    }

    companion object {

        @JvmStatic
        fun initInterceptor(isDebug: Boolean) {
            // Only debug mode installs DefaultInterceptor; otherwise logging is off for all Logger
            // instances.
            interceptor = if (isDebug) DefaultInterceptor else null
        }

        private var interceptor: LogInterceptor? = null

        /**
         * The block can assign Builder properties directly, which skips the limitMin and
         * limitRange calls made by the fluent setters.
         */
        fun build(block: Builder.() -> Unit): Logger {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }

    }

    class Builder {

        var defaultTag: String = "ibu.log"

        var printers: List<LogPrinter> = arrayListOf(LogcatPrinter())

        // thread name
        var threadNameNeeded: Boolean = false

        // print depth of stack trace, 0 means not print
        var traceDepth: Int = 0

        // offset of stack trace
        var traceOffset: Int = 0

        // section size of log content, 4000 by default
        var sectionSize: Int = 4000

        fun defaultTag(tag: String): Builder {
            this.defaultTag = tag
            return this
        }

        /**
         * Copies the current settings into a new LogConfig, so later changes to the Builder do not
         * affect a Logger that is already built.
         */
        fun getConfig(): LogConfig {
            return LogConfig(
                threadNameNeeded,
                traceDepth,
                traceOffset,
                sectionSize
            )
        }

        fun printers(vararg printers: LogPrinter): Builder {
            this.printers = printers.toList()
            return this
        }

        fun threadName(needed: Boolean): Builder {
            this.threadNameNeeded = needed
            return this
        }

        fun traceDepth(depth: Int): Builder {
            this.traceDepth = depth.limitMin(0)
            return this
        }

        fun traceOffset(offset: Int): Builder {
            this.traceOffset = offset.limitMin(0)
            return this
        }

        fun sectionSize(size: Int): Builder {
            this.sectionSize = size.limitRange(0, 4000)
            return this
        }

        fun build(): Logger {
            return Logger(defaultTag, getConfig(), printers)
        }

    }

}
