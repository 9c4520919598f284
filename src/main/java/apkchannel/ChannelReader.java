/*
 * Finds the APK Signing Block by locating the ZIP end-of-central-directory record, taking the
 * central directory offset from it, and checking the block footer that sits just before that
 * offset. readRaw walks the block's id-value pairs and returns the value whose id matches.
 * readChannelMap parses that value as a JSON object of strings, and readChannelInfo splits the
 * channel entry from the rest. A missing file, a layout that fails the checks, an I/O error or bad
 * JSON gives null.
 */
package apkchannel;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel values that the packaging step writes into the APK Signing Block: a JSON
 * object stored under {@link #CHANNEL_BLOCK_ID}, whose "channel" entry is the channel and whose
 * other entries are extras. Any package without such a block gives null.
 */
public final class ChannelReader {
    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    public static final String CHANNEL_KEY = "channel";

    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    /**
     * Fixed size of the ZIP end-of-central-directory record without its trailing comment.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ChannelReader() {
    }

    public static ChannelInfo readChannelInfo(File apkFile) {
        Map<String, String> map = readChannelMap(apkFile);
        if (map == null) {
            return null;
        }
        Map<String, String> extras = new HashMap<>(map);
        // The extras are a copy, so removing the channel leaves the parsed map unchanged; with no
        // "channel" key, the channel is null.
        String channel = extras.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, extras);
    }

    public static Map<String, String> readChannelMap(File apkFile) {
        String raw = readRaw(apkFile, CHANNEL_BLOCK_ID);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (Exception e) {
            // One bad value or malformed JSON discards the whole map.
            return null;
        }
    }

    /** The value stored under id in the APK Signing Block, as UTF-8 text; null if absent. */
    public static String readRaw(File apkFile, int id) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            long cdOffset = centralDirectoryOffset(file);
            // Below 32 bytes there is no room for the 24-byte footer plus the 8-byte leading size.
            if (cdOffset < 32) {
                return null;
            }
            // Footer of the signing block: size (8 bytes) then the 16-byte magic.
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            // The upper bound keeps blockSize + 8 within an int for the buffer length below.
            if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8) {
                return null;
            }
            // The stored size excludes its own leading 8-byte field. With cdOffset 1000 and
            // blockSize 200, the block starts at 792 and is read as 208 bytes, whose first long
            // must repeat 200.
            long blockStart = cdOffset - blockSize - 8;
            if (blockStart < 0) {
                return null;
            }
            ByteBuffer block = read(file, blockStart, (int) (blockSize + 8));
            if (block.getLong(0) != blockSize) {
                return null;
            }
            // Id-value pairs lie between the leading size and the footer.
            int pos = 8;
            int end = block.capacity() - 24;
            while (pos + 12 <= end) {
                long pairLen = block.getLong(pos);
                // Each pair is an 8-byte length that counts the 4-byte id plus the value, then the
                // id, then the value. The bound check keeps the value inside the pair area, so a
                // pair of length 10 holds a 6-byte value and moves pos on by 18.
                if (pairLen < 4 || pos + 8 + pairLen > end) {
                    return null;
                }
                int pairId = block.getInt(pos + 8);
                if (pairId == id) {
                    byte[] value = new byte[(int) pairLen - 4];
                    block.position(pos + 12);
                    block.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pos += 8 + (int) pairLen;
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        int maxComment = (int) Math.min(0xffff, length - EOCD_MIN_SIZE);
        ByteBuffer tail = read(file, length - EOCD_MIN_SIZE - maxComment, EOCD_MIN_SIZE + maxComment);
        // Scans backwards from the last place a record can start. A signature counts only when its
        // comment-length field equals the number of bytes after the record, so the record must end
        // exactly at the end of the file; with a 5-byte comment, the match is at capacity - 27.
        for (int i = tail.capacity() - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE
                    && (tail.getShort(i + 20) & 0xffff) == tail.capacity() - EOCD_MIN_SIZE - i) {
                // The central directory offset is an unsigned 32-bit value at offset 16 of the
                // record.
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
