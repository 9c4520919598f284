/*
 * Decides whether a crash report should be blocked. check scans the installed packages and sets a
 * flag if it finds a listed package name. needFilter then blocks throwables whose stack passes
 * through the listed bridge entry point while that flag is set. In production it also asks
 * localFiter, which blocks one fixed message outright and blocks a second message a limited number
 * of times per app inner version, keeping the count in shared preferences. check must run before
 * needFilter for the package rule to take effect.
 */
package ctrip.android.bundle.framework;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.sp.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康度检测及过滤器。目前提供如下功能：
 *
 * 1 检测上报出错次数
 * 2 监测安装程序，如果有Xposed，则屏蔽其exp。
 */
public class HealthChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by getInstance under the class lock, so every caller shares the same flag and
     * counter.
     */
    static volatile private HealthChecker instance = null;

    private List<String> dangerousPKG;

    /**
     * Written only by check and never reset to false, so one positive scan lasts for the life of
     * the instance.
     */
    private boolean isInstallXposed = false;

    public static synchronized HealthChecker getInstance() {

        // When the redirect hook reports the call as handled, its result is returned instead of
        // the singleton.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21763, new Class[0], HealthChecker.class);
        if(proxyResult.isSupported) {
            return (HealthChecker) proxyResult.result;
        }

        if (instance == null) {
            instance = new HealthChecker();
        }
        return instance;
    }

    // 本地统计上报量
    private int localCount = 0;

    private HealthChecker() {
        dangerousPKG = new ArrayList<String>();
        // These names are matched exactly against each installed packageName with List.contains.
        dangerousPKG.add("de.robv.android.xposed.installer");
        dangerousPKG.add("de.robv.android.xposed");
    }

    public void check(Context context) {

        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21764, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        List<PackageInfo> installed;
        // If the package query throws, isInstallXposed keeps its previous value and the package
        // rule stays off.
        try {
            installed  = context.getPackageManager().getInstalledPackages(0);

            if (installed != null) {
                for (PackageInfo packageInfo : installed) {
                    if (dangerousPKG.contains(packageInfo.packageName)) {
                        isInstallXposed = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // 查询安装列表失败时忽略
        }
    }

    // 本地最大上报量
    private static final int MAXCOUNT = 2;

    /**
     * 本地判断是否过滤
     */
    private boolean localFiter(Throwable  throwable) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 21766, new Class[]{Throwable.class}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // A null throwable or a null message never blocks a report.
        if (throwable != null && throwable.getMessage() != null) {
            if (throwable.getMessage().equals("ctrip.android.pushsdkv2.receiver.HWPushRecevier")) {
                return true;
            } else if (throwable.getMessage().equals("android.content.res.Resources$NotFoundException")) {
                // The count is read from preferences only while the in-memory value is below 1,
                // usually on first use in a process. The key includes the inner version code, so
                // each version starts again from 0.
                if (localCount < 1) {
                    localCount = (Integer) SharedPreferenceUtil.get(FoundationContextHolder.context, "bundle_health_check_" + AppInfoConfig.getAppInnerVersionCode(), 0);
                }
                // With a stored value of 0, the first match writes 1 and blocks, and the second
                // writes 2 and blocks. The third finds 2, which is not below 2, so it stores
                // nothing and allows the report.
                if (localCount < MAXCOUNT) {
                    localCount = localCount + 1;
                    SharedPreferenceUtil.put(FoundationContextHolder.context, "bundle_health_check_" + AppInfoConfig.getAppInnerVersionCode(), localCount);
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 指定过滤条件
     *
     * @return true：成功屏蔽。false : 允许上报
     */
    public boolean needFilter(Throwable e) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 21765, new Class[]{Throwable.class}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        try {
            if (isInstallXposed) {
                // A null e throws here, is caught below, and the report is allowed.
                StackTraceElement[] stackTraceElements = e.getStackTrace();

                if (stackTraceElements != null) {
                    for (StackTraceElement stackTraceElement: stackTraceElements) {
                        if (stackTraceElement.toString().contains("de.robv.android.xposed.XposedBridge.main")) {
                            return true;
                        }
                    }
                }
            }

            boolean localFilter = false;

            // Outside production only the stack rule can block a report.
            if (Env.isProductEnv()) {
                localFilter = localFiter(e);
            }

            return localFilter;

        } catch (Exception privateException) {
            // Any exception raised while filtering lets the report through rather than blocking
            // it.
            return false;
        }
    }
}
