package ctrip.android.view.h5v2.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.ref.WeakReference;

import app.webcontainer.WebContainerSwitches;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.view.H5WebView;

/**
 * PDF documents in the H5 page: a WebView shows no PDF, so the document is opened in the PDF viewer
 * page of the hybrid packages; without that package the document goes to the system browser.
 */
public class H5PdfUtil {
    static final String VIEWER_MODULE = "pdfviewer";
    private static final String VIEWER_PAGE = "index.html";

    private static File viewerPage() {
        return new File(PackageUtil.getHybridModuleDirectoryPath(VIEWER_MODULE), VIEWER_PAGE);
    }

    /**
     * The viewer page URL for a PDF URL; other URLs, and all when the wrap is switched off, stay.
     */
    public static String genPDFRequestUrl(String url) {
        if (TextUtils.isEmpty(url) || !WebContainerSwitches.isPdfWrapOpen()) {
            return url;
        }
        String path = Uri.parse(url).getPath();
        if (path == null || !path.endsWith(".pdf")) {
            return url;
        }
        return "file://" + viewerPage().getAbsolutePath() + "?file=" + Uri.encode(url);
    }

    /**
     * When a viewer page finished loading but the viewer package is not installed, hands the
     * document to the system browser.
     */
    public static void alertPDFPageError(H5WebView webView, String url, WeakReference<? extends Fragment> fragmentRef) {
        if (webView == null || TextUtils.isEmpty(url) || !url.contains(VIEWER_MODULE) || viewerPage().exists()) {
            return;
        }
        String pdfUrl = Uri.parse(url).getQueryParameter("file");
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (TextUtils.isEmpty(pdfUrl) || fragment == null || fragment.getActivity() == null || H5Registry.getNavigator() == null) {
            return;
        }
        H5Registry.getNavigator().openInBrowser(fragment.getActivity(), pdfUrl, "");
    }

    /**
     * Fits the document to the page width.
     */
    public static void autoScalePdf(H5WebView webView) {
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript("if(window.PDFViewerApplication&&PDFViewerApplication.pdfViewer){PDFViewerApplication.pdfViewer.currentScaleValue='page-width';}", null);
    }
}
