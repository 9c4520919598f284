/*
 * Hands out a ModelFetcher for each model, first swapping in an instance already stored in a
 * shared ModelCache. The factory owns one cache built with 500 and passes it to every loader it
 * builds.
 */
package app.loader.stream;

import android.content.Context;

import fetcher.DataFetcher;
import fetcher.ModelFetcher;

import model.HttpClient;
import model.ModelCache;
import model.ModelLoaderFactory;
import model.ModelType;
import model.RequestFactory;

import java.io.InputStream;

/**
 * Loads {@link InputStream InputStreams} for models, sharing equal models through a
 * {@link ModelCache}.
 */
public class ModelCacheStreamLoader implements RequestFactory<ModelType, InputStream> {
  private final ModelCache<ModelType, ModelType> cache;

  public ModelCacheStreamLoader(ModelCache<ModelType, ModelType> cache) {
    this.cache = cache;
  }

  @Override
  public DataFetcher<InputStream> getFetcher(ModelType model, int width, int height) {
    // A null cache skips the lookup, and the model is fetched as passed in.
    if (cache != null) {
      // Width and height are ignored, and lookups always use 0 and 0, so one entry serves every
      // size.
      ModelType result = cache.get(model, 0, 0);
      if (result == null) {
        // On a miss the model stores itself, so the next matching lookup returns this same
        // instance.
        cache.put(model, 0, 0, model);
      } else {
        model = result;
      }
    }
    return new ModelFetcher(model);
  }

  /**
   * The default factory for {@link ModelCacheStreamLoader}s.
   */
  public static class ModelCacheStreamLoaderFactory implements ModelLoaderFactory<ModelType, InputStream> {
    /**
     * Each factory instance has one cache, shared by every loader it builds.
     */
    private final ModelCache<ModelType, ModelType> cache = new ModelCache<ModelType, ModelType>(500);

    @Override
    public RequestFactory<ModelType, InputStream> build(Context context, HttpClient factories) {
      return new ModelCacheStreamLoader(cache);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
