// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served by any registry): a tracking response passed to the listeners.
package com.adjust.sdk;

public class AdjustEventFailure {
}
