/*
 * Extends LoadProvider with a RequestFactory from model A to data T and a Transcoder from resource
 * Z to R.
 */
package loader.provider;

import model.RequestFactory;
import transcode.Transcoder;

public interface ModelLoadProvider<A, T, Z, R> extends LoadProvider<T, Z> {
    RequestFactory<A, T> getModelLoader();

    Transcoder<Z, R> getTranscoder();
}
