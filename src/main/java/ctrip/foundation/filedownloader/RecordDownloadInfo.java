/*
 * Stores the state of one interrupted download as a JSON string in a private shared-preferences
 * file, under a key taken from the package name, so a later run can decide whether to resume.
 * creatRecord writes a fresh record with every piece's progress at 0, and updatePieces then
 * rewrites one piece's progress at a time. readPieces and isExists read it back, and deleteIfNeed
 * drops it. Each read parses the stored string anew.
 */
package ctrip.foundation.filedownloader;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * What is known of an interrupted download, so a later run can resume it: URL, version, size,
 * piece length, temporary file and each piece's progress. Kept per package in shared preferences.
 */
public class RecordDownloadInfo {
    private static final String PREFS = "ctrip_file_download_record";

    private final SharedPreferences prefs;
    private final String key;

    public RecordDownloadInfo(Context context, String packageName) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A null package name uses the empty key; each key holds one record, so a new creatRecord
        // for the same key replaces the old one.
        this.key = packageName == null ? "" : packageName;
    }

    private JSONObject read() {
        String text = prefs.getString(key, null);
        // A missing string and an unparsable one both give null, so a corrupt record is treated as
        // no record at all.
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    private void write(JSONObject record) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // read() already sees the change.
        prefs.edit().putString(key, record.toString()).apply();
    }

    public void creatRecord(String url, int fileSize, Map<Integer, Integer> pieceOffsets, int pieceLength,
                            String tempFileName, String saveDir, String version) {
        // A JSON failure is swallowed and nothing is written.
        try {
            JSONObject record = new JSONObject();
            record.put("url", url);
            record.put("fileSize", fileSize);
            record.put("pieceLength", pieceLength);
            record.put("tempFileName", tempFileName);
            record.put("saveDir", saveDir);
            record.put("version", version == null ? "" : version);
            JSONObject offsets = new JSONObject();
            JSONObject pieces = new JSONObject();
            // Each piece gets its offset under "offsets" and progress 0 under "pieces", keyed by
            // the piece number as a string; e.g. {1: 0, 2: 1048576} gives offsets
            // {"1":0,"2":1048576} and pieces {"1":0,"2":0}.
            for (Map.Entry<Integer, Integer> entry : pieceOffsets.entrySet()) {
                offsets.put(String.valueOf(entry.getKey()), entry.getValue());
                pieces.put(String.valueOf(entry.getKey()), 0);
            }
            record.put("offsets", offsets);
            record.put("pieces", pieces);
            write(record);
        } catch (Exception ignored) {
        }
    }

    /**
     * Whether a record for this URL, version and size exists.
     */
    public boolean isExists(String url, String version, int fileSize) {
        JSONObject record = read();
        // False when there is no readable record; a null version compares as empty, the same way
        // creatRecord stored it.
        return record != null && record.optString("url").equals(url)
                && record.optString("version").equals(version == null ? "" : version)
                && record.optInt("fileSize", -1) == fileSize;
    }

    /**
     * Each piece's progress in bytes, by piece number (from 1).
     */
    public Map<Integer, Integer> readPieces() {
        Map<Integer, Integer> result = new HashMap<>();
        JSONObject record = read();
        JSONObject pieces = record == null ? null : record.optJSONObject("pieces");
        if (pieces != null) {
            Iterator<String> keys = pieces.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                try {
                    // Keys that are not integers are skipped; with no record the map is empty.
                    result.put(Integer.parseInt(k), pieces.optInt(k));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Synchronized because each call reads, changes and writes back the whole record; two
     * unsynchronized callers on this instance could each write a copy missing the other's piece.
     */
    public synchronized void updatePieces(int threadId, int pos) {
        JSONObject record = read();
        if (record == null) {
            // Does nothing until creatRecord has stored a record; after that, e.g. updatePieces(2,
            // 4096) sets pieces["2"] to 4096 and leaves the other pieces as they were.
            return;
        }
        try {
            JSONObject pieces = record.optJSONObject("pieces");
            if (pieces == null) {
                pieces = new JSONObject();
                record.put("pieces", pieces);
            }
            pieces.put(String.valueOf(threadId), pos);
            write(record);
        } catch (Exception ignored) {
        }
    }

    /**
     * Drops the record once the download is complete.
     */
    public void deleteIfNeed() {
        // Removing only when the key is present avoids an empty edit.
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }
    }
}
