/*
 * Decodes a File by opening it as a stream through a FileOpener and passing that stream to a
 * wrapped stream decoder. The stream is closed once decode returns or throws, so the wrapped
 * decoder must finish reading before it returns.
 */
package filedata;

import app.engine.Resource;
import app.transform.ResourceDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileStreamDecoder<T> implements ResourceDecoder<File, T> {
    private static final FileOpener defaultOpener = new FileOpener();
    private ResourceDecoder<InputStream, T> streamDecoder;
    private final FileOpener opener;

    public static class FileOpener {
        FileOpener() {
        }

        public InputStream open(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }
    }

    public FileStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder) {
        this(streamDecoder, defaultOpener);
    }

    /**
     * This constructor is package-private, so code in this package can supply a different
     * FileOpener; the public constructor uses the shared default.
     */
    FileStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder, FileOpener opener) {
        this.streamDecoder = streamDecoder;
        this.opener = opener;
    }

    @Override
    public Resource<T> decode(File source, int width, int height) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = this.opener.open(source);
            Resource<T> decodedResource = this.streamDecoder.decode(inputStream, width, height);
            if (inputStream != null) {
                try {
                    // A close failure is ignored, so an already decoded resource is still
                    // returned.
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            return decodedResource;
        } catch (Throwable failure) {
            if (inputStream != null) {
                try {
                    // A close failure here is ignored, so it cannot replace the original failure.
                    inputStream.close();
                } catch (IOException closeError) {
                }
            }
            // Rethrowing a Throwable compiles because the try block can only throw IOException or
            // unchecked types, which this method's throws clause covers.
            throw failure;
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
