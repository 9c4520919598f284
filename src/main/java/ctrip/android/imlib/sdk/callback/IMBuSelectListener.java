package ctrip.android.imlib.sdk.callback;

import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;

/**
 * Hears the business-line chooser: the line picked, or the chooser closed without a pick.
 * Listeners override what they need.
 */
public abstract class IMBuSelectListener {
    public void onBuSelect(GetBuSelectItemsAPI.BuSelectItem item) {
    }

    public void onDismiss() {
    }
}
