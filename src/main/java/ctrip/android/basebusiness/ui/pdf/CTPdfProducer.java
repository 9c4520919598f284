/*
 * Opens a PDF file read-only, renders every page into a bitmap at open time and keeps the bitmaps
 * in memory by page index for later lookup. The caller must call openDocument first, then read
 * pages with getCachedPage, and finish with release, which empties the cache and closes the
 * renderer. Bitmap size comes from the quality mode read in the constructor.
 */
package ctrip.android.basebusiness.ui.pdf;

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
import java.util.LinkedHashMap;
import java.util.Map;

public class CTPdfProducer {
    /**
     * Each method except the constructor first asks PatchProxy about this redirect; when the call
     * is reported as handled, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private PdfRenderer renderer;
    private int pageCount;
    /**
     * Keys are zero-based page indexes. Only preloadPages fills the map, and release empties it.
     */
    private final Map<Integer, Bitmap> pageCache = new LinkedHashMap<>();

    /**
     * Once release sets this, preloadPages stops putting pages into the cache, so the cleared map
     * stays empty.
     */
    private boolean closed;//是否销毁
    /**
     * Only 10 selects screen-width sizing. The values 1, 2 and any other value select the
     * dpi-based factor in calculateSize.
     */
    private int mode = 0;

    public CTPdfProducer(Context context) {
        this.context = context;
        mode = CTPdfBrowserMCDConfig.getQualityType();
    }

    private void preloadPages(int pageNum) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 35310, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Pages render one after another on the calling thread, so openDocument returns only after
        // the last page is done or one has thrown.
        for (int i = 0; i < pageNum; i++) {
            Bitmap bitmap = renderPage(i);
            if (!closed) {
                pageCache.put(i, bitmap);
            }
        }
    }

    private Bitmap renderPage(int pageIndex) {
        PdfRenderer.Page page = null;
        Bitmap bitmap;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pageIndex)}, this, changeQuickRedirect, false, 35307, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else {
            // The page is closed in the finally below, so at most one page is open on the renderer
            // at a time.
            page = renderer.openPage(pageIndex);
            int[] size = calculateSize(page.getWidth(), page.getHeight());
            int width = size[0];
            int height = size[1];
            try {
                try {
                    // If creating or rendering the ARGB_4444 bitmap throws, the catch builds a
                    // fresh ARGB_8888 bitmap and renders into it instead.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                    page.render(bitmap, null, null, 1);
                } catch (Exception e) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, 1);
                }
            } finally {
                // The page is closed even when the retry throws, so the renderer can open later
                // pages.
                page.close();
            }
            return bitmap;
        }
    }

    private int[] calculateSize(int pdfPageWidth, int pdfPageHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pdfPageWidth), new Integer(pdfPageHeight)}, this, changeQuickRedirect, false, 35308, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (int[]) result.result;
        } else {

            if (mode == 10) {
                // The page is scaled to the screen width, keeping its aspect ratio.
                return calculateScreenSize(pdfPageWidth, pdfPageHeight);
            } else {
                int density = 72; //原始pdf图片分辨率
                int ro = 1;
                if (mode == 1) {
                    ro = 1;
                } else if (mode == 2) {
                    ro = 5;
                } else {
                    ro = 3;
                }
                // integer scale factor
                int fac = Math.max(1, context.getResources().getDisplayMetrics().densityDpi / (ro * density));
                return new int[]{pdfPageWidth * fac, pdfPageHeight * fac};
            }
        }
    }

    private int[] calculateScreenSize(int pdfPageWidth, int pdfPageHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pdfPageWidth), new Integer(pdfPageHeight)}, this, changeQuickRedirect, false, 35309, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (int[]) result.result;
        } else {
            int finalWidth = DeviceUtil.getScreenWidth();
            // Integer division truncates the height. A 612x792 page on a 1080-wide screen becomes
            // 1080x1397.
            return new int[]{finalWidth, pdfPageHeight * finalWidth / pdfPageWidth};
        }
    }

    private ParcelFileDescriptor openFileDescriptor(String pdfPath) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pdfPath}, this, changeQuickRedirect, false, 35305, new Class[]{String.class});
        if (result.isSupported) {
            return (ParcelFileDescriptor) result.result;
        } else {
            return ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    Bitmap getCachedPage(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 35306, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else {
            return pageCache.get(index);
        }
    }

    void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35311, new Class[0]).isSupported) {
            return;
        }
        // The flag is set before clearing, so later passes of preloadPages store nothing.
        closed = true;
        try {
            pageCache.clear();
            if (renderer != null) {
                renderer.close();
            }
        } catch (Exception e) {

        }
    }

    int openDocument(String pdfPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pdfPath}, this, changeQuickRedirect, false, 35304, new Class[]{String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            String error_message = null;
            try {
                ParcelFileDescriptor fileDescriptor = openFileDescriptor(pdfPath);
                // If the descriptor is null, the renderer stays unset and pageCount stays 0, so
                // preloadPages(0) renders nothing and no error is logged.
                if (fileDescriptor != null) {
                    renderer = new PdfRenderer(fileDescriptor);
                    pageCount = renderer.getPageCount();
                    if (pageCount <= 0) throw new Exception("pageCount <= 0 ");
                }

                preloadPages(pageCount);
            } catch (Exception e) {
                error_message = e.toString();
            } finally {
                if (!TextUtils.isEmpty(error_message)) {
                    CTPdfBrowserLogUtil.logError("Producer error", error_message, null, pdfPath, pageCount);
                }
            }

            // The count is returned even after a failure: 0 when the file could not be opened or
            // has no pages, and the real count when rendering failed partway. The return value
            // alone does not show whether every page was cached.
            return pageCount;
        }
    }
}
