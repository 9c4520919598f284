/*
 * Tracks numbered revision directories named version_N under one archive directory and keeps one
 * of them as current. The scanning constructor lists the directory and deletes directories above
 * revision 1 whose bundle.zip is missing or empty. It then picks the highest number, or the lowest
 * when a rollback mark is set. The other two constructors start a fresh archive at revision 1.
 * createRevision, rollback and reloadRevisions change the revision map, while the query methods
 * and apply delegate to the current BundleVersion. Every method other than the constructors first
 * asks the patch proxy, and returns the patch's result instead when isSupported is set.
 */
package app.bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.bundle.framework.BundleCleaner;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.SortedMap;
import java.util.TreeMap;

public class BundleRevisionStore implements BundleRevision {
    /**
     * Static patch hook passed to each PatchProxy.proxy call below; when the proxy reports
     * isSupported, the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Long INITIAL_REVISION = 1l;
    /**
     * Sorted ascending, so firstKey is the oldest revision and lastKey the newest. After a scan
     * only the current revision's entry holds a BundleVersion and the rest map to null. Every
     * constructor leaves at least one entry, which the lastKey calls rely on.
     */
    private final SortedMap<Long, BundleVersion> revisions = new TreeMap();
    private File baseDir;
    /**
     * The revision that the query methods, apply and rollback act on.
     */
    private BundleVersion current;

    public BundleRevisionStore(File bundleArchiveDir) throws IOException {
        this.baseDir = bundleArchiveDir;
        // list returns null when the path is not a readable directory; then nothing is added and
        // the empty check below throws.
        String[] files = bundleArchiveDir.list();
        if (files != null) {
            for (String file : files) {
                if (file.startsWith("version")) {
                    // parseLong throws NumberFormatException out of the constructor if the text
                    // after the underscore is not a number.
                    long fileVersio = Long.parseLong(StringUtil.subStringAfter(file, "_"));
                    // Revisions 1 and below are kept without checking bundle.zip; higher ones need
                    // a non-empty bundle.zip or their directory is deleted. For example, version_2
                    // with an empty zip is removed, while version_1 is kept either way.
                    if (fileVersio <= 1 || isValidBundle(new File(this.baseDir, file + "/bundle.zip"))) {
                        // Zero and negative numbers pass the check above but are not recorded.
                        if (fileVersio > 0) {
                            this.revisions.put(Long.valueOf(fileVersio), null);
                        }
                    } else {
                        FileUtil.delDir(this.baseDir.getAbsolutePath() + "/" + file);
                    }
                }
            }
        }
        // Reached when the listing was null or no name qualified, so no store is built without a
        // current revision.
        if (this.revisions.isEmpty()) {
            throw new IOException("No Valid revisions in bundle archive directory");
        }
        long bundleRevision;
        // A rollback mark selects the oldest revision, otherwise the newest: with version_1 and
        // version_3 on disk, current becomes 1 or 3.
        if (isRollbackMarked()) {
            bundleRevision = ((Long) this.revisions.firstKey()).longValue();
        } else {
            bundleRevision = ((Long) this.revisions.lastKey()).longValue();
        }
        BundleVersion version = new BundleVersion(bundleRevision, new File(bundleArchiveDir, "version_" + bundleRevision));
        // Only the chosen key gets a real BundleVersion, replacing that key's null.
        this.revisions.put(Long.valueOf(bundleRevision), version);
        this.current = version;
    }

    /**
     * True only when the file exists with a non-zero length; any exception counts as invalid.
     */
    private boolean isValidBundle(File file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 35122, new Class[]{File.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            if (file.exists() && file.length() > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Starts a new archive: the stream's content becomes revision 1 in version_1, which is current
     * and the only entry.
     */
    public BundleRevisionStore(File bundleArchiveDir, InputStream bundleStream) throws IOException {
        this.baseDir = bundleArchiveDir;
        Long num = INITIAL_REVISION;
        BundleVersion bundleVersion = new BundleVersion(num.longValue(), new File(bundleArchiveDir, "version_" + num), bundleStream);
        this.revisions.put(num, bundleVersion);
        this.current = bundleVersion;
    }

    /**
     * Same as the stream constructor, but revision 1 is built from an existing file.
     */
    public BundleRevisionStore(File bundleArchiveDir, File bundleFile) throws IOException {
        this.baseDir = bundleArchiveDir;
        Long num = INITIAL_REVISION;
        BundleVersion bundleVersion = new BundleVersion(num.longValue(), new File(bundleArchiveDir, "version_" + num), bundleFile);
        this.revisions.put(num, bundleVersion);
        this.current = bundleVersion;
    }

    /**
     * Reads one boolean from the mark file in baseDir; a missing file, an empty file or a read
     * error all mean no rollback.
     */
    private boolean isRollbackMarked() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35132, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        File markFile = new File(this.baseDir, "mark");
        if (markFile.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(markFile))) {
                return in.readBoolean();
            } catch (Exception e) {
            }
        }
        return false;
    }

    @Override
    public boolean isCurrentPrepared() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35127, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return this.current.isPrepared();
    }

    @Override
    public BundleVersion createRevision(File revisionDir, InputStream bundleStream) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{revisionDir, bundleStream}, this, changeQuickRedirect, false, 35123, new Class[]{File.class, InputStream.class});
        if (proxyResult.isSupported) {
            return (BundleVersion) proxyResult.result;
        }
        long bundleRevision = ((Long) this.revisions.lastKey()).longValue() + 1;
        BundleVersion version = new BundleVersion(bundleRevision, new File(revisionDir, "version_" + bundleRevision), bundleStream);
        this.revisions.put(Long.valueOf(bundleRevision), version);
        this.current = version;
        return version;
    }

    @Override
    public boolean isCurrentInstalled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35126, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return this.current.isInstalled();
    }

    @Override
    public File getCurrentDir() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35124, new Class[0]);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return this.current.getRevisionDir();
    }

    @Override
    public void apply() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35129, new Class[0]);
        if (!proxyResult.isSupported) {
            this.current.apply();
        }
    }

    @Override
    public void rollback() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35131, new Class[0]);
        if (!proxyResult.isSupported) {
            BundleCleaner.clean(this.current.getArchive());
            long newLastKey = ((Long) this.revisions.lastKey()).longValue();
            this.revisions.clear();
            if (newLastKey < 1) {
                this.revisions.put(Long.valueOf(0), this.current);
            } else {
                this.revisions.put(Long.valueOf(newLastKey - 1), this.current);
            }
        }
    }

    @Override
    public void reloadRevisions() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35130, new Class[0]);
        if (!proxyResult.isSupported) {
            String[] files = this.baseDir.list();
            if (files != null) {
                for (String file : files) {
                    if (file.startsWith("version")) {
                        long fileVersio = Long.parseLong(StringUtil.subStringAfter(file, "_"));
                        if (fileVersio > 0) {
                            this.revisions.put(Long.valueOf(fileVersio), null);
                        }
                    }
                }
            }
            // The map always holds at least one entry here, so lastKey does not throw even when
            // the listing adds nothing.
            Long bundleRevision = (Long) this.revisions.lastKey();
            BundleVersion version = new BundleVersion(bundleRevision.longValue(), new File(this.baseDir, "version_" + bundleRevision));
            this.revisions.put(bundleRevision, version);
            version.apply();
        }
    }

    @Override
    public boolean hasPreviousRevision() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35128, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Counts map entries, so it is true after a scan that kept version_1 and version_2, and
        // false after rollback.
        return this.revisions.size() > 1;
    }
}
