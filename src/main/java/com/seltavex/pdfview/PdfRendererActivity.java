/*
 * Shows a PDF inside its own screen, given a URL. startPreview puts the URL into the launch intent
 * under one key. onCreate reads it back, loads it into the PdfView and sets the labels for the
 * previous and next controls. The back image finishes the activity. onDestroy releases the PdfView
 * that onCreate created, so it relies on onCreate having run. The class is annotated to require
 * Android Lollipop or later.
 */
package com.seltavex.pdfview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.eltatro.base.view.pdf.pdfview.PdfView;
import com.tencent.matrix.trace.core.AppMethodBeat;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PdfRendererActivity extends Activity {
    /**
     * Extra key shared by startPreview, which writes it, and onCreate, which reads it.
     */
    private static final String PDF_URL_KEY = "PDF_URL_KEY";

    PdfView pdfView;
    ImageView backButton;

    public static void startPreview(Context context, String url) {
        AppMethodBeat.i(83276);
        Intent intent = new Intent(context, PdfRendererActivity.class);
        intent.putExtra(PDF_URL_KEY, url);
        context.startActivity(intent);
        AppMethodBeat.o(83276);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(83277);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_renderer);
        backButton = (ImageView) findViewById(R.id.my_imageview);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(83275);
                PdfRendererActivity.this.finish();
                AppMethodBeat.o(83275);
            }
        });
        Intent intent = getIntent();
        // This is null if the activity was started without going through startPreview, and it is
        // passed to loadPdf unchanged.
        String url = intent.getStringExtra(PDF_URL_KEY);

        pdfView = (PdfView) findViewById(R.id.pdfView);
        pdfView.loadPdf(url);
        // The page labels are set after loadPdf starts, and both come from string resources.
        pdfView.setPreviousText(getResources().getString(R.string.key_webcore_uiviewcontroller_preview));
        pdfView.setNextText(getResources().getString(R.string.key_webcore_tphomeadapter_next));
        AppMethodBeat.o(83277);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(83278);
        super.onDestroy();
        // Releases the viewer that was assigned in onCreate, after the superclass teardown.
        pdfView.release();
        AppMethodBeat.o(83278);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this,hasFocus);
    }
}
