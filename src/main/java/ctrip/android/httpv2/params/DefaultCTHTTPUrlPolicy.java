package ctrip.android.httpv2.params;

import android.text.TextUtils;

import ctrip.foundation.storage.CTKVStorage;

/**
 * The SOA base URL that relative request paths are joined to: the back end named by the
 * server_local_host setting (SystemParams; the JVM property of that name is the default).
 */
public class DefaultCTHTTPUrlPolicy {

    public String getBaseUrl(boolean useHttps) {
        String root = CTKVStorage.getInstance().getString("SystemParams", "server_local_host",
                System.getProperty("server_local_host", ""));
        if (TextUtils.isEmpty(root)) {
            return "";
        }
        while (root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        return root + "/restapi/soa2/";
    }
}
