package app.descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.ModelLoaderRegistry;
import app.model.StringFileDescriptorBaseLoader;

/**
 * A {@link ModelLoader} for translating {@link String Strings} into {@link
 * ParcelFileDescriptor ParcelFileDescriptor} data by delegating to a {@link Uri} loader.
 */
public class StringFileDescriptorLoader
    extends StringFileDescriptorBaseLoader<ParcelFileDescriptor> implements ModelLoader {

    public StringFileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> fileDescriptorLoader) {
        super(fileDescriptorLoader);
    }

    /**
     * The default factory for {@link StringFileDescriptorLoader}s.
     */
    public static class StringFileDescriptorFactory
        implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override public ModelLoader<String, ParcelFileDescriptor> create(Context context,
                                                                          ModelLoaderRegistry factories) {
            // The registry supplies the Uri loader that String models are delegated to. No state
            // is held by the factory, so teardown has nothing to release.
            return new StringFileDescriptorLoader(
                factories.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override public void teardown() {
            // Do nothing.
        }
    }
}
