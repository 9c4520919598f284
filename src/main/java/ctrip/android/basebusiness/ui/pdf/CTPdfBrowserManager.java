/*
 * Entry point for other modules. isSupportPdfBrowser reports whether a path both looks like a PDF
 * and passes the remote switch and blacklist. openPDFBrowser starts CTPdfBrowserActivity with the
 * config as an intent extra, and it does not check support itself.
 */
package ctrip.android.basebusiness.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eltatro.base.view.pdf.v2.CTPdfBrowserConfig;
import com.meituan.robust.ChangeQuickRedirect;
import ctrip.android.view.h5.util.CheckDoubleClick;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/***
 * PDF浏览调用类
 * 1. 判断能否支持PDF浏览
 * 2. 接口提供PDF浏览能力
 *
 */
public class CTPdfBrowserManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /***
     * 判断是否路径是否为pdf
     */
    private static boolean isPdfPath(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 35286, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            String path = Uri.parse(filePath).getPath();
            return path.endsWith(".pdf");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断当前pdf文件是否支持pdf浏览器预览
     *
     * @param filePath 文件路径
     * @return true 支持； false 不支持
     */
    public static boolean isSupportPdfBrowser(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 35285, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The cheap suffix test runs first, so the remote config is read only for PDF paths.
        return isPdfPath(filePath) && CTPdfBrowserMCDConfig.isAllowed(filePath);
    }

    public static void openPDFBrowser(Context context, CTPdfBrowserConfig pdfConfig) {
        if (PatchProxy.proxy(new Object[]{context, pdfConfig}, null, changeQuickRedirect, true, 35287, new Class[]{Context.class, CTPdfBrowserConfig.class}).isSupported) {
            return;
        }
        // A null context or config is ignored without starting anything.
        if (context == null || pdfConfig == null) {
            return;
        }
        // Drops opens that come in quick succession so a double tap starts only one activity.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CTPdfBrowserActivity.CONFIG_KEY, pdfConfig);
        intent.setClass(context, CTPdfBrowserActivity.class);
        context.startActivity(intent);
    }

}
