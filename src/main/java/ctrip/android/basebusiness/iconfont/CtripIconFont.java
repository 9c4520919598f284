/*
 * Turns raw font resources into Typeface objects and caches them by resource id behind a lazily
 * created shared instance. parseIconFont rejects id 0, then findTypeFace checks the map. On a miss
 * it calls loadTypeface, which copies the raw bytes into a file in a private app directory, builds
 * the typeface from that file and deletes the file. The cache map is static, but each constructor
 * call assigns a fresh map.
 */
package ctrip.android.basebusiness.iconfont;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads typefaces from raw resources and caches them by resource id.
 */
public class CtripIconFont {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CtripIconFont sharedInstance;
    /**
     * Keyed by raw resource id and shared by every instance; it is replaced whenever the
     * constructor runs.
     */
    private static ArrayMap<Integer, Typeface> typefaceCache;

    public CtripIconFont() {
        typefaceCache = new ArrayMap<>();
    }

    public static CtripIconFont instance() {
        // If the PatchProxy redirect reports the call as supported, its result is returned and the
        // body is skipped; the other methods here follow the same pattern.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33119, new Class[0]);
        if (proxyResult.isSupported) {
            return (CtripIconFont) proxyResult.result;
        }
        if (sharedInstance == null) {
            sharedInstance = new CtripIconFont();
        }
        return sharedInstance;
    }

    public Typeface parseIconFont(Context context, int res) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(res)}, this, changeQuickRedirect, false, 33120, new Class[]{Context.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Typeface) proxyResult.result;
        }
        // Zero is never a valid Android resource id, so it is rejected before any cache lookup or
        // file work.
        if (res == 0) {
            throw new IllegalArgumentException("res is null");
        }
        return findTypeFace(context, res);
    }

    // Copies the raw resource to a temporary file, creates the typeface from it and deletes the file.
    private Typeface loadTypeface(Context context, int res) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(res)}, this, changeQuickRedirect, false, 33122, new Class[]{Context.class, int.class});
        if (proxyResult.isSupported) {
            return (Typeface) proxyResult.result;
        }
        // getDir returns a directory private to the app, so the temporary font copy is not
        // readable by other apps.
        String cacheDir = context.getDir("ctrip_icon_tmp", Context.MODE_PRIVATE).getPath();
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
            if (!mkdirs) {
                return null;
            }
        }
        // The resource id goes into the name so different fonts never share a file; for example,
        // res 42 gives icon_font_tmp_42.raw.
        String fileName = cacheDir + "/icon_font_tmp_" + res + ".raw";
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        InputStream inputStream = context.getResources().openRawResource(res);
        try {
            byte[] bytes = new byte[2048];
            int len;
            fos = new FileOutputStream(fileName);
            bos = new BufferedOutputStream(fos);
            // Copies in chunks of up to 2048 bytes until read stops returning a positive count.
            while ((len = inputStream.read(bytes)) > 0) {
                bos.write(bytes, 0, len);
            }
            // Flushing pushes every buffered byte to disk before createFromFile reads the file
            // back.
            bos.flush();
            Typeface typeface = Typeface.createFromFile(fileName);
            File resFile = new File(fileName);
            resFile.delete();
            return typeface;
        } catch (IOException e) {
            // An I/O failure yields null, which callers treat as "no typeface".
            return null;
        } finally {
            try {
                inputStream.close();
                if (fos != null)
                    fos.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public Typeface findTypeFace(Context context, int res) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(res)}, this, changeQuickRedirect, false, 33121, new Class[]{Context.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Typeface) proxyResult.result;
        }
        // ArrayMap.get returns null both for a missing key and for a stored null.
        Typeface typeface = typefaceCache.get(res);
        if (typeface == null) {
            typeface = loadTypeface(context, res);
            // A failed load stores null, and since null counts as a miss above, the next call for
            // the same id tries loading again.
            typefaceCache.put(res, typeface);
        }
        return typeface;
    }
}
