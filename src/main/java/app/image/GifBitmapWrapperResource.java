/*
 * Adapts a non-null GifBitmapWrapper to the Resource interface, with size and recycling passed on
 * to whichever inner resource it holds.
 */
package app.image;

import android.graphics.Bitmap;

import app.engine.Resource;
import gif.GifData;

public class GifBitmapWrapperResource implements Resource<GifBitmapWrapper> {

    private final GifBitmapWrapper data;

    public GifBitmapWrapperResource(GifBitmapWrapper data) {
        if (data == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = data;
    }

    @Override
    public GifBitmapWrapper get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.getSize();
    }

    @Override
    public void recycle() {
        // Both resources are null-checked, but only one is ever set, so each call recycles a
        // single inner resource.
        Resource<Bitmap> bitmapResource = data.getBitmapResource();
        if (bitmapResource != null) {
            bitmapResource.recycle();
        }
        Resource<GifData> gifResource = data.getGifResource();
        if (gifResource != null) {
            gifResource.recycle();
        }
    }
}
