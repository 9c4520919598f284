package app.loader.stream;

import android.content.Context;
import android.net.Uri;

import fetcher.AssetFetcher;
import fetcher.DataFetcher;
import fetcher.UriFetcher;

import model.AssetLoader;
import model.HttpClient;
import model.ModelLoaderFactory;
import model.ModelType;
import model.RequestFactory;

import java.io.InputStream;

/**
 * Loads an {@link InputStream} for {@link Uri Uris}, reading asset paths through an
 * {@link AssetFetcher} and other {@link Uri Uris} through a {@link UriFetcher}.
 */
public class AssetUriLoader extends AssetLoader<InputStream> implements RequestFactory<Uri, InputStream> {

  public AssetUriLoader(Context context, RequestFactory<ModelType, InputStream> factory) {
    super(context, factory);
  }

  @Override
  protected DataFetcher<InputStream> buildAssetFetcher(Context context, String assetPath) {
    // Assets come from the application context, so the fetcher does not hold on to the context
    // passed in.
    return new AssetFetcher(context.getApplicationContext().getAssets(), assetPath);
  }

  @Override
  protected DataFetcher<InputStream> buildUriFetcher(Context context, Uri uri) {
    // Unlike the asset fetcher, the UriFetcher gets the context exactly as passed.
    return new UriFetcher(context, uri);
  }

  /**
   * Factory for producing {@link AssetUriLoader}s.
   */
  public static class AssetUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public RequestFactory<Uri, InputStream> build(Context context, HttpClient factories) {
      // Backed by the client's ModelType-to-InputStream loader, looked up on each build.
      return new AssetUriLoader(context, factories.getLoader(ModelType.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
