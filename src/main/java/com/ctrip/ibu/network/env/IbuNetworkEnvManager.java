/*
 * Decides which network environment requests use. Release builds are pinned to PRD. Other builds
 * read the object stored under key "total_env" in the "ibu_network_env" store, and fall back to
 * PRD. setIbuNetworkEnv writes to that same store and key, so in non-release builds the value it
 * saves is what later calls to getIbuNetworkEnv return.
 */
package com.ctrip.ibu.network.env;

import com.ctrip.ibu.network.util.NullChecker;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuNetworkEnvManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IbuNetworkEnv getIbuNetworkEnv() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17121, new Class[0]);
        if (proxyResult.isSupported) {
            return (IbuNetworkEnv) proxyResult.result;
        }
        // Both conditions must hold: the app is not in debug mode, and its runtime build type is
        // RELEASE or higher.
        boolean isRelease = !ContextHolder.sDebug
                && !ContextHolder.sBuildParams.runtimeBuildType.lessThan(RuntimeBuildTypeUtil.RuntimeBuildType.RELEASE);
        // The early return means a stored environment has no effect in release builds.
        if (isRelease) {
            return IbuNetworkEnv.PRD;
        }
        IbuNetworkEnv env;
        env = SesistentFactory.obtain(ContextHolder.sContext, "ibu_network_env")
                .getObject("total_env", IbuNetworkEnv.class);

        // A null from the store (no environment saved yet) falls back to PRD.
        if (env == null) {
            env = IbuNetworkEnv.PRD;
        }

        return env;
    }

    public static void setIbuNetworkEnv(IbuNetworkEnv env) {
        if (PatchProxy.proxy(new Object[]{env}, null, changeQuickRedirect, true, 17122, new Class[]{IbuNetworkEnv.class}).isSupported) {
            return;
        }
        // The argument is checked before anything is written, so null never reaches the store.
        NullChecker.checkNotNull(env);
        SesistentFactory.obtain(ContextHolder.sContext, "ibu_network_env").putObject("total_env", env);
    }
}
