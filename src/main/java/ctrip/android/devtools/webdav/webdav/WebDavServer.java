/*
 * Each request goes through serve, which maps its path to a File under root with resolve, answers
 * 403 when that fails, and otherwise dispatches on the HTTP method to one handler. Any exception
 * in a handler becomes a 500 carrying its message. The handlers share only the final root, and the
 * recursive helpers copyTree and deleteTree carry out MOVE, COPY, DELETE and overwriting. PROPFIND
 * answers with a DAV multistatus XML document, and GET on a folder answers with an HTML list of
 * links. startServer has to run before anything is served, and stopServer ends serving.
 */
package ctrip.android.devtools.webdav.webdav;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ctrip.android.devtools.webdav.http.NanoHTTPD;
import ctrip.android.devtools.webdav.http.NanoUtilities;
import ctrip.foundation.util.LogUtil;

/**
 * A WebDAV (class 1) server over one folder of the app, for browsing and editing the app's files
 * from a computer on the same network: OPTIONS, PROPFIND (depth 0 or 1), GET, HEAD, PUT, DELETE,
 * MKCOL, MOVE and COPY. Paths never leave the root folder.
 */
public class WebDavServer extends NanoHTTPD {

    private static final String TAG = "WebDavServer";
    /**
     * Content type of the PROPFIND multistatus body.
     */
    private static final String XML = "application/xml; charset=utf-8";

    /**
     * Every request path is resolved against this folder; a DELETE on a File equal to it, or a
     * MOVE or COPY destination equal to it, is refused.
     */
    private final File root;

    public WebDavServer(String hostname, int port, File root) {
        super(hostname, port);
        this.root = root;
    }

    public void startServer() throws IOException {
        // NanoHTTPD's default read timeout; false keeps the server thread non-daemon.
        start(SOCKET_READ_TIMEOUT, false);
    }

    public void stopServer() {
        stop();
    }

    public File getRoot() {
        return root;
    }

    @Override
    public fi.iki.elonen.NanoHTTPD.Response serve(IHTTPSession session) {
        try {
            String path = session.getUri();
            // Resolved before dispatch, so every method, OPTIONS included, is refused for a path
            // outside root.
            File file = resolve(path);
            if (file == null) {
                return NanoUtilities.newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "Forbidden");
            }
            switch (session.getMethod()) {
                case OPTIONS:
                    return options();
                case PROPFIND:
                    return propfind(session, path, file);
                case GET:
                    return get(path, file, false);
                case HEAD:
                    return get(path, file, true);
                case PUT:
                    return put(session, file);
                case DELETE:
                    return delete(file);
                case MKCOL:
                    return mkcol(file);
                case MOVE:
                    return moveOrCopy(session, file, true);
                case COPY:
                    return moveOrCopy(session, file, false);
                default:
                    return NanoUtilities.newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, "text/plain", "Method not allowed");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "serve failed", e);
            // String.valueOf keeps a null message from throwing here; the body is then the text
            // "null".
            return NanoUtilities.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    /**
     * The file a request path names, or null when it would leave the root.
     */
    private File resolve(String path) throws IOException {
        // A null path stands for the root folder.
        String decoded = path == null ? "/" : path;
        // The path joins under root even when it starts with a slash, e.g. root /data/app plus
        // "/a/b" gives /data/app/a/b.
        File file = new File(root, decoded);
        String rootPath = root.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Canonical paths fold "..", "." and symlinks, so /data/app/../x becomes /data/x and fails
        // both tests. The separator suffix stops a sibling such as /data/app2 from passing the
        // prefix test for /data/app.
        if (!filePath.equals(rootPath) && !filePath.startsWith(rootPath + File.separator)) {
            return null;
        }
        return file;
    }

    private fi.iki.elonen.NanoHTTPD.Response options() {
        fi.iki.elonen.NanoHTTPD.Response response = NanoUtilities.newFixedLengthResponse(Response.Status.OK, "text/plain", "");
        // DAV 1 declares WebDAV class 1, without locks, which matches the methods listed in Allow.
        response.addHeader("DAV", "1");
        response.addHeader("Allow", "OPTIONS, PROPFIND, GET, HEAD, PUT, DELETE, MKCOL, MOVE, COPY");
        response.addHeader("MS-Author-Via", "DAV");
        return response;
    }

    private fi.iki.elonen.NanoHTTPD.Response propfind(IHTTPSession session, String path, File file) {
        if (!file.exists()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found");
        }
        // NanoHTTPD keeps header names in lower case, hence "depth" and the other lower-case
        // lookups below.
        String depth = session.getHeaders().get("depth");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<D:multistatus xmlns:D=\"DAV:\">\n");
        // Percent-encoded except for slashes, e.g. "/my docs" becomes "/my%20docs".
        String href = path == null || path.isEmpty() ? "/" : Uri.encode(path, "/");
        appendProps(xml, href, file);
        // A missing Depth header counts like 1, and so does "infinity"; only "0" limits the answer
        // to the resource itself.
        if (file.isDirectory() && !"0".equals(depth)) {
            File[] children = file.listFiles();
            if (children != null) {
                // Ensures exactly one slash when joining, e.g. "/logs" plus "a.txt" gives
                // "/logs/a.txt".
                String base = href.endsWith("/") ? href : href + "/";
                for (File child : children) {
                    // Only the child's name is encoded, and child folders get a trailing slash.
                    appendProps(xml, base + Uri.encode(child.getName()) + (child.isDirectory() ? "/" : ""), child);
                }
            }
        }
        xml.append("</D:multistatus>\n");
        // 207, the status that carries a WebDAV multistatus body.
        return NanoUtilities.newFixedLengthResponse(Response.Status.MULTI_STATUS, XML, xml.toString());
    }

    private static void appendProps(StringBuilder xml, String href, File file) {
        // A formatter is made per call because SimpleDateFormat keeps mutable state and serve can
        // run on several connection threads at once; the pattern gives RFC 1123 dates in GMT, as
        // HTTP uses.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Href and name are XML-escaped on top of the href's percent-encoding.
        xml.append("<D:response><D:href>").append(escape(href)).append("</D:href><D:propstat><D:prop>");
        xml.append("<D:displayname>").append(escape(file.getName())).append("</D:displayname>");
        xml.append("<D:getlastmodified>").append(format.format(new Date(file.lastModified()))).append("</D:getlastmodified>");
        // A folder is marked as a collection and reports no length or content type.
        if (file.isDirectory()) {
            xml.append("<D:resourcetype><D:collection/></D:resourcetype>");
        } else {
            xml.append("<D:resourcetype/>");
            xml.append("<D:getcontentlength>").append(file.length()).append("</D:getcontentlength>");
            xml.append("<D:getcontenttype>").append(escape(mimeType(file))).append("</D:getcontenttype>");
        }
        xml.append("</D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>\n");
    }

    private fi.iki.elonen.NanoHTTPD.Response get(String path, File file, boolean headOnly) throws IOException {
        if (!file.exists()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found");
        }
        // A folder GET returns a plain HTML index, so a browser can walk the tree as well.
        if (file.isDirectory()) {
            StringBuilder html = new StringBuilder("<html><body><h3>").append(escape(path)).append("</h3><ul>");
            File[] children = file.listFiles();
            // Same slash-joining as in propfind, but the heading and the link prefix use the
            // request path as received.
            String base = path.endsWith("/") ? path : path + "/";
            if (children != null) {
                for (File child : children) {
                    String name = child.getName() + (child.isDirectory() ? "/" : "");
                    html.append("<li><a href=\"").append(escape(base + Uri.encode(child.getName()) + (child.isDirectory() ? "/" : "")))
                            .append("\">").append(escape(name)).append("</a></li>");
                }
            }
            html.append("</ul></body></html>");
            // HEAD on a folder gives the same status and type with an empty body.
            return NanoUtilities.newFixedLengthResponse(Response.Status.OK, "text/html", headOnly ? "" : html.toString());
        }
        // HEAD opens no file; only GET opens it for streaming.
        InputStream data = headOnly ? new ByteArrayInputStream(new byte[0]) : new FileInputStream(file);
        // The length given is the file size for GET and 0 for HEAD, so HEAD sends no body.
        fi.iki.elonen.NanoHTTPD.Response response = NanoUtilities.newFixedLengthResponse(Response.Status.OK, mimeType(file), data, headOnly ? 0 : file.length());
        if (headOnly) {
            // For HEAD the real file size is reported by setting the header directly.
            response.addHeader("Content-Length", String.valueOf(file.length()));
        }
        return response;
    }

    private fi.iki.elonen.NanoHTTPD.Response put(IHTTPSession session, File file) throws IOException {
        if (file.isDirectory()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.CONFLICT, "text/plain", "Is a folder");
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.CONFLICT, "text/plain", "No parent folder");
        }
        // Read before the file is opened, since opening creates it; it picks 204 for an overwrite
        // and 201 for a new file.
        boolean existed = file.exists();
        Map<String, String> headers = session.getHeaders();
        // Content-Length bounds the copy. Without it, remaining is -1 and the loop reads until the
        // stream ends. A non-numeric value throws, and serve turns that into a 500.
        long remaining = headers.containsKey("content-length") ? Long.parseLong(headers.get("content-length")) : -1;
        InputStream in = session.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (remaining != 0) {
                // Each read asks for at most what is left, so the loop stops exactly at the
                // declared length instead of waiting for more data; e.g. 20000 bytes arrive as
                // reads of 8192, 8192 and then 3616.
                int read = in.read(buffer, 0, remaining < 0 ? buffer.length : (int) Math.min(buffer.length, remaining));
                // An early end of stream stops the copy with what has arrived so far.
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                if (remaining > 0) {
                    remaining -= read;
                }
            }
        } finally {
            // Only the output file is closed here; the request stream is left as it is.
            out.close();
        }
        return NanoUtilities.newFixedLengthResponse(existed ? Response.Status.NO_CONTENT : Response.Status.CREATED, "text/plain", "");
    }

    private fi.iki.elonen.NanoHTTPD.Response delete(File file) {
        if (!file.exists()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found");
        }
        // A File equal to root is refused with 403 instead of being emptied and removed.
        if (file.equals(root)) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "Forbidden");
        }
        deleteTree(file);
        return NanoUtilities.newFixedLengthResponse(Response.Status.NO_CONTENT, "text/plain", "");
    }

    private fi.iki.elonen.NanoHTTPD.Response mkcol(File file) {
        // An existing path, file or folder, answers 405.
        if (file.exists()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, "text/plain", "Exists");
        }
        File parent = file.getParentFile();
        // Only one level is created (mkdir, not mkdirs), and a missing parent answers 409.
        if (parent == null || !parent.isDirectory()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.CONFLICT, "text/plain", "No parent folder");
        }
        return file.mkdir()
                ? NanoUtilities.newFixedLengthResponse(Response.Status.CREATED, "text/plain", "")
                : NanoUtilities.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Not created");
    }

    private fi.iki.elonen.NanoHTTPD.Response moveOrCopy(IHTTPSession session, File source, boolean move) throws IOException {
        if (!source.exists()) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found");
        }
        String destination = session.getHeaders().get("destination");
        if (destination == null) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "No destination");
        }
        File target = resolve(Uri.parse(destination).getPath());
        if (target == null || target.equals(root)) {
            return NanoUtilities.newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "Forbidden");
        }
        boolean existed = target.exists();
        if (existed) {
            // An Overwrite value of F refuses an existing target with 412. A missing header or T
            // replaces the target, and its old tree is deleted first.
            if ("F".equalsIgnoreCase(session.getHeaders().get("overwrite"))) {
                return NanoUtilities.newFixedLengthResponse(Response.Status.PRECONDITION_FAILED, "text/plain", "Exists");
            }
            deleteTree(target);
        }
        if (move) {
            // renameTo is tried first. When it fails, for example across file systems, the tree is
            // copied and the source is then deleted.
            if (!source.renameTo(target)) {
                copyTree(source, target);
                deleteTree(source);
            }
        } else {
            copyTree(source, target);
        }
        // 204 when something was replaced, 201 when the target is new.
        return NanoUtilities.newFixedLengthResponse(existed ? Response.Status.NO_CONTENT : Response.Status.CREATED, "text/plain", "");
    }

    private static void copyTree(File source, File target) throws IOException {
        // Folders are recreated with mkdirs and filled child by child; files are copied byte for
        // byte.
        if (source.isDirectory()) {
            target.mkdirs();
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyTree(child, new File(target, child.getName()));
                }
            }
            return;
        }
        InputStream in = new FileInputStream(source);
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            // Loops until read reports the end of the file.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when a write throws; out stays null if the target could
            // not be opened.
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Removes children before their folder, since File.delete removes only empty folders.
     */
    private static void deleteTree(File file) {
        // listFiles gives null for a plain file, so the same call handles both files and folders.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static String mimeType(File file) {
        // Looked up by the name's extension in NanoHTTPD's table.
        String type = getMimeTypeForFile(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    private static String escape(String text) {
        // & is replaced first, so the entities added after it are not escaped twice; e.g. "a<b"
        // becomes "a&lt;b", not "a&amp;lt;b".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
