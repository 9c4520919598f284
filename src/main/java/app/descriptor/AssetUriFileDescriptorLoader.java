package app.descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.fetcher.AssetPathFetcher;
import app.fetcher.ContentUriFetcher;
import app.fetcher.DataFetcher;

import app.model.AssetFileDescriptorBaseLoader;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.ModelLoaderRegistry;
import app.model.ModelType;

/**
 * A {@link ModelLoader} for translating {@link Uri} model objects into
 * {@link android.os.ParcelFileDescriptor ParcelFileDescriptor} data, using an
 * asset fetcher for asset paths and a content fetcher for other Uris.
 *
 * @see AssetUriFileDescriptorFactory
 */
public class AssetUriFileDescriptorLoader
    extends AssetFileDescriptorBaseLoader<ParcelFileDescriptor> implements ModelLoader {
    public AssetUriFileDescriptorLoader(Context context,
        ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader) {
        super(context, fileDescriptorLoader);
    }

    @Override protected DataFetcher<ParcelFileDescriptor> createAssetFetcher(Context context,
        String assetPath) {
        // The fetcher gets only the application's AssetManager, so it keeps no reference to the
        // context passed in.
        return new AssetPathFetcher(context.getApplicationContext().getAssets(), assetPath);
    }

    @Override protected DataFetcher<ParcelFileDescriptor> createContentFetcher(Context context,
        Uri contentUri) {
        // This fetcher, unlike the asset one, receives the context exactly as given.
        return new ContentUriFetcher(context, contentUri);
    }

    /**
     * The default factory for {@link AssetUriFileDescriptorLoader}s.
     */
    public static class AssetUriFileDescriptorFactory
        implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        @Override public ModelLoader<Uri, ParcelFileDescriptor> create(Context context,
            ModelLoaderRegistry factories) {
            // The delegate is built for ModelType models, not Uri, even though this factory serves
            // Uri models. The choice between the asset and the content fetcher is left to the base
            // class.
            return new AssetUriFileDescriptorLoader(context,
                factories.build(ModelType.class, ParcelFileDescriptor.class));
        }

        @Override public void teardown() {
            // Do nothing.
        }
    }
}
