/*
 * Adapts a StreamSource decoder so that it accepts a plain InputStream, by wrapping the stream in
 * a StreamSource with a null file descriptor; the id passes through unchanged.
 */
package app.image;

import app.engine.Resource;
import app.transform.ResourceDecoder;
import model.StreamSource;

import java.io.IOException;
import java.io.InputStream;

public class StreamGifBitmapDecoder implements ResourceDecoder<InputStream, GifBitmapWrapper> {
    private final ResourceDecoder<StreamSource, GifBitmapWrapper> decoder;

    public StreamGifBitmapDecoder(ResourceDecoder<StreamSource, GifBitmapWrapper> decoder) {
        this.decoder = decoder;
    }

    @Override
    public Resource<GifBitmapWrapper> decode(InputStream source, int width, int height)
            throws IOException {
        // Because the descriptor is null, the decoder behind this has only the stream to work
        // with.
        StreamSource sourceStream = new StreamSource(source, null);
        return decoder.decode(sourceStream, width, height);
    }

    @Override
    public String getId() {
        return decoder.getId();
    }
}
