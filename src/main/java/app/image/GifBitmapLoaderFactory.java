/*
 * Builds the decoders and encoders that load a GifBitmapWrapper from a bitmap load provider and a
 * GIF load provider. One StreamBitmapGifDecoder, built from both providers' cache decoders and the
 * bitmap pool, serves cache reads directly. Wrapped in StreamGifBitmapDecoder and then
 * FileStreamDecoder, the same decoder also serves file reads. Encoding joins the two providers'
 * resource encoders, and the source encoder is taken from the bitmap provider.
 */
package app.image;

import android.graphics.Bitmap;

import app.transform.ResourceDecoder;
import app.transform.ResourceEncoder;
import app.transform.StreamEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import filedata.FileStreamDecoder;
import gif.GifData;
import model.StreamSource;
import loader.provider.LoadProvider;

import java.io.File;
import java.io.InputStream;

public class GifBitmapLoaderFactory implements LoadProvider<StreamSource, GifBitmapWrapper> {

    private final ResourceDecoder<File, GifBitmapWrapper> fileDecoder;
    private final ResourceDecoder<StreamSource, GifBitmapWrapper> streamDecoder;
    private final ResourceEncoder<GifBitmapWrapper> encoder;
    private final StreamEncoder<StreamSource> sourceEncoder;

    public GifBitmapLoaderFactory(LoadProvider<StreamSource, Bitmap> bitmapProvider, LoadProvider<InputStream,
            GifData> gifProvider, BitmapPool bitmapPool) {
        StreamBitmapGifDecoder decoder = new StreamBitmapGifDecoder(bitmapProvider.getCacheDecoder(),
                gifProvider.getCacheDecoder(),
                bitmapPool);
        // File reads pass through two adapters, from File to InputStream to StreamSource, and end
        // in the same decoder instance stored in streamDecoder.
        fileDecoder = new FileStreamDecoder<>(new StreamGifBitmapDecoder(decoder));
        streamDecoder = decoder;
        encoder = new GifBitmapWrapperEncoder(bitmapProvider.getResourceEncoder(), gifProvider.getResourceEncoder());
        // Source data is a StreamSource for both bitmap and GIF loads, so the bitmap provider's
        // source encoder serves both.
        sourceEncoder = bitmapProvider.getSourceEncoder();
    }

    @Override
    public StreamEncoder<StreamSource> getSourceEncoder() {
        return sourceEncoder;
    }

    @Override
    public ResourceEncoder<GifBitmapWrapper> getResourceEncoder() {
        return encoder;
    }

    @Override
    public ResourceDecoder<StreamSource, GifBitmapWrapper> getCacheDecoder() {
        return streamDecoder;
    }

    @Override
    public ResourceDecoder<File, GifBitmapWrapper> getFileDecoder() {
        return fileDecoder;
    }
}
