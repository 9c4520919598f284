package app.loader.stream;

import android.content.Context;

import fetcher.ByteArrayFetcher;
import fetcher.DataFetcher;

import model.HttpClient;
import model.ModelLoaderFactory;
import model.RequestFactory;

import java.io.InputStream;

/**
 * Loads byte arrays as {@link InputStream InputStreams} through
 * {@link ByteArrayFetcher ByteArrayFetchers}.
 */
public class ByteArrayLoader implements RequestFactory<byte[], InputStream> {
  private final String baseName;

  /**
   * Constructor for a ModelLoader that uses {@link ByteArrayFetcher ByteArrayFetchers} to convert byte arrays
   * to {@link InputStream InputStreams}.
   */
  public ByteArrayLoader() {
    // Passes an empty base name to the other constructor.
    this("");
  }

  /**
   * @deprecated Prefer the no arg constructor.
   * @param baseName A name handed to every {@link ByteArrayFetcher} this loader creates.
   */
  @Deprecated
  public ByteArrayLoader(String baseName) {
    this.baseName = baseName;
  }

  @Override
  public DataFetcher<InputStream> getFetcher(byte[] model, int width, int height) {
    // Every request gets a new fetcher. Width and height are ignored, and each fetcher gets this
    // loader's base name.
    return new ByteArrayFetcher(model, baseName);
  }

  /**
   * A factory for loading {@link InputStream}s from byte arrays.
   */
  public static class ByteArrayLoaderFactory implements ModelLoaderFactory<byte[], InputStream> {
    @Override
    public RequestFactory<byte[], InputStream> build(Context context, HttpClient factories) {
      // Always uses the no-arg constructor, so loaders built here carry the empty base name.
      return new ByteArrayLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
