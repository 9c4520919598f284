/*
 * Decodes a StreamSource into a GifBitmapWrapper. It borrows a byte array from ByteArrayPool, and
 * decode returns it in a finally block. When the source has a stream, the stream is buffered with
 * that array, its header is read, and it is rewound; a GIF header sends it to the GIF decoder.
 * Animated GIFs stay GIF resources, and single-frame ones become bitmap resources. When the type
 * is not GIF, or GIF decoding gives null, the bitmap decoder reads the same buffered stream. A
 * source without a stream goes straight to the bitmap decoder.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import app.engine.Resource;
import app.transform.ResourceDecoder;
import gif.GifData;
import model.StreamSource;
import bitmap.GifBitmapProvider;
import util.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapGifDecoder implements ResourceDecoder<StreamSource, GifBitmapWrapper> {

    /**
     * These defaults hold no state, so all instances built with the public constructor share them.
     */
    private static final HeaderParserWrapper defaultParser = new HeaderParserWrapper();
    private static final BufferedStreamFactory defaultStreamFactory = new BufferedStreamFactory();

    private final ResourceDecoder<StreamSource, Bitmap> bitmapDecoder;
    private final ResourceDecoder<InputStream, GifData> gifDecoder;
    private final BitmapPool bitmapPool;
    private final HeaderParserWrapper headerParser;
    private final BufferedStreamFactory streamFactory;
    private String cachedId;

    public StreamBitmapGifDecoder(ResourceDecoder<StreamSource, Bitmap> bitmapDecoder,
                                  ResourceDecoder<InputStream, GifData> gifDecoder, BitmapPool bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, defaultParser, defaultStreamFactory);
    }

    public static class HeaderParserWrapper {
        HeaderParserWrapper() {
        }

        /**
         * A new ImageHeaderParser is made on every call, so nothing is kept between streams.
         */
        public ImageHeaderParser.ImageType getImageType(InputStream is) throws IOException {
            ImageHeaderParser parser = new ImageHeaderParser(is);
            return parser.getType();
        }
    }

    public static class BufferedStreamFactory {
        BufferedStreamFactory() {
        }

        /**
         * The returned stream buffers into the given array, which is the pooled array that decode
         * releases after decoding.
         */
        public InputStream wrap(InputStream inputStream, byte[] buffer) {
            return new RecyclableBufferedInputStream(inputStream, buffer);
        }
    }

    /**
     * The header parser and stream factory can be replaced through this package-private
     * constructor.
     */
    StreamBitmapGifDecoder(ResourceDecoder<StreamSource, Bitmap> bitmapDecoder,
                           ResourceDecoder<InputStream, GifData> gifDecoder, BitmapPool bitmapPool,
                           HeaderParserWrapper headerParser, BufferedStreamFactory streamFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
        this.headerParser = headerParser;
        this.streamFactory = streamFactory;
    }

    /**
     * 根据数据类型解码
     * <p>
     * 有输入流时根据文件头类型解码，否则直接解码为位图
     *
     * @param data      文件输入流数据
     * @param width     解码目标宽
     * @param height    解码目标高
     * @param bytes     字节数组
     * @return          资源
     * @throws IOException IO异常
     */
    private GifBitmapWrapper decodeByType(StreamSource data, int width, int height, byte[] bytes)
            throws IOException {
        GifBitmapWrapper result;
        // With no stream there is nothing to sniff, so the source goes to the bitmap decoder as it
        // is.
        if (data.getStream() != null) {
            result = decodeStreamWithType(data, width, height, bytes);
        } else {
            result = decodeBitmap(data, width, height);
        }
        return result;
    }

    private GifBitmapWrapper decodeBitmap(StreamSource data, int width, int height) throws IOException {
        GifBitmapWrapper result = null;
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(data, width, height);
        if (bitmapResource != null) {
            result =  new GifBitmapWrapper(bitmapResource, null);
        }
        return result;
    }

    private GifBitmapWrapper decodeGif(InputStream wrapped, int width, int height) throws IOException {
        GifBitmapWrapper result = null;
        Resource<GifData> gifResource = gifDecoder.decode(wrapped, width, height);
        if (gifResource != null) {
            GifData gifDrawable = gifResource.get();
            // Only more than one frame counts as animated. A GIF with a frame count of 1 is
            // returned as a bitmap resource.
            if (gifDrawable.getFrameCount() > 1) {
                //动图
                result = new GifBitmapWrapper(null, gifResource);
            } else {
                //单帧，作为位图返回
                GifBitmapProvider bitmapProvider =
                        new GifBitmapProvider(gifDrawable.getBitmapProvider(), bitmapPool);
                // A GifBitmapProvider, built from the GIF data's bitmap provider and the pool, is
                // stored as the bitmap resource.
                result = new GifBitmapWrapper(bitmapProvider, null);
            }
        }
        return result;
    }

    /**
     * 流类型解码
     * <p>
     * 先读取文件头判断类型，GIF按动图解码；不是GIF或GIF解码无结果时解码为位图
     *
     * @param data      文件输入流数据
     * @param width     解码目标宽
     * @param height    解码目标高
     * @param bytes     字节数组
     * @return          资源
     * @throws IOException IO异常
     */
    private GifBitmapWrapper decodeStreamWithType(StreamSource data, int width, int height,
                                                  byte[] bytes) throws IOException {
        GifBitmapWrapper result = null;
        //包装为缓冲流，读取文件头后可回退
        InputStream wrapped = streamFactory.wrap(data.getStream(), bytes);
        // The 2048-byte read limit bounds how far the header parse can read while still letting
        // reset rewind to the marked start.
        wrapped.mark(2048);
        ImageHeaderParser.ImageType type = headerParser.getImageType(wrapped);
        // Rewinding here lets the GIF or bitmap decoder read the stream from its first byte rather
        // than after the header.
        wrapped.reset();
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = decodeGif(wrapped, width, height);
        }
        // This covers both a non-GIF type and a GIF whose decoder returned null.
        if (result == null) {
            // The bitmap decoder gets the buffered stream, not the raw one, together with the
            // source's file descriptor.
            StreamSource forBitmapDecoder = new StreamSource(wrapped, data.getFileDescriptor());
            result = decodeBitmap(forBitmapDecoder, width, height);
        }
        return result;
    }

    @Override
    public Resource<GifBitmapWrapper> decode(StreamSource source, int width, int height)
            throws IOException {
        ByteArrayPool byteArrayPool = ByteArrayPool.getInstance();
        // The finally block returns the array to the pool even when decoding throws.
        byte[] bytes = byteArrayPool.getBytes();
        GifBitmapWrapper wrapper;
        try {
            wrapper = decodeByType(source, width, height, bytes);
        } finally {
            byteArrayPool.release(bytes);
        }
        // A null result from every decoder path ends as a null resource, not an exception.
        return wrapper != null ? new GifBitmapWrapperResource(wrapper) : null;
    }

    @Override
    public String getId() {
        if (cachedId == null) {
            // The id is cached on first use and puts the GIF decoder's id before the bitmap
            // decoder's.
            cachedId = gifDecoder.getId() + bitmapDecoder.getId();
        }
        return cachedId;
    }
}
