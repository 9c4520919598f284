/*
 * Single entry point that hands a permission configuration and a user info provider to the shared
 * permission and login components. getInstance lazily creates one instance on first call with no
 * locking, and configPermission is setupPermission without forcing. extractTitle reads a title
 * from a ProxyInfo, mapping null to an empty string.
 */
package app.shared;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.login.CTUserInfoProvider;
import ctrip.android.basebusiness.login.CTUserInfoProvider.ICTUserInfoProvider;
import ctrip.android.basebusiness.permission.PermissionConfig;
import ctrip.android.basebusiness.permission.PermissionConfig.PermissionConfigInterface;

/**
 * @Description 权限检查帮助类
 */
public class PermissionManager {
    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static PermissionManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface PermissionState {

    }

    public static PermissionManager getInstance(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32732, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (PermissionManager) patchProxyResult.result;
        }
        if(instance == null){
            instance = new PermissionManager();
        }
        return instance;
    }


    public void configPermission(final ICTUserInfoProvider userInfoProvider, final PermissionConfigInterface permissionConfig){
        if (PatchProxy.proxy(new Object[]{userInfoProvider, permissionConfig}, this, changeQuickRedirect, false, 32733, new Class[]{ICTUserInfoProvider.class, PermissionConfigInterface.class}).isSupported) {
            return;
        }
        // Same as setupPermission with forceConfig false; what forcing changes is decided inside
        // PermissionConfig.
        setupPermission(userInfoProvider, permissionConfig, false);
    }

    public void setupPermission(final ICTUserInfoProvider userInfoProvider, final PermissionConfigInterface permissionConfig, boolean forceConfig){
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the redirect hook's
        // argument array.
        if (PatchProxy.proxy(new Object[]{userInfoProvider, permissionConfig, new Byte(forceConfig ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32734, new Class[]{ICTUserInfoProvider.class, PermissionConfigInterface.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // Permission config is applied before the user info provider is registered; both are
        // passed on as given.
        PermissionConfig.instance().config(permissionConfig,forceConfig);
        CTUserInfoProvider.setIctUserInfoProvider(userInfoProvider);
    }

    public PermissionState getState(){
        return null;
    }

    public String extractTitle(ProxyInfo proxyInfo) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{proxyInfo}, this, changeQuickRedirect, false, 32735, new Class[]{ProxyInfo.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A null holder yields an empty string; otherwise its title is returned, which itself may
        // be null.
        if(proxyInfo == null){
            return "";
        }
        return proxyInfo.getTitle();
    }
}
