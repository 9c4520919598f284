package com.ctrip.ibu.hybrid.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.eltatro.base.view.pdf.v2.CTPdfBrowserConfig;

import ctrip.android.basebusiness.ui.pdf.CTPdfBrowserManager;

/**
 * Opens a PDF document by its URL: in the app's PDF browser where its config allows it, else in
 * whatever viewer the device has for PDFs.
 */
public class PdfUtil {

    /** True when a viewer was started; false for an empty URL, no activity or no viewer. */
    public static boolean openPdf(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (CTPdfBrowserManager.isSupportPdfBrowser(url)) {
            CTPdfBrowserManager.openPDFBrowser(activity, new CTPdfBrowserConfig(url, null));
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
