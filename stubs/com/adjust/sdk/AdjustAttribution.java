// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served by any registry): the attribution the SDK reports.
package com.adjust.sdk;


public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String costType;
    public Double costAmount;
    public String costCurrency;
    public String fbInstallReferrer;
    public String jsonResponse;
}
