/*
 * Serializable device details carried in RequestHead.deviceInfo of pay requests; only keyGuid has
 * a getter.
 */
package ctrip.android.pay.base.http.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String userAgent;
    public String accept;
    public String clientId;
    public String sourceId;
    public String rmsToken;
    public String userIp;
    public String screenSize;
    public String keyGuid;
    public String fingerPrintType;

    public String getKeyGuid() {
        return keyGuid;
    }
}
