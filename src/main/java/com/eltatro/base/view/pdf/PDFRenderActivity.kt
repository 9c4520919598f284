/*
 * Shows a PDF from a URL in a full-screen activity. startPreview packs the URL and a title into an
 * Intent, and the activity reads them back: init sets the layout and title, initView finds the
 * TPPDFView, initData loads the URL into it, and onDestroy releases it. Each method first asks
 * PatchProxy.proxy whether a patch handles the call and returns early if it does. Each method also
 * brackets its body with AppMethodBeat.i and AppMethodBeat.o, using one id per method.
 */
package com.eltatro.base.view.pdf

import android.content.Context
import android.content.Intent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.BaseActivity
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import trace.ubt.PageIds
import app.util2.WindowStyleUtil
import kotlin.jvm.JvmStatic

class PDFRenderActivity : BaseActivity() {

    /**
     * Assigned in initView. Because it is lateinit, initData and onDestroy throw if they run
     * before that assignment.
     */
    private lateinit var pdfView: TPPDFView

    override fun initListener() = Unit

    override fun init() {
        AppMethodBeat.i(7276)
        // When the proxy result reports isSupported, a patch has handled the call and the body
        // here is skipped. Calling o before returning keeps the trace pair balanced.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26480, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(7276)
            return
        }
        // pdf preview
        PageID = PageIds.TP_PDF_VIEW_PAGE
        setContentView(R.layout.activity_pdf_render)
        // Falls back to "PDF" when the extra is absent, which is the same title the two-argument
        // startPreview passes.
        title = intent.getStringExtra(PDF_TITLE_KEY) ?: "PDF"
        WindowStyleUtil.setStatusBarColor(this, resources.getColor(R.color.color_statusbar))
        AppMethodBeat.o(7276)
    }

    override fun initView() {
        AppMethodBeat.i(7277)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26481, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(7277)
            return
        }
        pdfView = findViewById(R.id.pdf_view)
        AppMethodBeat.o(7277)
    }

    override fun initData() {
        AppMethodBeat.i(7278)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26482, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(7278)
            return
        }
        // getStringExtra yields null if the activity was started without PDF_URL_KEY, and that
        // null is passed to loadPdf as is.
        pdfView.loadPdf(intent.getStringExtra(PDF_URL_KEY))
        AppMethodBeat.o(7278)
    }

    override fun onClick(v: View?) = Unit

    override fun onDestroy() {
        AppMethodBeat.i(7279)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26483, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(7279)
            return
        }
        super.onDestroy()
        // Runs after the base class teardown and pairs with the loadPdf call in initData.
        pdfView.release()
        AppMethodBeat.o(7279)
    }

    companion object {

        const val PDF_URL_KEY = "PDF_URL"
        const val PDF_TITLE_KEY = "PDF_TITLE"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Open PDF preview with default title.
         *
         * @param [context] Context
         * @param [url] PDF URL
         */
        @JvmStatic
        fun startPreview(context: Context, url: String) {
            AppMethodBeat.i(7274)
            if (PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 26486, arrayOf(Context::class.java, String::class.java)).isSupported) {
                AppMethodBeat.o(7274)
                return
            }
            // Delegates with the title "PDF", so this overload looks the same as an Intent that
            // has no title extra.
            startPreview(context, url, "PDF")
            AppMethodBeat.o(7274)
        }

        /**
         * Open PDF preview with custom title.
         *
         * @param [context] Context
         * @param [url] PDF URL
         * @param [title] Activity title
         */
        @JvmStatic
        fun startPreview(context: Context, url: String, title: String) {
            AppMethodBeat.i(7275)
            if (PatchProxy.proxy(arrayOf(context, url, title), this, changeQuickRedirect, false, 26487, arrayOf(Context::class.java, String::class.java, String::class.java)).isSupported) {
                AppMethodBeat.o(7275)
                return
            }
            // The extras use the companion key constants, which init and initData read back.
            val intent = Intent(context, PDFRenderActivity::class.java)
                .putExtra(PDF_URL_KEY, url)
                .putExtra(PDF_TITLE_KEY, title)
            context.startActivity(intent)
            AppMethodBeat.o(7275)
        }
    }
}
