// Stand-in for the native CTZ (zstd archive) decoder that the string-pack download uses; the
// native library can't be had, so no .ctz archive is unpacked (answers false) and the 7z packs
// are used instead.
package ctrip.wireless.android.ctz;

public class CTZ {

    /** Unpacks the archive at archivePath into outDir; true when it did. */
    public static boolean a(String archivePath, String outDir) throws CTZDecompressException {
        return false;
    }
}
