/*
 * Builds selector fragments. The params go to the fragment's constructor, and their config is also
 * stored in the fragment's argument bundle as a Serializable.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorParams;

public class CTMediaListSelectorManager {
    static final String SELECTOR_CONFIG_KEY = "selector_config_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CTMediaListSelectorFragment createFragment(CTMediaSelectorParams params) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { params }, null, changeQuickRedirect, true, 57502, new Class[] { CTMediaSelectorParams.class });
        if (patchProxyResult.isSupported)
            return (CTMediaListSelectorFragment)patchProxyResult.result;
        CTMediaListSelectorFragment fragment = new CTMediaListSelectorFragment(params);
        Bundle bundle = new Bundle();
        // This literal equals SELECTOR_CONFIG_KEY, so readers of the arguments can use that
        // constant; a null params fails here at getConfig.
        bundle.putSerializable("selector_config_key", params.getConfig());
        fragment.setArguments(bundle);
        return fragment;
    }
}
