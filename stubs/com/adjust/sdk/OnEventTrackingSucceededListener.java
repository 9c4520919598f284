// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served by any registry): a listener the SDK calls.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData);
}
