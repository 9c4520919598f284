package app.descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.model.ContextFileDescriptorBaseLoader;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.ModelLoaderRegistry;

/**
 * A {@link ModelLoader} for translating {@link Integer} models into
 * {@link android.os.ParcelFileDescriptor ParcelFileDescriptor} data by
 * delegating to a {@link Uri} loader.
 *
 * @see IntegerFileDescriptorFactory
 */
public class IntegerFileDescriptorLoader
    extends ContextFileDescriptorBaseLoader<ParcelFileDescriptor>
    implements ModelLoader {

    /**
     * Unlike the File and String loaders, this one keeps the Context, handing it to the base class
     * together with the Uri loader.
     */
    public IntegerFileDescriptorLoader(Context context,
                                       ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }

    /**
     * The default factory for {@link IntegerFileDescriptorLoader}s.
     */
    public static class IntegerFileDescriptorFactory
        implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        @Override public ModelLoader<Integer, ParcelFileDescriptor> create(Context context,
                                                                           ModelLoaderRegistry factories) {
            // A fresh Uri loader is taken from the registry for each created loader. The factory
            // holds nothing, so teardown is empty.
            return new IntegerFileDescriptorLoader(context,
                                                   factories.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override public void teardown() {
            // Do nothing.
        }
    }
}
