/*
 * Image helpers for views and bitmaps: saturation filters applied to an ImageView or drawn into a
 * new bitmap, pixel sizes for an image box from dp values and an aspect ratio, a clamp of such a
 * size to the screen, and a Glide load that sizes an ImageView to a fixed height. The two sizing
 * methods pass sizes as maps with "width" and "height" keys, and judgeScreen reads the same keys
 * that setImageWidthAndHeight writes. Each method first calls PatchProxy.proxy, and when
 * isSupported is set it returns the proxy's result instead of running its own body. Each method
 * also pairs an AppMethodBeat.i call with an AppMethodBeat.o call of the same id before every
 * return.
 */
package com.eltatro.base.util.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ImageUtils {
    /**
     * Passed to every PatchProxy.proxy call in this class, including the ones in the anonymous
     * Glide target, whose own scope has no field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaces any color filter on the view and leaves the drawable's pixels as they are. Because
     * value is an int, only whole steps are possible: 0 renders grayscale, 1 leaves colors
     * unchanged, and larger values oversaturate.
     */
    public static void setSaturation(ImageView imageView,int value){
        AppMethodBeat.i(70337);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageView, new Integer(value)}, null, changeQuickRedirect, true, 9210, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70337);
            return;
        }
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(value);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        imageView.setColorFilter(f);
        AppMethodBeat.o(70337);
    }

    /**
     * Draws the source through a saturation 0.1 filter into a new ARGB_8888 bitmap of the same
     * width and height. The result keeps a faint trace of color rather than pure gray, and the
     * source bitmap is only read.
     */
    public static Bitmap toGrayBitmap(Bitmap bm) {
        AppMethodBeat.i(70338);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bm}, null, changeQuickRedirect, true, 9211, new Class[]{Bitmap.class}, Bitmap.class);
        if (result.isSupported) {
            AppMethodBeat.o(70338);
            return (Bitmap) result.result;
        }

        // 创建新的和原始bitmap相同大小的bitmap
        Bitmap grayBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
                Bitmap.Config.ARGB_8888);
        // 产生canvas
        Canvas canvas = new Canvas(grayBitmap);
        // 创建画笔
        Paint paint = new Paint();
        // 创建颜色矩阵
        ColorMatrix cm = new ColorMatrix();

        // 设置饱和度
        cm.setSaturation(0.1f);
        // 将颜色矩阵设置到画笔
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // 绘制图片
        canvas.drawBitmap(bm, 0, 0, paint);
        AppMethodBeat.o(70338);
        return grayBitmap;
    }

    /**
     * Returns pixel sizes for an image box, where wd is the width-to-height ratio. Two positive dp
     * sizes are used as given, one positive size derives the other from wd, and with neither the
     * width is the screen width minus 40dp. Example at density 2: widthDp 0, heightDp 100 and wd
     * 1.5 give height 200 and width 300. Derived sides are truncated by the int cast.
     */
    public static Map<String,Integer> setImageWidthAndHeight(Context context, int widthDp, int heightDp, float wd) {
        AppMethodBeat.i(70339);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(widthDp), new Integer(heightDp), new Float(wd)}, null, changeQuickRedirect, true, 9212, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Float.TYPE}, Map.class);
        if (result.isSupported) {
            AppMethodBeat.o(70339);
            return (Map) result.result;
        }

        Map<String, Integer> devicesSize = new HashMap<>();
        int width = DisplayUtils.dp2px(context, widthDp);
        int height = DisplayUtils.dp2px(context, heightDp);
        // Computed on every call, though only the last branch uses it.
        int ww = ScreenUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40.0f);
        if (width > 0 && height > 0) {//设置了高和宽
            devicesSize.put("width", width);
            devicesSize.put("height", height);
        } else if (height > 0) {
            devicesSize.put("height", height);
            devicesSize.put("width", (int) (height * wd));
        } else if (width > 0) {
            devicesSize.put("width", width);
            // In this branch and in the fallback, a wd of 0 makes the float division give
            // Infinity, which the int cast turns into Integer.MAX_VALUE.
            devicesSize.put("height", (int) (width / wd));
        } else {
            devicesSize.put("width", ww);
            devicesSize.put("height", (int) (ww / wd));
        }
        AppMethodBeat.o(70339);
        return devicesSize;
    }


    /**
     * Shrinks a size to fit the screen while keeping the ratio w_h (width over height): the width
     * is capped at the screen width minus 40dp and the height at the screen height. The map must
     * hold both keys, because unboxing a missing get result throws. The input map is only read,
     * and a new map is returned.
     */
    public static Map<String, Integer> judgeScreen(Context context, Map<String, Integer> imageSize, float w_h) {
        AppMethodBeat.i(70340);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, imageSize, new Float(w_h)}, null, changeQuickRedirect, true, 9213, new Class[]{Context.class, Map.class, Float.TYPE}, Map.class);
        if (result.isSupported) {
            AppMethodBeat.o(70340);
            return (Map) result.result;
        }

        int width = imageSize.get("width");
        int height = imageSize.get("height");

        int w = ScreenUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40.0f);
        int h = ScreenUtils.getScreenHeight(context);
        if (width > w) {
            width = w;
            height = (int) (width / w_h);
        }
        // Example with w 1000 and h 1800: a 1200x3000 size at w_h 0.4 becomes 1000x2500 in the
        // first check and 720x1800 here.
        if (height > h) {
            height = h;
            width = (int) (h * w_h);
        }
        // The width is checked again because the height cap can push it back over w when the map's
        // sides do not match w_h. For example, 500x2000 at w_h 1.0 becomes 1800x1800 above and
        // 1000x1000 here.
        if (width > w) {
            width = w;
            height = (int) (width / w_h);
        }
        Map<String, Integer> devicesSize = new HashMap<>();
        devicesSize.put("width", width);
        devicesSize.put("height", height);
        AppMethodBeat.o(70340);
        return devicesSize;
    }

    /**
     * 按指定高度显示图片，宽度按图片比例计算
     */
    public static void setImageWidthAdaptiveHeight(final Context context, final ImageView imageView, String urls, final float dpHeight) {
        AppMethodBeat.i(70341);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, imageView, urls, new Float(dpHeight)}, null, changeQuickRedirect, true, 9214, new Class[]{Context.class, ImageView.class, String.class, Float.TYPE}, Void.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70341);
            return;
        }

        // For a null or empty url the method returns before any load, so the view keeps its
        // current image and size.
        if (CommonUtils.isEmptyOrNull(urls)) {
            AppMethodBeat.o(70341);
            return ;
        }
        // Sets the view's height to dpHeight and derives its width from the loaded bitmap's aspect
        // ratio. SimpleTarget has no type argument here, so the callback Glide invokes is the
        // Object overload, which casts and forwards to the Bitmap overload. The view is neither
        // resized nor filled until the load completes.
        Glide.with(context).asBitmap().load(urls).into(new SimpleTarget() {

            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                AppMethodBeat.i(70335);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 9215, new Class[]{Bitmap.class, Transition.class}, Void.TYPE);
                if (result.isSupported) {
                    AppMethodBeat.o(70335);
                    return;
                }

                if (resource == null) {
                    AppMethodBeat.o(70335);
                    return;
                }
                int bWidth = resource.getWidth();
                int bHeight = resource.getHeight();

                // The view must already have layout params, either set directly or given by a
                // parent, because the size is written into them.
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.height = DisplayUtils.dp2px(context, dpHeight);// 设置imageView 的高
                // Example: a 400x200 bitmap at 50dp and density 2 gets height 100 and width 200.
                // The float cast keeps fractional ratios such as 1.5, which integer division would
                // cut to 1.
                lp.width = (int) ((float) bWidth / bHeight * DisplayUtils.dp2px(context, dpHeight));//设置imageView 的宽
                imageView.setLayoutParams(lp);
                imageView.setImageBitmap(resource);
                AppMethodBeat.o(70335);
            }

            @Override
            public void onResourceReady(Object resource, Transition glideAnimation) {
                AppMethodBeat.i(70336);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 9216, new Class[]{Object.class, Transition.class}, Void.TYPE);
                if (result.isSupported) {
                    AppMethodBeat.o(70336);
                    return;
                }

                // The Object overload is the one Glide reaches through the untyped target, so the
                // real sizing happens in the Bitmap overload.
                onResourceReady((Bitmap) resource, glideAnimation);
                AppMethodBeat.o(70336);
            }

        });
        AppMethodBeat.o(70341);
    }
}
