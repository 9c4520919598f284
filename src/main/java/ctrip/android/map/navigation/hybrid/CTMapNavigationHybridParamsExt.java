package ctrip.android.map.navigation.hybrid;

import ctrip.android.map.navigation.CTMapNavigationCallPlatform;

/**
 * What a hybrid (CRN or H5) caller adds to its navigation request: where the call came from.
 */
public class CTMapNavigationHybridParamsExt {
    public final CTMapNavigationCallPlatform callPlatform;

    public CTMapNavigationHybridParamsExt(CTMapNavigationCallPlatform callPlatform) {
        this.callPlatform = callPlatform;
    }
}
