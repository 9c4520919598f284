/*
 * Shows, in its own activity, a PDF whose URL arrives as an intent extra. startPreview puts the
 * URL under PDF_URL_KEY and starts the activity. onCreate inflates the layout, makes the back
 * button finish the activity, reads the URL back and passes it to the PdfView. onDestroy releases
 * that view. pdfView is only assigned in onCreate's body, so onDestroy's release relies on that
 * body having run.
 */
package com.eltatro.base.pdf.pdfview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.eltatro.base.view.pdf.pdfview.PdfView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PdfRendererActivity extends Activity {
    /**
     * The same key is written by startPreview and read in onCreate, so the two must stay in step.
     */
    private static final String PDF_URL_KEY = "PDF_URL_KEY";
    public static ChangeQuickRedirect changeQuickRedirect;
    PdfView pdfView;
    ImageView backButton;

    public static void startPreview(Context activity, String pdfUrl) {
        AppMethodBeat.i(68698);
        // Static method, so the proxy gets a null target and true for the static flag.
        if (PatchProxy.proxy(new Object[]{activity, pdfUrl}, null, changeQuickRedirect, true, 7662,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(68698);
            return;
        }
        Intent intent = new Intent(activity, PdfRendererActivity.class);
        intent.putExtra(PDF_URL_KEY, pdfUrl);
        activity.startActivity(intent);
        AppMethodBeat.o(68698);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(68699);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7663,
                new Class[]{Bundle.class}, void.class).isSupported) {
            AppMethodBeat.o(68699);
            return;
        }
        super.onCreate(savedInstanceState);

        // The inflated layout must contain id_back_iv and pdf_view, because both lookups are used
        // without null checks.
        setContentView(2131427397);
        backButton = findViewById(R.id.id_back_iv);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(68697);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7665,
                        new Class[]{View.class}, void.class).isSupported) {
                    // The click is recorded on both the patched and the normal path.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(68697);
                    return;
                }
                finish();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(68697);
            }
        });
        // Yields null when the extra is absent, and that null is passed to loadPdf unchanged.
        String pdfUrl = getIntent().getStringExtra(PDF_URL_KEY);
        pdfView = findViewById(R.id.pdf_view);
        pdfView.loadPdf(pdfUrl);
        AppMethodBeat.o(68699);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the tracer after the platform handling.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(68700);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7664, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(68700);
            return;
        }
        super.onDestroy();
        // Releases the PDF view's resources after the platform teardown.
        pdfView.release();
        AppMethodBeat.o(68700);
    }
}
