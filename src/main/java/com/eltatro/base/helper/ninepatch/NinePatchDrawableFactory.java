/*
 * Builds a NinePatchDrawable from a bitmap and an optional NinePatchChunk. toDrawable returns null
 * when there is no bitmap. With a null chunk it builds the drawable with a null chunk and an empty
 * padding Rect. Otherwise it passes the chunk's bytes and its padding to the platform constructor.
 */
package com.eltatro.base.helper.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * This is a class that transforms NinePatchChunk and bitmap to NinePatchDrawable at runtime.
 */
public class NinePatchDrawableFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are set once; each toDrawable call builds a new drawable from them and calls
     * chunk.toBytes again.
     */
    public final Bitmap bitmap;
    public final NinePatchChunk chunk;

    public NinePatchDrawableFactory(Bitmap bitmap, NinePatchChunk chunk) {
        this.bitmap = bitmap;
        this.chunk = chunk;
    }

    /**
     * Get a Drawable of this NinePatch object.
     *
     * @return the drawable, or null when there is no bitmap.
     */
    public NinePatchDrawable toDrawable(Resources res, String srcName) {
        AppMethodBeat.i(3626);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{res, srcName}, this, changeQuickRedirect, false, 22770,
                new Class[]{Resources.class, String.class});
        if (proxyResult.isSupported) {
            NinePatchDrawable patched = (NinePatchDrawable) proxyResult.result;
            AppMethodBeat.o(3626);
            return patched;
        }
        if (bitmap == null) {
            AppMethodBeat.o(3626);
            return null;
        }

        if (chunk == null) {
            // new Rect() supplies zero padding on every side.
            NinePatchDrawable drawable = new NinePatchDrawable(res, bitmap, null, new Rect(), srcName);
            AppMethodBeat.o(3626);
            return drawable;
        }
        // The chunk supplies both the byte array from toBytes and the padding Rect used for
        // content insets.
        NinePatchDrawable drawable = new NinePatchDrawable(res, bitmap, chunk.toBytes(), chunk.padding, srcName);
        AppMethodBeat.o(3626);
        return drawable;
    }
}
