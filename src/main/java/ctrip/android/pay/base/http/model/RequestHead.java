/*
 * Serializable head of a pay request body (PayHttpBaseRequest.requestHead): app, platform and
 * version data, a nonce, DeviceInfo, uid and pay scene.
 */
package ctrip.android.pay.base.http.model;

import java.io.Serializable;

public class RequestHead implements Serializable {
    private static final long serialVersionUID = 1L;

    public String locale;
    public String platform;
    public String version;
    public String paySdkVersion;
    public String applicationId;
    public String appId;
    public String nonce;
    public DeviceInfo deviceInfo;
    public String extend;
    public String uid;
    public String sysCode;
    public String loginType;
    public String payScence;
}
