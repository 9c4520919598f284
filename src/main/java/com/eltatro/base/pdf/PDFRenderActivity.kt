/*
 * Shows a PDF in a TPPDFView, loading it from the URL carried in the launching intent under
 * PDF_URL_KEY. startPreview is the entry point that puts the URL into that extra, initData reads
 * it back and hands it to the view, and onDestroy releases the view; the window is marked secure
 * while the screen is open.
 */
package com.eltatro.base.pdf

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.eltatro.base.BaseActivity
import com.eltatro.base.R
import com.eltatro.base.util.util.StatusBarUtils

class PDFRenderActivity : BaseActivity() {

    private lateinit var pdfView: TPPDFView

    companion object {
        const val PDF_URL_KEY = "PDF_URL"

        /**
         * 启动 pdf 预览
         *
         * @param context  上下文
         * @param url pdf 链接
         */
        @JvmStatic
        fun startPreview(context: Context, url: String) {
            val intent = Intent(context, PDFRenderActivity::class.java).apply {
                putExtra(PDF_URL_KEY, url)
            }
            context.startActivity(intent)
        }
    }

    override fun init() {
        setContentView(R.layout.train_uk_activity_pdf_renderer)
        setTitle("PDF")
        StatusBarUtils.setColor(this, resources.getColor(R.color.base_color_main))
        // FLAG_SECURE blocks screenshots and screen recording of the ticket, and blanks the window
        // in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun initView() {
        pdfView = findViewById(R.id.pdf_view)
    }

    override fun initData() {
        // This is null when the activity was started without the extra, for example not through
        // startPreview; the value is passed on unchecked.
        val pdfUrl = intent.getStringExtra(PDF_URL_KEY)
        pdfView.loadPdf(pdfUrl)
    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases whatever the view holds for the loaded document once the screen is gone.
        pdfView.release()
    }

}
