/*
 * Wraps a private ARGB_8888 copy of a bitmap, so the caller can recycle its source right after
 * construction. recycle releases the copy and clears the reference, after which getBitmap returns
 * null.
 */
package ctrip.android.map.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BitmapDescriptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Bitmap mBitmap;

    /**
     * A null bitmap leaves mBitmap null; otherwise the copy keeps the source's width and height.
     */
    BitmapDescriptor(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            mBitmap = createBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    private Bitmap createBitmap(Bitmap bitmap, int outWidth, int outHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 44757, new Class[]{Bitmap.class, int.class, int.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }

        // Drawing at the origin onto a same-sized ARGB_8888 canvas converts the source to that
        // config, whatever its own config was.
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
//用来防止收图片边缘马赛克
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return out;
    }

    /**
     * 返回BitmapDescriptor的图片.
     */
    @Nullable
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * 释放一个BitmapDescriptor的图片资源
     */
    public void recycle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44758, new Class[0]);
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        //释放资源
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            // Clearing the field makes later recycle calls no-ops and stops getBitmap from handing
            // out a recycled bitmap.
            mBitmap = null;
        }
    }
}
