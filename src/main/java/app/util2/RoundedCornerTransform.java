/*
 * Turns a bitmap into a copy of the same size with rounded corners, taking a Glide BitmapPool to
 * reuse memory. The source is drawn through a BitmapShader as a rounded rectangle. Every corner
 * switched off with setRoundedCorners is then filled back in with a square of the same shader.
 * getId puts the rounded radius and all four flags into the id, so instances with different
 * settings give different ids.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import image.BaseBitmapTransform;

public class RoundedCornerTransform extends BaseBitmapTransform {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Corner radius in pixels, fixed by the constructor.
     */
    private final float radius;
    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;

    public RoundedCornerTransform(Context context, int i) {
        super(context);
        AppMethodBeat.i(5707);
        // The integer argument goes through DisplayUtil2.dipToPx, and the result is the pixel
        // radius used in all drawing below.
        this.radius = DisplayUtil2.dipToPx(context, i);
        AppMethodBeat.o(5707);
    }

    @Override
    public Bitmap transform(
            com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        AppMethodBeat.i(5708);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pool, toTransform, outWidth, outHeight}, this, changeQuickRedirect, false, 24979, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            Bitmap patched = (Bitmap) result.result;
            AppMethodBeat.o(5708);
            return patched;
        }
        // outWidth and outHeight are not used; the result always has the source's width and
        // height.
        Bitmap rounded = createRoundedBitmap(pool, toTransform);
        AppMethodBeat.o(5708);
        return rounded;
    }

    /**
     * Returns this so calls can be chained; set the flags before the transform is used, since
     * getId and drawing both read them.
     */
    public RoundedCornerTransform setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.roundTopLeft = topLeft;
        this.roundTopRight = topRight;
        this.roundBottomLeft = bottomLeft;
        this.roundBottomRight = bottomRight;
        return this;
    }

    private Bitmap createRoundedBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        AppMethodBeat.i(5709);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pool, toTransform}, this, changeQuickRedirect, false, 24980, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5709);
            return patched;
        } else if (toTransform == null) {
            AppMethodBeat.o(5709);
            return null;
        } else {
            // The pool may hand back a bitmap of matching size, which avoids a new allocation; a
            // null result falls through to createBitmap.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The output has the same size as the source, so shader pixels map one to one onto the
            // canvas; CLAMP only matters past the edges.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Fills the whole bitmap except the areas outside the four corner arcs.
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) toTransform.getWidth(), (float) toTransform.getHeight()), this.radius, this.radius, paint);
            // Corners that should not be rounded are painted over with a square
            if (!this.roundTopLeft) {
                // The square uses the same shader paint, so it restores the source pixels in that
                // corner. For a 200x100 bitmap with radius 20, the top-right square below spans x
                // 180 to 200 and y 0 to 20.
                canvas.drawRect(0.0f, 0.0f, this.radius, this.radius, paint);
            }
            if (!this.roundTopRight) {
                canvas.drawRect(((float) canvas.getWidth()) - this.radius, 0.0f, (float) canvas.getWidth(), this.radius, paint);
            }
            if (!this.roundBottomLeft) {
                canvas.drawRect(0.0f, ((float) canvas.getHeight()) - this.radius, this.radius, (float) canvas.getHeight(), paint);
            }
            if (!this.roundBottomRight) {
                canvas.drawRect(((float) canvas.getWidth()) - this.radius, ((float) canvas.getHeight()) - this.radius, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
            }
            AppMethodBeat.o(5709);
            return result;
        }
    }

    @Override
    public String getId() {
        AppMethodBeat.i(5710);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24981, new Class[0]);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(5710);
            return patched;
        }
        // The id is the class name plus the radius rounded to a whole number. For example, 15.6 px
        // gives "app.util2.RoundedCornerTransform16". The four corner flags follow the radius.
        String id = getClass().getName() + Math.round(this.radius) + "_" + this.roundTopLeft + "_" + this.roundTopRight + "_" + this.roundBottomLeft + "_" + this.roundBottomRight;
        AppMethodBeat.o(5710);
        return id;
    }
}
