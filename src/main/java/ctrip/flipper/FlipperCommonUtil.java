/*
 * Static helpers that build a random hex identifier and turn an okio source or a raw byte array
 * into a string, with UTF-8 as the charset when none is given.
 */
package ctrip.flipper;

import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.MD5;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

import okio.Buffer;
import okio.BufferedSource;

public class FlipperCommonUtil {

    public static String generateIdentifier() {
        AppMethodBeat.i(103493);
        // Joins the nanosecond clock with a random UUID before hashing, so two calls in the same
        // nanosecond still give different input to MD5.hex.
        String valueOf = String.valueOf(System.nanoTime());
        String hex = MD5.hex(valueOf + UUID.randomUUID().toString());
        AppMethodBeat.o(103493);
        return hex;
    }

    public static String getValue(BufferedSource bufferedSource) throws IOException {
        AppMethodBeat.i(103492);
        // Requesting Long.MAX_VALUE bytes pulls the rest of the stream into the source's buffer.
        // Reading from a clone leaves that buffer unconsumed, so later readers still see the same
        // bytes.
        bufferedSource.request(Long.MAX_VALUE);
        String readString = bufferedSource.buffer().clone().readString(Charset.forName("UTF-8"));
        AppMethodBeat.o(103492);
        return readString;
    }

    public static String readBodyString(byte[] bArr, Charset charset) {
        AppMethodBeat.i(103494);
        // Null bytes give null, not an empty string. A null charset falls back to UTF-8.
        if (bArr == null) {
            AppMethodBeat.o(103494);
            return null;
        }
        Buffer buffer = new Buffer();
        buffer.write(bArr);
        String readString = buffer.readString(charset != null ? charset : Charset.forName("UTF-8"));
        AppMethodBeat.o(103494);
        return readString;
    }
}
