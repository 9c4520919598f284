/*
 * Turns a Bitmap resource into a GlideBitmapDrawable resource built with the Resources given at
 * construction, and returns it wrapped together with the given bitmap pool; getId returns a fixed
 * string naming this conversion.
 */
package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import bitmap.GlideBitmapDrawable;
import bitmap.GlideBitmapDrawableResource;

public class BitmapDrawableTranscoder implements Transcoder<Bitmap, GlideBitmapDrawable> {
    private final Resources resources;
    private final BitmapPool bitmapPool;

    public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GlideBitmapDrawable> transcode(Resource<Bitmap> toTranscode) {
        // The drawable wraps the bitmap taken from the input resource; the input resource itself
        // is not passed on to the result.
        final GlideBitmapDrawable drawable = new GlideBitmapDrawable(resources, toTranscode.get());
        return new GlideBitmapDrawableResource(drawable, bitmapPool);
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
