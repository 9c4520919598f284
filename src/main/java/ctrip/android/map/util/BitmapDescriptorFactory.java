/*
 * Creates BitmapDescriptor objects from a View or from a drawable resource. Each path renders or
 * decodes a temporary Bitmap and hands it to fromBitmap, which copies it into a new descriptor.
 * The temporary is then recycled, so only the descriptor's copy stays usable. Null is returned for
 * a null view, a missing context, or a bitmap that could not be produced.
 */
package ctrip.android.map.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;

public final class BitmapDescriptorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BitmapDescriptorFactory() {
    }

    @Nullable
    public static BitmapDescriptor fromView(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 44759, new Class[]{View.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (BitmapDescriptor) proxyResult.result;
        }

        if (view == null) {
            return null;
        }

        // UNSPECIFIED specs let the view take its own preferred size. Laying it out at the origin
        // with that size sets the dimensions of the drawing cache built next.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        // The cache can be null; fromBitmap then passes null through and no descriptor is made.
        Bitmap bitmap = view.getDrawingCache();
        BitmapDescriptor descriptor = fromBitmap(bitmap);

        if (bitmap != null) {
            // Recycling is possible here because the descriptor already drew its own copy in its
            // constructor.
            bitmap.recycle();
        }

        view.destroyDrawingCache();
        return descriptor;
    }

    @Nullable
    public static BitmapDescriptor fromResource(@DrawableRes int resourceId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, null, changeQuickRedirect, true, 44760, new Class[]{Integer.TYPE});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (BitmapDescriptor) proxyResult.result;
        }

        Context c = FoundationContextHolder.context;
        // Relies on FoundationContextHolder.context having been set; without it no resource can be
        // decoded.
        if (c == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(c.getResources(), resourceId);
        if (bitmap == null) {
            return null;
        }
        BitmapDescriptor descriptor = fromBitmap(bitmap);
        bitmap.recycle();
        return descriptor;
    }

    @Nullable
    private static BitmapDescriptor fromBitmap(@Nullable Bitmap bitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 44761, new Class[]{Bitmap.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (BitmapDescriptor) proxyResult.result;
        }

        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
