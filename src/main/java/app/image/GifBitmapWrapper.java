/*
 * Holds a decoded image as exactly one of a bitmap resource or a GIF resource, and the constructor
 * rejects both-null and both-set. Callers tell the kind apart by which getter returns non-null.
 */
package app.image;

import android.graphics.Bitmap;

import app.engine.Resource;
import gif.GifData;

public class GifBitmapWrapper {

    private final Resource<Bitmap> bitmapResource;
    private final Resource<GifData> gifResource;

    public GifBitmapWrapper(Resource<Bitmap> bitmapResource, Resource<GifData> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }

    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource<GifData> getGifResource() {
        return gifResource;
    }

    public int getSize() {
        // By the constructor's rule exactly one field is non-null, so the size comes from
        // whichever resource is present.
        return bitmapResource != null ? bitmapResource.getSize() : gifResource.getSize();
    }
}
