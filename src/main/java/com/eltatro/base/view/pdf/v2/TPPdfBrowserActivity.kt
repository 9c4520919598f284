/*
 * Hosts the v2 PDF browser. start puts a PdfBrowserConfig into an Intent, and onCreate reads it
 * back, finishing at once if it is missing. Otherwise onCreate styles the status bar, wires the
 * back button to finish, shows the title and hands pdfUrl and pdfPath to pdfWidget. The disableNFC
 * flag switches reader mode on in onCreate and off in onDestroy.
 */
package com.eltatro.base.view.pdf.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.activity.AbsBindingActivity
import com.eltatro.base.databinding.CommonTpPdfBrowserActivityLayoutBinding
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import trace.ubt.PageIds
import app.nfc.reader.NfcReaderController
import app.util2.WindowStyleUtil

/**
 * PDF 浏览
 */
class TPPdfBrowserActivity :
    AbsBindingActivity<CommonTpPdfBrowserActivityLayoutBinding>(CommonTpPdfBrowserActivityLayoutBinding::inflate) {

    override fun getPageId(): String {
        AppMethodBeat.i(7494)
        // A patched call supplies the page id through proxyResult.result, which is cast to String.
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26704, arrayOf<Class<*>>())
        if (proxyResult.isSupported) {
            val result = proxyResult.result as String
            AppMethodBeat.o(7494)
            return result
        }
        // PDF 预览页
        val pageId = PageIds.TP_PDF_VIEW_PAGE
        AppMethodBeat.o(7494)
        return pageId
    }

    /**
     * Null until onCreate reads the Intent extra. It stays null only when the activity finishes
     * early.
     */
    private var mConfig : PdfBrowserConfig? = null
    companion object {
        private const val CONFIG_KEY= "config"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 入口
         */
        fun start(context: Context?, config: PdfBrowserConfig?) {
            AppMethodBeat.i(7491)
            if (PatchProxy.proxy(arrayOf(context, config), this, changeQuickRedirect, false, 26710, arrayOf(Context::class.java, PdfBrowserConfig::class.java)).isSupported) {
                AppMethodBeat.o(7491)
                return
            }
            // A null context or config makes the call a no-op.
            if (context == null || config == null) {
                AppMethodBeat.o(7491)
                return
            }
            // The activity is started only when ActionThrottle.isRapidRepeat() returns false. A
            // call it flags as a repeat does nothing.
            if (!ActionThrottle.isRapidRepeat()) {
                val intent = Intent()
                intent.putExtra(CONFIG_KEY, config)
                intent.setClass(context, TPPdfBrowserActivity::class.java)
                context.startActivity(intent)
            }
            AppMethodBeat.o(7491)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(7495)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 26705, arrayOf(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(7495)
            return
        }
        super.onCreate(savedInstanceState)

        // A missing extra yields null here, and the activity then finishes before any view setup.
        mConfig = intent.getSerializableExtra(CONFIG_KEY) as PdfBrowserConfig?
        if (null == mConfig) {
            finish()
            AppMethodBeat.o(7495)
            return
        }

        WindowStyleUtil.makeStatusBarTransparent(this)
        WindowStyleUtil.setLightStatusBarIcons(this, true)

        binding.pdfBackBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppMethodBeat.i(7492)
                // The click is still collected on the patched path, so tracking runs whether or
                // not finish does.
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 26711, arrayOf(View::class.java)).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(7492)
                    return
                }
                finish()
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(7492)
            }

        })
        // mConfig is a mutable property, so Kotlin cannot smart-cast it after the null check. The
        // !! relies on the check just above.
        binding.pdfTitleTv.text = mConfig!!.title
        binding.pdfWidget.setPdfUrl(mConfig!!.pdfUrl, mConfig!!.pdfPath)

        // Reader mode is enabled with a callback that does nothing. onDestroy checks the same flag
        // before disabling it.
        if (mConfig?.disableNFC == true){
            NfcReaderController.enableReaderMode(this, callback = {
                // do nothing
            })
        }

        AppMethodBeat.o(7495)
    }

    override fun onDestroy() {
        AppMethodBeat.i(7496)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26706, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(7496)
            return
        }
        // The widget is released and reader mode disabled before super.onDestroy runs.
        binding.pdfWidget.release()
        if (mConfig?.disableNFC == true){
            NfcReaderController.disableReaderMode(this)
        }
        super.onDestroy()
        AppMethodBeat.o(7496)
    }

}
