/*
 * Decorates a ModelLoadProvider with per-instance overrides. Each codec getter returns its own
 * field when that field is non-null and otherwise delegates to the parent. Only the cache decoder
 * and the source encoder have setters, and the model loader always comes from the parent. clone()
 * makes a shallow copy that shares the parent and current overrides, so the copy can be given
 * different overrides without affecting the original.
 */
package loader.provider;

import app.transform.ResourceDecoder;
import app.transform.ResourceEncoder;
import app.transform.StreamEncoder;
import model.RequestFactory;
import transcode.Transcoder;

import java.io.File;

public class LoadProviderWrapper<A, T, Z, R> implements ModelLoadProvider<A, T, Z, R>, Cloneable {
    /**
     * The parent is final and shared by every clone of this wrapper.
     */
    private final ModelLoadProvider<A, T, Z, R> parent;
    private ResourceDecoder<T, Z> cacheDecoder;
    private ResourceDecoder<File, Z> fileDecoder;
    private ResourceEncoder<Z> storage;
    private Transcoder<Z, R> transcoder;
    private StreamEncoder<T> encoder;

    public LoadProviderWrapper(ModelLoadProvider<A, T, Z, R> modelLoadProvider) {
        this.parent = modelLoadProvider;
    }

    @Override
    public StreamEncoder<T> getSourceEncoder() {
        StreamEncoder<T> streamEncoder = this.encoder;
        // A null field falls through to the parent, so setting an override back to null restores
        // the parent's encoder.
        return streamEncoder != null ? streamEncoder : this.parent.getSourceEncoder();
    }

    @Override
    public RequestFactory<A, T> getModelLoader() {
        // The model loader cannot be overridden and is always taken from the parent.
        return this.parent.getModelLoader();
    }

    @Override
    public Transcoder<Z, R> getTranscoder() {
        Transcoder<Z, R> resourceTranscoder = this.transcoder;
        return resourceTranscoder != null ? resourceTranscoder : this.parent.getTranscoder();
    }

    @Override
    public ResourceEncoder<Z> getResourceEncoder() {
        ResourceEncoder<Z> resourceEncoder = this.storage;
        return resourceEncoder != null ? resourceEncoder : this.parent.getResourceEncoder();
    }

    @Override
    public ResourceDecoder<T, Z> getCacheDecoder() {
        ResourceDecoder<T, Z> resourceDecoder = this.cacheDecoder;
        return resourceDecoder != null ? resourceDecoder : this.parent.getCacheDecoder();
    }

    @Override
    public ResourceDecoder<File, Z> getFileDecoder() {
        ResourceDecoder<File, Z> decoder = this.fileDecoder;
        return decoder != null ? decoder : this.parent.getFileDecoder();
    }

    @Override
    public LoadProviderWrapper<A, T, Z, R> clone() {
        try {
            // Object.clone copies field references. The copy shares the same encoder and decoder
            // objects, but later setter calls replace only the copy's own field.
            return (LoadProviderWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this exception does not arise. It is wrapped
            // unchecked only to satisfy the compiler.
            throw new RuntimeException(e);
        }
    }

    /**
     * Passing null removes the override and makes getCacheDecoder use the parent's decoder again.
     */
    public void setCacheDecoder(ResourceDecoder<T, Z> resourceDecoder) {
        this.cacheDecoder = resourceDecoder;
    }

    public void setSourceEncoder(StreamEncoder<T> streamEncoder) {
        this.encoder = streamEncoder;
    }
}
