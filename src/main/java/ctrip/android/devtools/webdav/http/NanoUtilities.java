/*
 * Factory helpers that build NanoHTTPD.Response objects. The chunked factory passes -1 as the
 * length, and the fixed-length factories pass a byte count. The string overloads encode text as
 * UTF-8 into an in-memory stream and hand it to the stream overload with the encoded length. The
 * single-argument form delegates again with status OK and "text/html". Each helper first lets a
 * Robust patch answer, then falls back to its own body.
 */
package ctrip.android.devtools.webdav.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class NanoUtilities {

    private static final String TAG = "NanoUtilities";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static NanoHTTPD.Response newChunkedResponse(NanoHTTPD.Response.IStatus status, String mimeType,
            InputStream data) {
        AppMethodBeat.i(84983);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status, mimeType, data}, null, changeQuickRedirect, true, 23113, new Class[]{NanoHTTPD.Response.IStatus.class, String.class, InputStream.class}, NanoHTTPD.Response.class);
        if (proxyResult.isSupported) {
            NanoHTTPD.Response response = (NanoHTTPD.Response) proxyResult.result;
            AppMethodBeat.o(84983);
            return response;
        }
        // Passing -1 instead of a byte count is the only thing that sets this apart from the
        // stream-based fixed-length factory.
        NanoHTTPD.Response response = new NanoHTTPD.Response(status, mimeType, data, -1);
        AppMethodBeat.o(84983);
        return response;
    }

    public static NanoHTTPD.Response newFixedLengthResponse(NanoHTTPD.Response.IStatus status, String mimeType,
            InputStream data, long totalBytes) {
        AppMethodBeat.i(84984);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status, mimeType, data, new Long(totalBytes)}, null, changeQuickRedirect, true, 23114, new Class[]{NanoHTTPD.Response.IStatus.class, String.class, InputStream.class, long.class}, NanoHTTPD.Response.class);
        if (proxyResult.isSupported) {
            NanoHTTPD.Response response = (NanoHTTPD.Response) proxyResult.result;
            AppMethodBeat.o(84984);
            return response;
        }
        // The caller supplies totalBytes; the string overload below derives it from the encoded
        // bytes so the two always agree.
        NanoHTTPD.Response response = new NanoHTTPD.Response(status, mimeType, data, totalBytes);
        AppMethodBeat.o(84984);
        return response;
    }

    public static NanoHTTPD.Response newFixedLengthResponse(NanoHTTPD.Response.IStatus status, String mimeType,
            String txt) {
        AppMethodBeat.i(84985);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status, mimeType, txt}, null, changeQuickRedirect, true, 23115, new Class[]{NanoHTTPD.Response.IStatus.class, String.class, String.class}, NanoHTTPD.Response.class);
        if (proxyResult.isSupported) {
            NanoHTTPD.Response response = (NanoHTTPD.Response) proxyResult.result;
            AppMethodBeat.o(84985);
            return response;
        }
        if (txt == null) {
            // Null text gives an empty body of length 0 instead of an exception.
            NanoHTTPD.Response response = newFixedLengthResponse(status, mimeType, new ByteArrayInputStream(new byte[0]), 0);
            AppMethodBeat.o(84985);
            return response;
        } else {
            byte[] bytes;
            try {
                // The length is the UTF-8 byte count, not the character count: "ok" gives 2 bytes,
                // while two CJK characters give 6 bytes.
                bytes = txt.getBytes("UTF-8");
            } catch (UnsupportedEncodingException uee) {
                // Every Java platform must support UTF-8, so this empty-body fallback is not
                // expected to run.
                LogUtil.e(TAG, "encoding problem, responding nothing", uee);
                bytes = new byte[0];
            }
            NanoHTTPD.Response response = newFixedLengthResponse(status, mimeType, new ByteArrayInputStream(bytes), bytes.length);
            AppMethodBeat.o(84985);
            return response;
        }
    }

    public static NanoHTTPD.Response newFixedLengthResponse(String msg) {
        AppMethodBeat.i(84986);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 23116, new Class[]{String.class}, NanoHTTPD.Response.class);
        if (proxyResult.isSupported) {
            NanoHTTPD.Response response = (NanoHTTPD.Response) proxyResult.result;
            AppMethodBeat.o(84986);
            return response;
        }
        // For example, newFixedLengthResponse("hi") yields status OK, type "text/html" and a
        // 2-byte body.
        NanoHTTPD.Response response = newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html", msg);
        AppMethodBeat.o(84986);
        return response;
    }
}
