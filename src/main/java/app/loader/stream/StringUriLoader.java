package app.loader.stream;

import android.content.Context;
import android.net.Uri;

import model.HttpClient;
import model.ModelLoaderFactory;
import model.RequestFactory;
import model.UriLoader;

import java.io.InputStream;

/**
 * A wrapper for ModelLoaders to get InputStreams from strings.
 */
public class StringUriLoader extends UriLoader<InputStream> implements RequestFactory<String, InputStream> {
  public StringUriLoader(RequestFactory<Uri, InputStream> uriLoader) {
    // The Uri loader goes to the superclass; this class adds no behaviour of its own.
    super(uriLoader);
  }

  /**
   * Factory for producing {@link StringUriLoader}s from generic {@link RequestFactory}s for
   * {@link Uri}s.
   */
  public static class StringUriLoaderFactory implements ModelLoaderFactory<String, InputStream> {
    @Override
    public RequestFactory<String, InputStream> build(Context context,
                                                     HttpClient factories) {
      // The Uri-to-InputStream loader is looked up from the client again on every build.
      return new StringUriLoader(factories.getLoader(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
