/*
 * Static helpers that convert images between forms: Base64 strings and PNG data URIs, resources
 * and drawables, files and views. It can also make a copy with rounded top corners and save a JPEG
 * into the DCIM folder, registering it with the media store. Each static method first asks
 * PatchProxy for a replacement result and, if one is supported, returns it without running its own
 * body. Each method calls AppMethodBeat.i on entry and AppMethodBeat.o with the same id before
 * each return and before the one explicit throw, so any new exit path must keep that pairing.
 * decodeResource and saveToGallery use the application context captured when the class loads, not
 * a caller's context.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil2 {
    /**
     * Handed to every PatchProxy.proxy call in this class; the proxy's answer decides whether a
     * method's own body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once in the static initializer and final, so whatever the holder returns at class-load
     * time is used for the life of the process.
     */
    private static final Context appContext;
    /**
     * Used only by saveToGallery; the Base64 helpers compress to PNG instead.
     */
    private static final Bitmap.CompressFormat compressFormat;
    private static Bitmap cachedBitmap;

    public BitmapUtil2() {
    }

    static {
        AppMethodBeat.i(5294);
        appContext = FoundationContextHolder.getApplication();
        compressFormat = Bitmap.CompressFormat.JPEG;
        AppMethodBeat.o(5294);
    }

    /**
     * 将Base64字符串解码为图片
     */
    public static Bitmap decodeBase64(String input) {
        AppMethodBeat.i(5281);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 24550, new Class[]{String.class});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5281);
            return patched;
        }
        Bitmap bitmap = null;
        try {
            // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
            // IllegalArgumentException, which the catch turns into a null return. Bytes that are
            // not a decodable image also give null, from decodeByteArray itself.
            byte[] encodeByte = Base64.decode(input, 0);

            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(5281);
        return bitmap;
    }

    /**
     * 对图片进行Base64编码
     */
    public static String encodeToBase64(Bitmap bitmap) {
        AppMethodBeat.i(5282);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 24551, new Class[]{Bitmap.class});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5282);
            return patched;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 has no effect for PNG, which is lossless. Base64.DEFAULT wraps the output
        // into lines, so the string contains line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        String result = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        AppMethodBeat.o(5282);
        return result;
    }

    /**
     * 编码为Base64图片Uri
     */
    public static String encodeToDataUri(Bitmap bitmap) {
        AppMethodBeat.i(5283);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 24552, new Class[]{Bitmap.class});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5283);
            return patched;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // Same PNG bytes as encodeToBase64, with the data URI header in front; the DEFAULT
        // wrapping leaves line breaks inside the URI.
        String result = "data:image/png;base64," + Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        AppMethodBeat.o(5283);
        return result;
    }

    public static Bitmap decodeResource(int drawableId) {
        AppMethodBeat.i(5284);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawableId}, null, changeQuickRedirect, true, 24553, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5284);
            return patched;
        }
        // BitmapFactory returns null when the resource is not a bitmap image, for example a vector
        // or other XML drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), drawableId);
        AppMethodBeat.o(5284);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        AppMethodBeat.i(5288);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true, 24557, new Class[]{Drawable.class});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5288);
            return patched;
        }
        if (drawable != null) {
            // The pixel config follows opacity: an OPAQUE drawable gets RGB_565 (2 bytes per
            // pixel, no alpha), anything else gets ARGB_8888 (4 bytes). A drawable with no
            // intrinsic size reports -1, which createBitmap rejects with IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, because draw paints into the drawable's current
            // bounds. This changes the bounds on the passed instance for anyone else holding it.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            AppMethodBeat.o(5288);
            return bitmap;
        }
        // Null is refused with an exception here, while decodeFile and roundCorners return null
        // instead.
        IllegalArgumentException exception = new IllegalArgumentException("Drawable is null");
        AppMethodBeat.o(5288);
        throw exception;
    }

    /**
     * 从文件路径读取图片，文件不存在时返回null
     */
    public static Bitmap decodeFile(String filePath) {
        AppMethodBeat.i(5289);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 24558, new Class[]{String.class});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5289);
            return patched;
        }
        Bitmap bitmap = null;
        try {
            File file = new File(filePath);
            // A missing file gives null without any exception. An existing file that is not a
            // decodable image also yields null from decodeStream.
            if (file.exists()) {
                InputStream is = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(5289);
        return bitmap;
    }

    /**
     * from drawable
     */
    public static Bitmap loadDrawableBitmap(Context context, int drawableRes) {
        AppMethodBeat.i(5290);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(drawableRes)}, null, changeQuickRedirect, true, 24559, new Class[]{Context.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5290);
            return patched;
        }
         // Unlike drawableToBitmap, this always uses ARGB_8888, whatever the drawable's opacity.
         // The bounds come from the canvas, which has the intrinsic size. The context must be
         // non-null.
         Drawable shareIndicator = context.getDrawable(drawableRes);
         Bitmap bitmap = Bitmap.createBitmap(shareIndicator.getIntrinsicWidth(),
                 shareIndicator.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         shareIndicator.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
         shareIndicator.draw(canvas);

        AppMethodBeat.o(5290);
        return bitmap;
    }

    /**
     * roundCorners
     */
    public static Bitmap roundCorners(Bitmap nonRoundedBitmap, float cornerRadiusPixels) {
        AppMethodBeat.i(5291);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{nonRoundedBitmap, new Float(cornerRadiusPixels)}, null, changeQuickRedirect, true, 24560, new Class[]{Bitmap.class, Float.TYPE});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5291);
            return patched;
        }
        
        if (nonRoundedBitmap != null) {
            Bitmap dstBitmap;
            // If the ARGB_8888 allocation runs out of memory, it retries with RGB_565, which has
            // no alpha, so the area outside the rounded shape cannot be transparent. Returns null
            // only when both allocations fail.
            try {
                dstBitmap =
                    Bitmap.createBitmap(nonRoundedBitmap.getWidth(), nonRoundedBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                try {
                    dstBitmap = Bitmap.createBitmap(nonRoundedBitmap.getWidth(), nonRoundedBitmap.getHeight(),
                            Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError e2) {
                    AppMethodBeat.o(5291);
                    return null;
                }
            }

            final Canvas canvas = new Canvas(dstBitmap);

            final Paint paint = new Paint();
            // The shader and the rounded rectangle share the source's size, so the source maps
            // pixel for pixel and CLAMP never has to extend an edge.
            paint.setShader(new BitmapShader(nonRoundedBitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0, 0, nonRoundedBitmap.getWidth(), nonRoundedBitmap
                .getHeight()), cornerRadiusPixels, cornerRadiusPixels, paint);
            // These two squares of side cornerRadiusPixels repaint the bottom-left and
            // bottom-right corners from the source, so only the top corners stay rounded. For a
            // 200x100 bitmap with radius 10, they cover (0,90)-(10,100) and (190,90)-(200,100).
            canvas.drawRect(0, canvas.getHeight() - cornerRadiusPixels, cornerRadiusPixels,
                canvas.getHeight(), paint);
            canvas.drawRect(canvas.getWidth() - cornerRadiusPixels,
                canvas.getHeight() - cornerRadiusPixels, canvas.getWidth(), canvas.getHeight(),
                paint);
            AppMethodBeat.o(5291);
            return dstBitmap;
        }
        AppMethodBeat.o(5291);
        return null;
    }

    /**
     * screenshot
     */
    public static Bitmap viewToBitmap(View view) {
        AppMethodBeat.i(5292);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 24561, new Class[]{View.class});
        if (proxyResult.isSupported) {
            Bitmap patched = (Bitmap) proxyResult.result;
            AppMethodBeat.o(5292);
            return patched;
        }
        
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException. The view is drawn at its own size, without scaling.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        AppMethodBeat.o(5292);
        return bitmap;
    }

    /**
     * 保存图片到DCIM目录（小米机型为DCIM/Camera），文件名为空时使用yyyyMMddHHmmss
     */
    public static void saveToGallery(Bitmap bitmap, String fileName) {
        AppMethodBeat.i(5279);
        if (PatchProxy.proxy(new Object[]{bitmap, fileName}, null, changeQuickRedirect, true, 24548, new Class[]{Bitmap.class, String.class}).isSupported) {
            AppMethodBeat.o(5279);
            return;
        }
        String targetPath;
        // Build.BRAND is matched exactly and case-sensitively; only that brand gets the extra
        // Camera folder under DCIM. StorageDirs.getStorageDir supplies the root in both branches.
        if (Build.BRAND.equals("Xiaomi")) {
            targetPath = StorageDirs.getStorageDir() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        } else {
            targetPath = StorageDirs.getStorageDir() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator;
        }

        FileOutputStream fileOutputStream = null;

        // 保存的文件名
        String timeStamp = DateUtil2.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        // The fallback name is a 14-digit timestamp at one-second resolution. Two unnamed saves in
        // the same second therefore share a name, and the later one replaces the earlier.
        fileName = StringUtil2.isEmptyString(fileName) ? timeStamp : fileName;
        File path = null;
        try {
            // 获取文件
            path = new File(targetPath, fileName + ".jpg");
            // An existing file with the same name is deleted first, so the save overwrites it. The
            // target directory is not created here; if it is absent, FileOutputStream throws and
            // the catch returns.
            if (path.exists()) {
                path.delete();
            }
            String result = path.toString();

            // The stream is closed in finally on both the success and failure paths. A failure to
            // close is only logged, and the method still goes on to register the file.
            fileOutputStream = new FileOutputStream(result);
            // 格式为 JPEG，质量为90
            bitmap.compress(compressFormat, 90, fileOutputStream);

        } catch (Exception ex) {
            // Returning here skips the media-store insert and the scan broadcast, so nothing is
            // registered when opening or writing the file throws.
            ex.printStackTrace();
            AppMethodBeat.o(5279);
            return;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 其次把文件插入到系统图库
        ContentValues values = new ContentValues();
        // The row points the media store at the absolute file path through the DATA column; the
        // image bytes are not written through the resolver.
        values.put(MediaStore.Images.Media.DATA, path.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Context context = appContext;
        Uri uri =
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);
        // 最后通知图库更新
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request carries the URI of the saved file.
        scanIntent.setData(Uri.fromFile(path));
        // The broadcast is sent only after the file is written, closed and inserted, so the scan
        // reads the finished file.
        context.sendBroadcast(scanIntent);
        AppMethodBeat.o(5279);
    }
}
