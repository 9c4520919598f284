/*
 * Works out image display sizes in pixels and loads a bitmap into an ImageView sized to it.
 * calcSize turns a requested dip width and height into pixels. It fills a missing side from
 * defaultRatio, which is width divided by height, or falls back to the screen width less 40dp.
 * fitSize then shrinks such a map to fit the screen. loadImage works on its own: it fetches with
 * Glide and, when the bitmap arrives, sets a fixed height and a width that follows the bitmap's
 * aspect ratio. Size maps use the keys "width" and "height".
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageViewUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A side counts as given only when it converts to more than 0 pixels. Example at density 2:
     * width 0, height 100 and ratio 1.5 give height 200 and width 300. With neither side given,
     * the width is the screen width minus 40dp and the height is that width divided by the ratio.
     */
    public static Map<String,Integer> calcSize(Context context,int width,int height,float defaultRatio) {
        AppMethodBeat.i(5714);
        Object[] objArr = {context, new Integer(width), new Integer(height), new Float(defaultRatio)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class<?>[] clsArr = new Class[4];
        clsArr[0] = Context.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        clsArr[3] = Float.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24984, clsArr);
        if (proxy.isSupported) {
            Map<String,Integer> result = (Map) proxy.result;
            AppMethodBeat.o(5714);
            return result;
        }
        Map<String,Integer> sizeMap = new HashMap<>();
        int dWidth = DisplayUtil2.dipToPx(context, (float) width);
        int dHeight = DisplayUtil2.dipToPx(context, (float) height);
        int screenWidth = DisplayUtil.getScreenWidth(context) - DisplayUtil2.dipToPx(context, 40.0f);
        if (dWidth > 0 && dHeight > 0) {
            sizeMap.put("width", Integer.valueOf(dWidth));
            sizeMap.put("height", Integer.valueOf(dHeight));
        } else if (dHeight > 0) {
            sizeMap.put("height", Integer.valueOf(dHeight));
            sizeMap.put("width", Integer.valueOf((int) (((float) dHeight) * defaultRatio)));
        } else if (dWidth > 0) {
            sizeMap.put("width", Integer.valueOf(dWidth));
            sizeMap.put("height", Integer.valueOf((int) (((float) dWidth) / defaultRatio)));
        } else {
            sizeMap.put("width", Integer.valueOf(screenWidth));
            sizeMap.put("height", Integer.valueOf((int) (((float) screenWidth) / defaultRatio)));
        }
        AppMethodBeat.o(5714);
        return sizeMap;
    }

    /**
     * Both "width" and "height" must be in size, because a missing key fails when it is unboxed.
     * Each clamp recomputes the other side from defaultRatio, not from the incoming map. The width
     * check runs again after the height clamp because maxHeight times the ratio can exceed
     * maxWidth. Example: with a 960px max width and ratio 4, an input of 2000×500 gives 960×240.
     * An input within bounds is returned unchanged.
     */
    public static Map<String,Integer> fitSize(Context context, Map<String,Integer> size, float defaultRatio) {
        AppMethodBeat.i(5715);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, size, new Float(defaultRatio)}, null, changeQuickRedirect, true, 24985, new Class[]{Context.class, Map.class, Float.TYPE});
        if (proxy.isSupported) {
            Map<String,Integer> result = (Map) proxy.result;
            AppMethodBeat.o(5715);
            return result;
        }
        int imgWidth = size.get("width").intValue();
        int imgHeight = size.get("height").intValue();
        int maxWidth = DisplayUtil.getScreenWidth(context) - DisplayUtil2.dipToPx(context, 40.0f);
        int maxHeight = DisplayUtil.getScreenHeight(context);
        int outWidth = imgWidth;
        int outHeight = imgHeight;
        if (outWidth > maxWidth) {
            outWidth = maxWidth;
            outHeight = (int) (((float) maxWidth) / defaultRatio);
        }
        if (outHeight > maxHeight) {
            outWidth = (int) (((float) maxHeight) * defaultRatio);
            outHeight = maxHeight;
        }
        if (outWidth > maxWidth) {
            outHeight = (int) (((float) maxWidth) / defaultRatio);
            outWidth = maxWidth;
        }
        Map<String,Integer> result2 = new HashMap<>();
        result2.put("width", Integer.valueOf(outWidth));
        result2.put("height", Integer.valueOf(outHeight));
        AppMethodBeat.o(5715);
        return result2;
    }

    /**
     * Returns without loading when StringUtils.isEmpty reports the url empty. The load is
     * asynchronous, so this method returns before the bitmap is shown.
     */
    public static void loadImage(Context context, ImageView imageView, String url, float defaultSize) {
        AppMethodBeat.i(5716);
        if (PatchProxy.proxy(new Object[]{context, imageView, url, new Float(defaultSize)}, null, changeQuickRedirect, true, 24986, new Class[]{Context.class, ImageView.class, String.class, Float.TYPE}).isSupported) {
            AppMethodBeat.o(5716);
        } else if (StringUtils.isEmpty(url)) {
            AppMethodBeat.o(5716);
        } else {
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResourceReady(Object obj, Transition c_) {
                    if (PatchProxy.proxy(new Object[]{obj, c_}, this, changeQuickRedirect, false, 24988, new Class[]{Object.class, Transition.class}).isSupported) {
                        return;
                    }
                    showBitmap((Bitmap) obj, c_);
                }

                public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> c_) {
                    AppMethodBeat.i(5711);
                    if (PatchProxy.proxy(new Object[]{bitmap, c_}, this, changeQuickRedirect, false, 24987, new Class[]{Bitmap.class, Transition.class}).isSupported) {
                        AppMethodBeat.o(5711);
                    } else if (bitmap == null) {
                        AppMethodBeat.o(5711);
                    } else {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // Changes the view's existing layout params in place, so the view must
                        // already have them.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = DisplayUtil2.dipToPx(context, defaultSize);
                        // keep the bitmap's aspect ratio at the fixed height
                        params.width = (int) (((float) w / h) * DisplayUtil2.dipToPx(context, defaultSize));
                        // Example: if dipToPx gives 60 for defaultSize, a 300×100 bitmap gets
                        // height 60 and width 3.0 × 60 = 180.
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(bitmap);
                        AppMethodBeat.o(5711);
                    }
                }
            });
            AppMethodBeat.o(5716);
        }
    }
}
