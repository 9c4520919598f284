package ctrip.android.imlib.sdk.communication.http;

import android.text.TextUtils;

import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;

/**
 * A request to an IM service on the app's SOA gateway: either a full url() or a service path()
 * ("13500/getCommonProblems.json"). Its public fields are the request body.
 */
public abstract class IMHttpRequest extends BaseHTTPRequest {

    /** A full address, or null to address the service by path(). */
    public abstract String url();

    public abstract String path();

    @Override
    public String getUrl() {
        String url = url();
        return url == null ? "" : url;
    }

    @Override
    public String getPath() {
        String path = path();
        return path == null ? "" : path;
    }

    /** The address the request goes to: url(), or the gateway address of path(). */
    public String noEmptyUrl() {
        String url = url();
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return SOAHTTPHelperV2.getInstance().generateUrl(this);
    }
}
