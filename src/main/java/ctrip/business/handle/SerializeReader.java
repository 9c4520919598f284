package ctrip.business.handle;

import java.nio.charset.StandardCharsets;

/**
 * Reads the fixed-width fields of a SOTP message in order. Numbers are written as ASCII decimal
 * digits padded to the field's width.
 */
public class SerializeReader {
    private final byte[] data;
    private int position;

    public SerializeReader(byte[] data) {
        this.data = data;
    }

    /**
     * The next length bytes as a decimal number. Throws NumberFormatException when they hold no
     * number, and IndexOutOfBoundsException when fewer bytes are left.
     */
    public int readInt(int length) {
        if (position + length > data.length) {
            throw new IndexOutOfBoundsException("need " + length + " bytes at " + position + ", have " + data.length);
        }
        String text = new String(data, position, length, StandardCharsets.US_ASCII).trim();
        position += length;
        return Integer.parseInt(text);
    }
}
