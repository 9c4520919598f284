package ctrip.android.pay.base.model;

import ctrip.android.pay.base.viewmodel.ViewModel;

/**
 * Device facts gathered for pay risk checks and fingerprint binding.
 */
public class PayDeviceInformationModel extends ViewModel {
    public String deviceGUID;
    public String deviceModel;
    public String wiFiMac;
    public String iMEI;
    public String vendorId;
    public String keyGUID;
}
