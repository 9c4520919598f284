/*
 * Sends an HTTP request over the SOTP channel through CtripAppHttpSotpManager. checkSupported
 * accepts a request only when the manager maps its URL to TCP and its body size passes the
 * manager's check. send marks the request's log info with useSOTPPipeV2=1 and hands it off, and
 * cancel forwards the tag.
 */
package ctrip.android.network.tcphttp;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.ICTSOTPSender;
import ctrip.android.httpv2.InnerHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class CTHTTPSOTPForPBSender implements ICTSOTPSender {
    @Override
    public String send(CTHTTPClient.RequestDetail detail, InnerHttpCallback callback) {
        Map<String, String> tmpLogInfo = detail.extLogInfo;
        // A request with no log map gets a new one, which is written back so the flag travels with
        // the request.
        if(tmpLogInfo == null) {
            tmpLogInfo = new HashMap<>();
        }
        tmpLogInfo.put("useSOTPPipeV2", "1");
        detail.extLogInfo = tmpLogInfo;
        return CtripAppHttpSotpManager.sendCTHTTPRequestBySOTP(detail, callback, true);
    }

    @Override
    public boolean checkSupported(CTHTTPClient.RequestDetail detail) {
        return CtripAppHttpSotpManager.needHttpToTcpForSoa(detail.url) && CtripAppHttpSotpManager.checkSizeHTTPtoSOTP(detail.url, detail.bodyBytes);
    }

    @Override
    public void cancel(String reqTag) {
        CtripAppHttpSotpManager.cancelRequest(reqTag);
    }
}
