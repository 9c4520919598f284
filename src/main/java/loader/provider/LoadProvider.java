/*
 * Declares a provider's codecs: a source encoder for data T, a resource encoder for Z, and
 * decoders to Z from T and from File.
 */
package loader.provider;

import app.transform.ResourceDecoder;
import app.transform.ResourceEncoder;
import app.transform.StreamEncoder;

import java.io.File;

public interface LoadProvider<T, Z> {
    StreamEncoder<T> getSourceEncoder();

    ResourceEncoder<Z> getResourceEncoder();

    ResourceDecoder<T, Z> getCacheDecoder();

    ResourceDecoder<File, Z> getFileDecoder();
}
