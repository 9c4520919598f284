/*
 * Writes a GIF resource to an output stream, and re-encodes it frame by frame only when a
 * transformation other than the identity is attached. With the identity transformation the
 * original bytes are copied unchanged. Otherwise the bytes are parsed into a decoder, and each
 * frame is wrapped as a pooled bitmap resource, transformed to the GIF's intrinsic size, added to
 * a new encoder with its original delay, then recycled. GifEncoderFactory supplies the decoder,
 * encoder, header parser and frame resources, and the package-private constructor lets a different
 * factory be passed in. Decoded frame bitmaps come from the shared bitmap pool through a
 * BitmapBufferProvider.
 */
package gif;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import app.decoder.GifDecoder;
import app.decoder.GifHeader;
import app.decoder.GifHeaderParser;
import app.encoder.GifEncoder;
import app.bitmap.GifBitmapProvider;
import app.engine.Resource;
import app.resource.IdentityTransformation;
import app.transform.ResourceEncoder;
import app.transform.Transformation;
import app.util.TraceHelper;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.io.OutputStream;

public class GifDrawableEncoder implements ResourceEncoder<GifData> {
    private static final String TAG = "GifEncoder";
    private static final GifEncoderFactory defaultFactory = new GifEncoderFactory();
    private final BitmapPool bitmapPool;
    /**
     * Passed as the buffer provider to every decoder made in parseGif, so decoding draws bitmaps
     * from the same pool this encoder recycles into.
     */
    private final GifDecoder.BufferProvider streamEncoder;
    private final GifEncoderFactory factory;

    @SuppressWarnings("unused")
    public GifDrawableEncoder(BitmapPool bitmapPool) {
        this(bitmapPool, defaultFactory);
    }

    @VisibleForTesting
    GifDrawableEncoder(BitmapPool bitmapPool, GifEncoderFactory factory) {
        this.bitmapPool = bitmapPool;
        streamEncoder = new BitmapBufferProvider(bitmapPool);
        this.factory = factory;
    }

    @Override
    public boolean encode(@NonNull Resource<GifData> toEncode, @NonNull OutputStream os) {
        TraceHelper.beginSection();

        GifData data = toEncode.get();
        Transformation<Bitmap> transformation = data.getTransformation();
        // The identity case returns early, skipping decoding entirely and copying the stored
        // bytes.
        if (transformation instanceof IdentityTransformation) {
            return writeBytes(data.getData(), os);
        }
        GifDecoder decoder = parseGif(data.getData());
        GifEncoder encoder = factory.newEncoder();
        // start binds the encoder to os; if it fails, false is returned before any frame is
        // decoded.
        boolean isEncodeSucc = encoder.start(os);
        if (!isEncodeSucc) {
            return false;
        }

        // parseGif has already advanced to the first frame, so the first getNextFrame yields frame
        // 0, and the advance at the end of each pass moves to the next frame.
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            Resource<Bitmap> frame = transform(decoder.getNextFrame(), transformation, data);
            try {
                isEncodeSucc = encoder.addFrame(frame.get());
                // On a failed addFrame the method returns false at once, while the finally block
                // still recycles the frame.
                if (!isEncodeSucc) {
                    return false;
                }

                encoder.setDelay(decoder.getDelay(decoder.getCurrentFrameIndex()));
                decoder.advance();
            } finally {// We want to dispose of the transformed frame as a resource.
                frame.recycle();
            }
        }
        isEncodeSucc = encoder.finish();
        Log.isLoggable(TAG, Log.VERBOSE);
        return isEncodeSucc;
    }

    private GifDecoder parseGif(byte[] data) {
        GifHeaderParser parser = factory.newHeaderParser();
        parser.setData(data);
        GifHeader header = parser.parseHeader();
        GifDecoder decoder = factory.newDecoder(streamEncoder);
        decoder.setData(header, data);
        // Advancing once here puts the decoder on the first frame, which the loop in encode relies
        // on.
        decoder.advance();
        return decoder;
    }

    private Resource<Bitmap> transform(
            Bitmap bitmap, Transformation<Bitmap> transformation, GifData gifData) {
        Resource<Bitmap> bitmapResource = factory.newBitmapResource(bitmap, bitmapPool);
        Resource<Bitmap> transformed =
                transformation.transform(bitmapResource, gifData.getIntrinsicWidth(), gifData.getIntrinsicHeight());
        // The transformation may hand back the same resource or a new one; the original is
        // recycled only when a new one came back, so the returned resource is never one that was
        // just recycled.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        return transformed;
    }

    private boolean writeBytes(byte[] data, OutputStream os) {
        try {
            // The whole array is written in one call; an IOException becomes false, while other
            // exceptions propagate to the caller.
            os.write(data);
            return true;
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.DEBUG);
            return false;
        }
    }


    @VisibleForTesting
    public static class GifEncoderFactory {
        /**
         * The constructor is package-private, so only code in this package can create a factory.
         */
        GifEncoderFactory() {}

        public GifDecoder newDecoder(GifDecoder.BufferProvider provider) {
            return new GifDecoder(provider);
        }

        public GifEncoder newEncoder() {
            return new GifEncoder();
        }

        public Resource<Bitmap> newBitmapResource(Bitmap bitmap, BitmapPool pool) {
            return new GifBitmapProvider(bitmap, pool);
        }

        public GifHeaderParser newHeaderParser() {
            return new GifHeaderParser();
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
