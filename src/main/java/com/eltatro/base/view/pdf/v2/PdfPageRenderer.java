/*
 * Opens a PDF file read-only, renders every page to a bitmap at once and keeps the bitmaps keyed
 * by page index for lookup. The quality setting is read once in the constructor and picks the
 * scaling: fit to screen width, or enlarge by an integer factor from screen density. openDocument
 * must run before getCachedBitmap returns anything, and close empties the cache and releases the
 * renderer. Failures while opening are logged through PdfBrowserLogger and can turn the returned
 * page count into 0.
 */
package com.eltatro.base.view.pdf.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.DeviceUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class PdfPageRenderer {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context                context;
    private       PdfRenderer            pdfRenderer;
    private       int                    pageCount;
    private final Map<Integer, Bitmap>   bitmapCache = new LinkedHashMap<>();
    private       boolean                closed;
    /**
     * 10 selects fit-to-width, 1 and 2 select density coefficients 1 and 5, and any other value
     * uses 3.
     */
    private       int                    quality     = 0;

    public PdfPageRenderer(Context context) {
        this.context = context;
        quality = PdfBrowserConfigReader.getQualityType();
    }

    private void cachePages(int pageCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageCount)}, this, changeQuickRedirect, false, 26678, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Rendering is eager, so every page is drawn before openDocument returns. An exception
        // from any page ends the loop and leaves the earlier pages cached.
        for (int i = 0; i < pageCount; i++) {
            Bitmap bitmap = renderPage(i);
            if (!closed) {
                bitmapCache.put(i, bitmap);
            }
        }
    }

    private Bitmap renderPage(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 26675, new Class[]{Integer.TYPE});
        if (result.isSupported)
            return (Bitmap) result.result;
        // The page is closed in the finally block because PdfRenderer allows only one open page at
        // a time.
        PdfRenderer.Page page = pdfRenderer.openPage(position);
        int[]  scaledSize = computeScaledSize(page.getWidth(), page.getHeight());
        int width  = scaledSize[0];
        int height = scaledSize[1];
        Bitmap bitmap;
        try {
            try {
                // 减小图片内存占比
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            } catch (Exception e) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
        } finally {
            page.close();
        }
        return bitmap;
    }

    private int[] computeScaledSize(int w, int h) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, 26676, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (int[]) result.result;
        }
        if (quality == 10) {
            int[] sizes = computeFitWidthSize(w, h);
            return sizes;
        }
        int defaultWh       = 3;
        int pdfDisplayCoeff = defaultWh;
        if (quality == 1) {
            pdfDisplayCoeff = 1;
        } else if (quality == 2) {
            pdfDisplayCoeff = 5;
        }

        int outW, outH;

        // 按屏幕密度和清晰度系数计算的整数缩放倍数
        int whScale = Math.max(1, context.getResources().getDisplayMetrics().densityDpi / (pdfDisplayCoeff * 72));

        // With a factor of 2, a 612 x 792 page becomes a 1224 x 1584 bitmap.
        outW = w * whScale;
        outH = h * whScale;

        return new int[]{outW, outH};
    }

    /**
     * 按屏幕宽度等比缩放渲染 pdf
     *
     * @param w pdf 宽度
     * @param h pdf 高度
     * @return int[]
     */
    private int[] computeFitWidthSize(int w, int h) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, 26677, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int width  = DeviceUtil.getScreenWidth();
        // Height keeps the page's aspect ratio using integer math: on a 1080 px screen, a 612 x
        // 792 page gives 1080 * 792 / 612 = 1397.
        int height = width * h / w;
        return new int[]{width, height};
    }

    private ParcelFileDescriptor openFileDescriptor(String pdfPath) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pdfPath}, this, changeQuickRedirect, false, 26673, new Class[]{String.class});
        if (result.isSupported) {
            return (ParcelFileDescriptor) result.result;
        }
        File file = new File(pdfPath);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    Bitmap getCachedBitmap(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 26674, new Class[]{Integer.TYPE});
        if (result.isSupported)
            return (Bitmap) result.result;
        // Returns null for any index that is not cached, including after close or after a failed
        // open.
        return bitmapCache.get(position);
    }

    void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26679, new Class[0]).isSupported) {
            return;
        }
        // Once the flag is set, any further cachePages iteration renders its page but does not
        // store it.
        closed = true;
        try {
            bitmapCache.clear();
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
        } catch (Exception ignored) {
        }
    }

    int openDocument(String pdfPath) {
        // This stays null unless the try block throws, and the finally block relies on that to
        // decide whether to log.
        String errorMsg = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pdfPath}, this, changeQuickRedirect, false, 26672, new Class[]{String.class});
        if (result.isSupported)
            return ((Integer) result.result).intValue();
        try {
            ParcelFileDescriptor descriptor = openFileDescriptor(pdfPath);
            // With a null descriptor no renderer is built, and cachePages uses pageCount as it
            // stands, which is 0 on a fresh instance.
            if (descriptor != null) {
                pdfRenderer = new PdfRenderer(descriptor);
                pageCount = pdfRenderer.getPageCount();
                if (pageCount <= 0) {
                    throw new Exception("pageCount <= 0 ");
                }
            }
            cachePages(pageCount);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            errorMsg = sw.toString();
        }
        finally {
            // Both loggers receive pageCount before any reset below.
            if (!TextUtils.isEmpty(errorMsg)) {
                PdfBrowserLogger.logPdfBrowserError("Producer error", errorMsg, null, pdfPath, pageCount);
                PdfBrowserLogger.logPdfAuthLoadError("Producer error", errorMsg, null, pdfPath, pageCount);
                // 没有任何页面渲染成功时按 0 页返回
                if (bitmapCache.isEmpty()) {
                    pageCount = 0;
                }
            }
        }
        return pageCount;
    }
}
