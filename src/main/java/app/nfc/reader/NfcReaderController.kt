/*
 * Turns NFC reader mode on and off for an activity and passes each discovered tag to a Kotlin
 * lambda. Both enable and disable get the adapter through getNfcAdapter, and enableReaderMode
 * wraps the lambda in ReaderCallbackWrapper before handing it to the adapter. Every method first
 * lets PatchProxy supply a replacement result through changeQuickRedirect, and failures are
 * printed and turned into false or null rather than thrown.
 */
package app.nfc.reader

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * NFC 读卡器控制器
 * 管理 NFC 读卡器模式的启用、禁用以及标签发现回调。
 */
object NfcReaderController {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** NFC 读卡器标签发现回调包装类 */
    class ReaderCallbackWrapper(
        private val function: (Tag) -> Unit
    ) : NfcAdapter.ReaderCallback {
        /**
         * The nested class has its own redirect field, separate from the enclosing object's, and
         * onTagDiscovered checks only this one.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onTagDiscovered(tag: Tag) {
            // Unlike the other methods, this check has no AppMethodBeat bracketing, and a
            // supported redirect means the lambda is never invoked.
            if (PatchProxy.proxy(arrayOf<Any?>(tag), this, changeQuickRedirect, false, 32430, arrayOf<Class<*>>(Tag::class.java)).isSupported) {
                return
            }
            function(tag)
        }
    }

    /**
     * 禁用 NFC 读卡器模式
     *
     * @param activity 当前 Activity
     */
    fun disableReaderMode(activity: Activity) {
        AppMethodBeat.i(12318)
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 32429, arrayOf<Class<*>>(Activity::class.java)).isSupported) {
            AppMethodBeat.o(12318)
            return
        }
        try {
            // A null adapter makes this a no-op, and adapter exceptions are swallowed, so callers
            // can disable without checking state first.
            getNfcAdapter(activity)?.disableReaderMode(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(12318)
    }

    /**
     * 启用 NFC 读卡器模式
     *
     * @param activity 当前 Activity
     * @param callback 标签发现回调函数
     * @param flags    启用标志，默认 NFC_A | NFC_SKIP_NDEF_CHECK
     * @return 是否成功启用
     */
    fun enableReaderMode(
        activity: Activity,
        callback: (Tag) -> Unit,
        flags: Int = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
    ): Boolean {
        AppMethodBeat.i(12317)
        // A supported redirect supplies the Boolean directly and skips every adapter check below.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, callback, flags), this, changeQuickRedirect, false, 32427, arrayOf<Class<*>?>(Activity::class.java, Function1::class.java, Int::class.javaPrimitiveType))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as Boolean
            AppMethodBeat.o(12317)
            return patched
        }
        // Both IllegalStateExceptions below are caught by this same block, so their messages reach
        // only the stack trace; a device with NFC switched off yields false.
        val result = try {
            val nfcAdapter = getNfcAdapter(activity) ?: run {
                throw IllegalStateException("NFC is not supported on this device.")
            }
            if (!nfcAdapter.isEnabled) {
                throw IllegalStateException("NFC is disabled. Please enable it in settings.")
            }
            nfcAdapter.enableReaderMode(activity, ReaderCallbackWrapper(callback), flags, null as Bundle?)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        AppMethodBeat.o(12317)
        return result
    }

    /**
     * 获取设备的 NFC 适配器
     *
     * @param activity 当前 Activity
     * @return NfcAdapter 实例，获取失败返回 null
     */
    fun getNfcAdapter(activity: Activity): NfcAdapter? {
        AppMethodBeat.i(12316)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 32426, arrayOf<Class<*>>(Activity::class.java))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as NfcAdapter?
            AppMethodBeat.o(12316)
            return patched
        }
        val adapter = try {
            // A device without NFC and a thrown exception both end as null, so callers cannot tell
            // the two apart.
            NfcAdapter.getDefaultAdapter(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        AppMethodBeat.o(12316)
        return adapter
    }
}
