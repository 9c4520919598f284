// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served by any registry): a third-party sharing update.
package com.adjust.sdk;

public class AdjustThirdPartySharing {
    public AdjustThirdPartySharing(Boolean isEnabled) {
    }

    public void addGranularOption(String partnerName, String key, String value) {
    }
}
