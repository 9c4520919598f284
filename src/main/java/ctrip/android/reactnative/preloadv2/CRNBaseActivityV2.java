package ctrip.android.reactnative.preloadv2;

import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNBaseFragment;

/**
 * The activity of a hybrid page opened with an instance run ahead (CRNSchemeRouter puts its key in
 * the intent as "CRNCallbackKey"); a CRNBaseFragmentV2 hosts the page.
 */
public class CRNBaseActivityV2 extends CRNBaseActivity {

    @Override
    protected CRNBaseFragment createCRNBaseFragment() {
        return new CRNBaseFragmentV2();
    }

    @Override
    public CRNBaseFragmentV2 getCRNBaseFragment() {
        CRNBaseFragment fragment = super.getCRNBaseFragment();
        return fragment instanceof CRNBaseFragmentV2 ? (CRNBaseFragmentV2) fragment : null;
    }
}
