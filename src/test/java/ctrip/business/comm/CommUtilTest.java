package ctrip.business.comm;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The SOTP reader (ResponseDataReceiver) takes each frame's body through CommUtil.readData from
 * the socket's stream, which hands a body over in pieces as it arrives.
 */
public class CommUtilTest {

    @Test
    public void bodyArrivingInPiecesIsReadWhole() throws Exception {
        byte[] body = "{\"ResponseStatus\":{\"Ack\":\"Success\"}}".getBytes(StandardCharsets.US_ASCII);
        // Like a socket, the stream gives at most 8 bytes per read.
        InputStream socketStream = new FilterInputStream(new ByteArrayInputStream(body)) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 8));
            }
        };

        assertArrayEquals(body, CommUtil.readData(socketStream, body.length, 1024));
    }
}
