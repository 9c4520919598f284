/*
 * Exposes Glide's disk LRU cache through pairs of folder path and file name, which each operation
 * turns into one hashed key before delegating. Reading goes through get and a Snapshot; writing
 * goes through edit, an Editor's output stream, and then commit or abort. size, flush, close and
 * delete pass straight through to the wrapped cache.
 */
package ctrip.foundation.filestorage.lrucache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A size-bounded disk cache whose entries are named by a folder path and a file name, kept in
 * Glide's disk LRU cache (the pair is hashed into the entry key).
 */
public final class DiskLruCache implements Closeable {

    private final com.bumptech.glide.disklrucache.DiskLruCache cache;

    private DiskLruCache(com.bumptech.glide.disklrucache.DiskLruCache cache) {
        this.cache = cache;
    }

    /**
     * maxSize is in bytes and valueCount is the number of files per entry; a journal written under
     * another appVersion or valueCount is discarded, which clears the cache.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        return new DiskLruCache(com.bumptech.glide.disklrucache.DiskLruCache.open(directory, appVersion, valueCount, maxSize));
    }

    private static String key(String folderPath, String fileName) {
        // A null folderPath counts as empty, so (null, "a.png") and ("", "a.png") both hash
        // "/a.png" and name the same entry.
        String text = (folderPath == null ? "" : folderPath) + "/" + fileName;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as positive and %032x zero-pads it, so
            // every key is 32 lowercase hex digits even when the digest starts with zero bytes.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Reached only if MD5 is unavailable: a shorter key from String.hashCode, with more
            // chance of two paths sharing an entry.
            return Integer.toHexString(text.hashCode());
        }
    }

    /**
     * The entry, or null when there is none.
     */
    public Snapshot get(String folderPath, String fileName) throws IOException {
        com.bumptech.glide.disklrucache.DiskLruCache.Value value = cache.get(key(folderPath, fileName));
        return value == null ? null : new Snapshot(value);
    }

    /**
     * An editor for the entry, or null while another edit of it is in progress.
     */
    public Editor edit(String folderPath, String fileName) throws IOException {
        com.bumptech.glide.disklrucache.DiskLruCache.Editor editor = cache.edit(key(folderPath, fileName));
        return editor == null ? null : new Editor(editor);
    }

    public boolean remove(String folderPath, String fileName) throws IOException {
        return cache.remove(key(folderPath, fileName));
    }

    public long size() {
        // Bytes the cache currently counts for its entries, compared against maxSize.
        return cache.size();
    }

    public void flush() throws IOException {
        cache.flush();
    }

    @Override
    public void close() throws IOException {
        cache.close();
    }

    /**
     * Closes the cache and deletes everything in it.
     */
    public void delete() throws IOException {
        cache.delete();
    }

    public static final class Snapshot {
        private final com.bumptech.glide.disklrucache.DiskLruCache.Value value;

        Snapshot(com.bumptech.glide.disklrucache.DiskLruCache.Value value) {
            this.value = value;
        }

        /**
         * index must be below the valueCount given to open; the caller owns the returned stream
         * and must close it.
         */
        public InputStream getInputStream(int index) throws IOException {
            return new FileInputStream(value.getFile(index));
        }
    }

    public static final class Editor {
        private final com.bumptech.glide.disklrucache.DiskLruCache.Editor editor;

        Editor(com.bumptech.glide.disklrucache.DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        /**
         * Writes the file the editor holds for that index; close the stream before commit so the
         * bytes are complete when the entry becomes readable.
         */
        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(editor.getFile(index));
        }

        public void commit() throws IOException {
            // Makes the written values readable through get and frees the entry for the next edit.
            editor.commit();
        }

        public void abort() throws IOException {
            // Discards this edit's writes and frees the entry.
            editor.abort();
        }
    }
}
