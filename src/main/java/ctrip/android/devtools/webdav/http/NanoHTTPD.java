package ctrip.android.devtools.webdav.http;

import java.io.InputStream;

/**
 * The dev tools' HTTP server base: NanoHTTPD (org.nanohttpd), with its Response open to
 * construction so NanoUtilities can build responses of any length.
 */
public abstract class NanoHTTPD extends fi.iki.elonen.NanoHTTPD {

    public NanoHTTPD(String hostname, int port) {
        super(hostname, port);
    }

    public static class Response extends fi.iki.elonen.NanoHTTPD.Response {
        /**
         * totalBytes -1 sends the body chunked.
         */
        public Response(IStatus status, String mimeType, InputStream data, long totalBytes) {
            super(status, mimeType, data, totalBytes);
        }
    }
}
