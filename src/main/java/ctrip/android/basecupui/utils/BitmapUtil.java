/*
 * Renders a View into a separate bitmap held by a BitmapDescriptor. fromView lays the view out at
 * its natural size and takes its drawing cache. It then hands the cache to BitmapDescriptor, whose
 * constructor copies the pixels into a new ARGB_8888 bitmap; only after that is the cache bitmap
 * recycled. The caller owns the descriptor's copy and releases it through recycle(). A null view
 * or any failure gives null.
 */
package ctrip.android.basecupui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BitmapUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static BitmapDescriptor createDescriptor(Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 36712, new Class[]{Bitmap.class});
        if (result.isSupported) {
            return (BitmapDescriptor) result.result;
        }
        // A null bitmap gives no descriptor, not an empty one.
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /**
     * 把一个View 转换成图片
     */
    public static BitmapDescriptor fromView(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 36711, new Class[]{View.class});
        if (result.isSupported) {
            return (BitmapDescriptor) result.result;
        }
        if (view == null) {
            return null;
        }
        try {
            // UNSPECIFIED specs impose no parent limits, so the view takes whatever size it asks
            // for and the snapshot matches that size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            // The descriptor must be built before the recycle below, because building it copies
            // pixels out of the cache bitmap.
            BitmapDescriptor bitmapDescriptor = createDescriptor(bitmap);
            if (bitmap != null) {
                bitmap.recycle();
            }
            view.destroyDrawingCache();
            return bitmapDescriptor;
        } catch (Exception e) {
            return null;
        }
    }

    public static class BitmapDescriptor {
        public static ChangeQuickRedirect changeQuickRedirect;
        Bitmap bitmap;

        private Bundle extras;

        /**
         * 复制传入的图片
         */
        BitmapDescriptor(Bitmap bitmap) {
            if (bitmap != null) {
                // Passing the source's own width and height makes this a same-size copy: a 200x80
                // view gives a new 200x80 bitmap.
                this.bitmap = resizeBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
            }
        }

        private Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, newWidth, newHeight}, this, changeQuickRedirect, false, 36713, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE});
            if (result.isSupported) {
                return (Bitmap) result.result;
            }
            Bitmap resizeBmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(resizeBmp);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // The source is drawn at 0,0 without scaling. A smaller target would crop it, and any
            // uncovered area of a larger target stays transparent.
            canvas.drawBitmap(bitmap, 0, 0, paint);
            return resizeBmp;
        }

        /**
         * 清除生成的中间图片缓存
         */
        public void clearCache() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36716, new Class[0]).isSupported) {
                return;
            }
            // extras is cleared only while a bitmap is still held; after recycle() the bundle is
            // left as it is.
            if (this.bitmap != null && extras != null) {
                extras.clear();
                extras = null;
            }
        }

        /**
         * 获取图片Bitmap
         */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * 回收BitmapDescriptor
         */
        public void recycle() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36717, new Class[0]).isSupported) {
                return;
            }
            // The isRecycled check makes repeated calls harmless. Nulling the field makes
            // getBitmap return null afterwards.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }

    }
}
