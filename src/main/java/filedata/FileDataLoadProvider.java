/*
 * Supplies the codecs for loading a File from an InputStream source. InputStreamEncoder writes the
 * source, the registry's encoder writes the File result, and FileLoaderFactory wraps a File in a
 * resource. Decoding a File from a cached stream is refused: the cache decoder always throws an
 * Error.
 */
package filedata;

import app.engine.Resource;
import app.transform.ResourceEncoder;
import app.transform.ResourceDecoder;
import app.transform.StreamEncoder;

import registry.EncoderRegistry;

import streamcodec.InputStreamEncoder;

import java.io.File;
import java.io.InputStream;

import loader.provider.LoadProvider;

public class FileDataLoadProvider implements LoadProvider<InputStream, File> {
    /**
     * One shared instance is handed out by every provider; the private constructor keeps other
     * classes from creating more.
     */
    private static final ErrorDecoder errorDecoder = new ErrorDecoder();
    private final ResourceDecoder<File, File> fileDecoder = new FileLoaderFactory();
    private final StreamEncoder<InputStream> streamEncoder = new InputStreamEncoder();

    public static class ErrorDecoder implements ResourceDecoder<InputStream, File> {
        private ErrorDecoder() {
        }

        @Override
        public Resource<File> decode(InputStream source, int width, int height) {
            // The message names two settings that avoid or replace this call.
            throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public String getId() {
            return "";
        }
    }

    @Override
    public StreamEncoder<InputStream> getSourceEncoder() {
        return this.streamEncoder;
    }

    @Override
    public ResourceEncoder<File> getResourceEncoder() {
        // The encoder is fetched from EncoderRegistry on each call rather than held in a field.
        return EncoderRegistry.getEncoder();
    }

    @Override
    public ResourceDecoder<InputStream, File> getCacheDecoder() {
        return errorDecoder;
    }

    @Override
    public ResourceDecoder<File, File> getFileDecoder() {
        return this.fileDecoder;
    }
}
