/*
 * Applies a bitmap transformation to a GifBitmapWrapper, sending a bitmap to the bitmap
 * transformation and a GIF to the GIF transformation. The public constructor uses one bitmap
 * transformation for both: directly for bitmaps, and wrapped in a GifDataTransformation with the
 * bitmap pool for GIF data. A new wrapper resource is made only when the inner transformation
 * returns a resource that is not equal to the input.
 */
package app.image;

import android.graphics.Bitmap;

import app.engine.Resource;
import app.transform.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import gif.GifData;
import gif.GifDataTransformation;

public class GifBitmapWrapperTransformation implements Transformation<GifBitmapWrapper> {

    private final Transformation<Bitmap> bitmapTransformation;
    private final Transformation<GifData> gifTransformation;

    public GifBitmapWrapperTransformation(BitmapPool bitmapPool, Transformation<Bitmap> wrapped) {
        this(wrapped, new GifDataTransformation(wrapped, bitmapPool));
    }

    /**
     * Either transformation may be null, and then transform returns resources of that kind
     * unchanged.
     */
    GifBitmapWrapperTransformation(Transformation<Bitmap> bitmapTransformation, Transformation<GifData> gifTransformation) {
        this.bitmapTransformation = bitmapTransformation;
        this.gifTransformation = gifTransformation;
    }

    @Override
    public Resource<GifBitmapWrapper> transform(Resource<GifBitmapWrapper> resource, int outWidth, int outHeight) {
        Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
        Resource<GifData> gifResource = resource.get().getGifResource();

        // The bitmap branch comes first, so the GIF branch runs only when there is no bitmap
        // resource or no bitmap transformation.
        if (bitmapResource != null && bitmapTransformation != null) {
            Resource<Bitmap> transformedResource = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
            if (!bitmapResource.equals(transformedResource)) {
                // The other resource passed here is null, since the wrapper holds only a bitmap.
                // Reusing it keeps the one-of-two rule of GifBitmapWrapper.
                resource = new GifBitmapWrapperResource(new GifBitmapWrapper(
                        transformedResource, resource.get().getGifResource()));
            }
        } else if (gifResource != null && gifTransformation != null) {
            Resource<GifData> transformedResource = gifTransformation.transform(gifResource, outWidth, outHeight);
            if (!gifResource.equals(transformedResource)) {
                resource = new GifBitmapWrapperResource(new GifBitmapWrapper(
                        resource.get().getBitmapResource(), transformedResource));
            }
        }
        // When neither branch ran, or the transformation returned an equal resource, the caller
        // gets back the very resource it passed in.
        return resource;
    }

    @Override
    public String getId() {
        // The id comes only from the bitmap transformation, which with the public constructor also
        // drives the GIF transformation.
        return bitmapTransformation.getId();
    }
}
