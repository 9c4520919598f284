package ctrip.android.pay.base.model;

import java.io.Serializable;

/**
 * Device facts as the password services take them.
 */
public class PayDeviceInformation implements Serializable {
    private static final long serialVersionUID = 1L;

    public String devguid;
    public String devmod;
    public String wifimac;
    public String imei;
    public String vendorid;
    public String keyguid;
}
