/*
 * Keeps one lazily created shared config object whose config call passes a permission callback to
 * PermissionConfig's shared instance and a user-info provider to CTUserInfoProvider's static
 * setter. Both methods first ask PatchProxy whether a hot patch replaces them and return its
 * result if so. Each method opens with AppMethodBeat.i and calls AppMethodBeat.o with the same id
 * on every return path, so trace markers stay paired.
 */
package ctrip.android.basebusiness;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.login.CTUserInfoProvider;
import ctrip.android.basebusiness.permission.PermissionConfig;

public class BaseBusinessConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BaseBusinessConfig instance;
    private static CTUserInfoProvider userInfoProvider;

    public static BaseBusinessConfig instance() {
        AppMethodBeat.i(83527);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 19105, new Class[0], BaseBusinessConfig.class);
        if (proxy.isSupported) {
            BaseBusinessConfig baseBusinessConfig = (BaseBusinessConfig) proxy.result;
            AppMethodBeat.o(83527);
            return baseBusinessConfig;
        }
        // The object is built on the first call and the same reference is returned on every later
        // call.
        if (instance == null) {
            instance = new BaseBusinessConfig();
        }
        BaseBusinessConfig baseBusinessConfig2 = instance;
        AppMethodBeat.o(83527);
        return baseBusinessConfig2;
    }

    public void config(CTUserInfoProvider.ICTUserInfoProvider iCTUserInfoProvider, PermissionConfig.PermissionConfigInterface permissionConfigInterface) {
        AppMethodBeat.i(83528);
        if (PatchProxy.proxy(new Object[]{iCTUserInfoProvider, permissionConfigInterface}, this, changeQuickRedirect, false, 19106, new Class[]{CTUserInfoProvider.ICTUserInfoProvider.class, PermissionConfig.PermissionConfigInterface.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83528);
            return;
        }
        // The permission callback goes to another shared instance and the user provider to a
        // static setter, so the values outlive this object and affect all callers of those
        // classes.
        PermissionConfig.instance().config(permissionConfigInterface);
        CTUserInfoProvider.setIctUserInfoProvider(iCTUserInfoProvider);
        AppMethodBeat.o(83528);
    }
}
