/*
 * Contract for a bundle archive's numbered revisions: creating one from a stream, reloading from
 * disk, querying the current one, applying it and rolling back.
 */
package app.bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface BundleRevision {
    BundleVersion createRevision(File bundleDir, InputStream bundleStream) throws IOException;

    void reloadRevisions() throws Exception;

    File getCurrentDir();

    boolean hasPreviousRevision();

    boolean isCurrentPrepared();

    boolean isCurrentInstalled();

    void apply() throws Exception;

    void rollback() throws Exception;
}
