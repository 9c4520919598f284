// Stand-in for AndroidGodEye (cn.hikyson.godeye:godeye-core), a performance monitor that no
// registry here serves. No module is installed, so every report answers UninstallException,
// which the callers catch.
package cn.hikyson.godeye.core;

import cn.hikyson.godeye.core.exceptions.UninstallException;
import cn.hikyson.godeye.core.internal.modules.network.NetworkInfo;
import cn.hikyson.godeye.core.internal.modules.startup.StartupInfo;

public class GodEyeHelper {

    public static void onNetworkEnd(NetworkInfo networkInfo) throws UninstallException {
        throw new UninstallException("network module is not installed");
    }

    public static void onAppStartEnd(StartupInfo startupInfo) throws UninstallException {
        throw new UninstallException("startup module is not installed");
    }
}
