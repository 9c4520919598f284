/*
 * An exception that gathers other exceptions and reports them along with its own. collect keeps
 * each one in an ordered list. getStackTrace and both printStackTrace overloads output this
 * exception's own trace first, then every collected one in list order. All reads and writes of the
 * list lock on the list itself, so collect can run on several threads while the traces are being
 * read.
 */
package ctrip.android.dns

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.PrintStream
import java.io.PrintWriter

/**
 * 收集异常。抛出此异常时，能从通过 Exception.getStackTrace() 获取所有收集的异常栈。
 */
class CollectionException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

    /**
     * The list keeps insertion order and never holds the same exception twice as judged by equals.
     */
    private val exceptions = ArrayList<Exception>()

    /**
     * 收集异常
     * @param e： 异常对象
     */
    fun collect(e: Exception) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 35812, arrayOf(Exception::class.java)).isSupported) {
            return
        }
        synchronized(exceptions) {
            // Collecting an exception again moves it to the end instead of adding a copy:
            // collecting a, b, a leaves [b, a].
            if (exceptions.contains(e)) {
                exceptions.remove(e)
            }
            exceptions.add(e)
        }
    }

    /**
     * 获取组合后的栈追踪数组
     * @see Throwable.getStackTrace
     */
    override fun getStackTrace(): Array<StackTraceElement> {
        val patchResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35811, arrayOf())
        if (patchResult.isSupported) {
            return patchResult.result as Array<StackTraceElement>
        }
        val detailStackTrace = ArrayList<StackTraceElement>()
        // Own frames come first, then each collected exception's frames, joined with no separator.
        // For example, 3 own frames plus collected traces of 2 and 4 frames give an array of 9.
        val stackTrace = super.getStackTrace()
        detailStackTrace.addAll(stackTrace)
        synchronized(exceptions) {
            for (e in exceptions) {
                val collectedException = e.stackTrace
                detailStackTrace.addAll(collectedException)
            }
        }
        return detailStackTrace.toTypedArray()
    }

    /**
     * 打印当前对象以及收集的异常栈
     * @see Throwable.printStackTrace
     */
    override fun printStackTrace(s: PrintStream?) {
        if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 35809, arrayOf(PrintStream::class.java)).isSupported) {
            return
        }
        // Prints this exception's full output first, then each collected exception's own printout,
        // including its causes, in list order.
        super.printStackTrace(s)
        synchronized(exceptions) {
            for (e in exceptions) {
                e.printStackTrace(s)
            }
        }
    }

    /**
     * 打印当前对象以及收集的异常栈
     * @see Throwable.printStackTrace
     */
    override fun printStackTrace(s: PrintWriter?) {
        if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 35810, arrayOf(PrintWriter::class.java)).isSupported) {
            return
        }
        // Same order as the PrintStream overload: own trace first, then each collected exception
        // in list order.
        super.printStackTrace(s)
        synchronized(exceptions) {
            for (e in exceptions) {
                e.printStackTrace(s)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and passed to each PatchProxy.proxy call in this class.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
