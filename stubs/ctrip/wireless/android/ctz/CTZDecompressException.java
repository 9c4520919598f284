// Stand-in for the native CTZ decoder's failure exception.
package ctrip.wireless.android.ctz;

public class CTZDecompressException extends Exception {
    public CTZDecompressException(String message) {
        super(message);
    }
}
