/*
 * A null-object LoadProvider whose getters all return null. empty() hands out one shared instance
 * cast to the caller's type parameters, and LoadProviderRegistry returns it when no provider is
 * registered for a class pair.
 */
package loader.provider;

import app.transform.ResourceDecoder;
import app.transform.ResourceEncoder;
import app.transform.StreamEncoder;

import java.io.File;

public class EmptyLoadProvider<T, Z> implements LoadProvider<T, Z> {
    private static final LoadProvider<?, ?> EMPTY_INSTANCE = new EmptyLoadProvider();

    public static <T, Z> LoadProvider<T, Z> empty() {
        // The cast is unchecked. Since the instance holds no typed state, one object serves every
        // T and Z.
        return (LoadProvider<T, Z>) EMPTY_INSTANCE;
    }

    @Override
    public StreamEncoder<T> getSourceEncoder() {
        return null;
    }

    @Override
    public ResourceEncoder<Z> getResourceEncoder() {
        return null;
    }

    @Override
    public ResourceDecoder<T, Z> getCacheDecoder() {
        return null;
    }

    @Override
    public ResourceDecoder<File, Z> getFileDecoder() {
        return null;
    }
}
