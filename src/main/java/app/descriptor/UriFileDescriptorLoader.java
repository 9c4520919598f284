package app.descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.model.FileDescriptorBaseLoader;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.ModelLoaderRegistry;

import java.io.File;

/**
 * A {@link ModelLoader} for translating {@link File} model objects into
 * {@link android.os.ParcelFileDescriptor ParcelFileDescriptor} data by
 * delegating to a {@link Uri} loader.
 *
 * @see UriFileDescriptorFactory
 */
public class UriFileDescriptorLoader
    extends FileDescriptorBaseLoader<ParcelFileDescriptor>
    implements ModelLoader {

    /**
     * File models reach the wrapped Uri loader through the base class; this class adds no
     * behaviour of its own.
     */
    public UriFileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> fileDescriptorLoader) {
        super(fileDescriptorLoader);
    }

    /**
     * The default factory for {@link UriFileDescriptorLoader}s.
     */
    public static class UriFileDescriptorFactory
        implements ModelLoaderFactory<File, ParcelFileDescriptor> {
        @Override public ModelLoader<File, ParcelFileDescriptor> create(Context context,
                                                                        ModelLoaderRegistry factories) {
            // The registry supplies the Uri loader this one delegates to. The factory keeps no
            // state of its own, so teardown has nothing to release.
            return new UriFileDescriptorLoader(factories.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override public void teardown() {
            // Do nothing.
        }
    }
}
