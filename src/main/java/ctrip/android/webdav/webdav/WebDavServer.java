package ctrip.android.webdav.webdav;

import java.io.File;

/**
 * The WebDAV server of the older dev tools screen: the same server as the dev tools' own.
 */
public class WebDavServer extends ctrip.android.devtools.webdav.webdav.WebDavServer {

    public WebDavServer(String hostname, int port, File root) {
        super(hostname, port, root);
    }
}
