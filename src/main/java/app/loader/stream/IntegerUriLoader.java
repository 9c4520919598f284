package app.loader.stream;

import android.content.Context;
import android.net.Uri;

import model.HttpClient;
import model.ModelLoaderFactory;
import model.RequestFactory;
import model.ResourceLoader;

import java.io.InputStream;

/**
 * A wrapper for ModelLoaders to get InputStreams from Integer objects that represent resource ids.
 */
public class IntegerUriLoader extends ResourceLoader<InputStream> implements RequestFactory<Integer, InputStream> {
  public IntegerUriLoader(Context context, RequestFactory<Uri, InputStream> uriLoader) {
    // The context and the Uri loader both go to the superclass; this class adds nothing else.
    super(context, uriLoader);
  }

  /**
   * Factory for producing {@link IntegerUriLoader}s from generic {@link RequestFactory}s for
   * {@link Uri}s for {@link InputStream}s.
   */
  public static class IntegerUriLoaderFactory implements ModelLoaderFactory<Integer, InputStream> {
    @Override
    public RequestFactory<Integer, InputStream> build(Context context, HttpClient factories) {
      // Each build passes on the given context and the Uri-to-InputStream loader looked up from
      // the client.
      return new IntegerUriLoader(context, factories.getLoader(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
