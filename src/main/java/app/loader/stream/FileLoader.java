package app.loader.stream;

import android.content.Context;
import android.net.Uri;

import model.ApiCallback;
import model.HttpClient;
import model.ModelLoaderFactory;
import model.RequestFactory;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper for ModelLoaders to get InputStreams from paths that represent files.
 */
public class FileLoader extends ApiCallback<InputStream> implements RequestFactory<File, InputStream> {
  public FileLoader(RequestFactory<Uri, InputStream> uriLoader) {
    // The Uri loader goes to the superclass; this class adds no behaviour of its own.
    super(uriLoader);
  }

  /**
   * Factory for producing {@link FileLoader}s from generic {@link RequestFactory}s for
   * {@link Uri}s.
   */
  public static class FileLoaderFactory implements ModelLoaderFactory<File, InputStream> {
    @Override
    public RequestFactory<File, InputStream> build(Context context,
                                                   HttpClient factories) {
      // The Uri-to-InputStream loader is looked up from the client again on every build.
      return new FileLoader(factories.getLoader(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
