/*
 * Converts a GifBitmapWrapper resource into a drawable resource. When the wrapper holds a bitmap
 * resource, that resource goes to the injected bitmap transcoder; otherwise the wrapper's gif
 * resource is returned as it is.
 */
package transcode;

import android.graphics.Bitmap;

import app.engine.Resource;
import app.image.GifBitmapWrapper;
import bitmap.GlideBitmapDrawable;
import drawable.GifDrawable;

public class GifDrawableTranscoder implements Transcoder<GifBitmapWrapper, GifDrawable> {
    private final Transcoder<Bitmap, GlideBitmapDrawable> bitmapDrawableTranscoder;

    public GifDrawableTranscoder(Transcoder<Bitmap, GlideBitmapDrawable> bitmapDrawableTranscoder) {
        this.bitmapDrawableTranscoder = bitmapDrawableTranscoder;
    }

    @Override
    public Resource<GifDrawable> transcode(Resource<GifBitmapWrapper> toTranscode) {
        final GifBitmapWrapper gifBitmap = toTranscode.get();
        final Resource<Bitmap> bitmapResource = gifBitmap.getBitmapResource();
        final Resource<GifDrawable> result;
        // A non-null bitmap resource takes precedence, even when a gif resource is also present.
        if (bitmapResource != null) {
            // The cast through the raw Resource type is unchecked; no conversion happens, and the
            // object is returned unchanged.
            result = (Resource<GifDrawable>) (Resource) bitmapDrawableTranscoder.transcode(bitmapResource);
        } else {
            result = (Resource<GifDrawable>) (Resource) gifBitmap.getGifResource();
        }
        return result;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
