package app.loader.stream;

import android.content.Context;

import model.HttpClient;
import model.ModelLoaderFactory;
import model.ModelType;
import model.RequestFactory;
import model.UrlLoader;

import java.io.InputStream;
import java.net.URL;

/**
 * A wrapper class around a ModelLoader for model objects that are already {@link URL URLs} to
 * convert Model objects into {@link InputStream InputStreams}.
 */
public class UrlStreamLoader extends UrlLoader<InputStream> {
  public UrlStreamLoader(RequestFactory<ModelType, InputStream> concreteLoader) {
    // The ModelType loader goes to the superclass as the concrete loader; this class adds nothing
    // else.
    super(concreteLoader);
  }

  /**
   * Factory for loading {@link InputStream}s from {@link URL}s.
   */
  public static class UrlStreamLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
    @Override
    public RequestFactory<URL, InputStream> build(Context context,
                                                  HttpClient factories) {
      // Looks up the loader for ModelType, not one for URL itself.
      return new UrlStreamLoader(factories.getLoader(ModelType.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
