/*
 * Writes a GifBitmapWrapper by sending it to the bitmap encoder or the GIF encoder, depending on
 * which resource it holds, and reports an id combined from both encoders.
 */
package app.image;

import android.graphics.Bitmap;

import app.engine.Resource;
import app.transform.ResourceEncoder;
import gif.GifData;

import java.io.OutputStream;

public class GifBitmapWrapperEncoder implements ResourceEncoder<GifBitmapWrapper> {

    private final ResourceEncoder<Bitmap> bitmapEncoder;
    private final ResourceEncoder<GifData> gifEncoder;
    private String cachedId;

    public GifBitmapWrapperEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<GifData> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public boolean encode(Resource<GifBitmapWrapper> resource, OutputStream os) {
        GifBitmapWrapper wrapper = resource.get();
        Resource<Bitmap> bitmapResource = wrapper.getBitmapResource();
        // The bitmap resource is checked first, and when it is null the wrapper must hold a GIF
        // resource.
        return bitmapResource != null ? bitmapEncoder.encode(bitmapResource, os) :
                gifEncoder.encode(wrapper.getGifResource(), os);
    }

    @Override
    public String getId() {
        if (cachedId == null) {
            // The id is computed once and then reused. With encoder ids "A" and "B" it is "AB",
            // the bitmap id always coming first.
            cachedId = bitmapEncoder.getId() + gifEncoder.getId();
        }
        return cachedId;
    }
}
