/*
 * Reads length-prefixed frames from a socket input stream: readLength pulls a fixed 8-byte header
 * and parses it with SerializeReader, then readData reads exactly that many body bytes. Failures
 * are raised as SOTPException with code 10001 for end of stream, 10002 for a bad length and 10003
 * for an exception thrown by the stream, and ResponseDataReceiver maps these codes to TaskFailEnum
 * values. Each public method first offers the call to PatchProxy and returns its result when the
 * call is reported as supported. Every exit path is bracketed by a matching AppMethodBeat i/o
 * pair.
 */
package ctrip.business.comm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.handle.SerializeReader;

import java.io.InputStream;

public class CommUtil {

    /**
     * Size in bytes of the length header that readLength reads before each body.
     */
    private static final int SOTP_RESPONSE_LENGTH = 8;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * caseLength bounds each read and the starting buffer size. On a normal return the array holds
     * exactly needLength bytes. A needLength of zero takes the else branch and returns an empty
     * array without reading.
     */
    public static byte[] readData(InputStream inputStream, int needLength, int caseLength) throws Exception {
        AppMethodBeat.i(99986);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputStream, new Integer(needLength), new Integer(caseLength)}, null, changeQuickRedirect, true, 34445, new Class[]{InputStream.class, Integer.TYPE, Integer.TYPE}, byte[].class);
        if (proxyResult.isSupported) {
            byte[] result = (byte[]) proxyResult.result;
            AppMethodBeat.o(99986);
            return result;
        }
        if (needLength < 0) {
            SOTPException sotpException = new SOTPException(10002, "READ BODY LENGTH FAIL:needLength=" + needLength);
            AppMethodBeat.o(99986);
            throw sotpException;
        }
        byte[] buffer;
        int totalLength = 0;
        if (needLength > caseLength) {
            // read in chunks of at most caseLength bytes, growing the buffer as data arrives
            buffer = new byte[Math.max(caseLength, 0)];
            try {
                while (totalLength < needLength) {
                    int lastNeedSize = needLength - totalLength;
                    int chunkSize = lastNeedSize > caseLength ? caseLength : lastNeedSize;
                    // For needLength 3000 and caseLength 1024 with full reads, the capacity goes
                    // 1024, then 2048, then 3000, because doubling to 4096 is capped at
                    // needLength. A large declared length is therefore allocated only as reads
                    // progress, not all at once.
                    buffer = ensureCapacity(buffer, totalLength + chunkSize, needLength);
                    int localLen = inputStream.read(buffer, totalLength, chunkSize);
                    // A -1 ends the loop early, and the short count is reported below as code
                    // 10001.
                    if (localLen == -1) {
                        break;
                    }
                    totalLength = totalLength + localLen;
                }
            } catch (Exception e) {
                SOTPException sotpException = new SOTPException(10003, "read body exception:" + e.getMessage(), e);
                AppMethodBeat.o(99986);
                throw sotpException;
            }
            if (totalLength < needLength) {
                SOTPException sotpException = new SOTPException(10001, "body EOF : needLength=" + needLength + ",totalLength=" + totalLength);
                AppMethodBeat.o(99986);
                throw sotpException;
            }
        } else {
            // The whole body fits within caseLength, so it is allocated at once. An early end of
            // stream here does not become a SOTPException; it falls through to the
            // RuntimeException below, which ResponseDataReceiver reports as RECEIVE_BODY_FAIL.
            buffer = new byte[needLength];
            try {
                while (totalLength < needLength) {
                    int localLen = inputStream.read(buffer, totalLength, needLength - totalLength);
                    if (localLen == -1) {
                        break;
                    }
                    totalLength = totalLength + localLen;
                }
            } catch (Exception e) {
                SOTPException sotpException = new SOTPException(10003, "read body exception:" + e.getMessage(), e);
                AppMethodBeat.o(99986);
                throw sotpException;
            }
        }
        if (totalLength != needLength) {
            AppMethodBeat.o(99986);
            throw new RuntimeException("totalLength!=needLength : needLength=" + needLength + ",totalLength=" + totalLength);
        }
        AppMethodBeat.o(99986);
        return buffer;
    }

    /**
     * Returns buffer unchanged when it already holds minCapacity. Otherwise it returns a copy
     * sized to the larger of double its length and minCapacity, capped at maxCapacity. The
     * doubling is done in long, so a length near Integer.MAX_VALUE cannot overflow to a negative
     * size.
     */
    private static byte[] ensureCapacity(byte[] buffer, int minCapacity, int maxCapacity) {
        if (buffer.length >= minCapacity) {
            return buffer;
        }
        long doubled = (long) buffer.length * 2;
        int newCapacity = (int) Math.min((long) maxCapacity, Math.max(doubled, (long) minCapacity));
        return java.util.Arrays.copyOf(buffer, newCapacity);
    }

    public static int readLength(InputStream inputStream) throws Exception {
        AppMethodBeat.i(99985);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputStream}, null, changeQuickRedirect, true, 34444, new Class[]{InputStream.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int result = (Integer) proxyResult.result;
            AppMethodBeat.o(99985);
            return result;
        }
        byte[] buffer = new byte[SOTP_RESPONSE_LENGTH];
        int readByteSize = 0;
        while (readByteSize < buffer.length) {
            try {
                int localLen = inputStream.read(buffer, readByteSize, buffer.length - readByteSize);
                if (localLen != -1) {
                    readByteSize = readByteSize + localLen;
                } else {
                    // -1 marks end of stream even when some header bytes were already read, so a
                    // partial header is reported as EOF (10001) rather than as a short length.
                    readByteSize = -1;
                    break;
                }
            } catch (Exception e) {
                SOTPException sotpException = new SOTPException(10003, "read length exception:" + e.getMessage(), e);
                AppMethodBeat.o(99985);
                throw sotpException;
            }
        }
        if (readByteSize == -1) {
            SOTPException sotpException = new SOTPException(10001, "length -1 EOF");
            AppMethodBeat.o(99985);
            throw sotpException;
        } else if (readByteSize != SOTP_RESPONSE_LENGTH) {
            SOTPException sotpException = new SOTPException(10002, "READ BODY LENGTH FAIL:readByteSize=" + readByteSize + ",should be " + SOTP_RESPONSE_LENGTH);
            AppMethodBeat.o(99985);
            throw sotpException;
        }
        int length;
        try {
            SerializeReader reader = new SerializeReader(buffer);
            // Any parse failure is reported as code 10002, with the message kept but the cause not
            // attached.
            length = reader.readInt(8);
        } catch (Exception e) {
            SOTPException sotpException = new SOTPException(10002, "READ BODY LENGTH FAIL:" + e.getMessage());
            AppMethodBeat.o(99985);
            throw sotpException;
        }
        AppMethodBeat.o(99985);
        return length;
    }
}
