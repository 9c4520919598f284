/*
 * Checks whether a host is reachable by running the system ping command a given number of times.
 * Every output line goes to the log and, when a buffer is supplied, into that transcript through
 * append. Success means the process exited with status 0, and the process and reader are released
 * on every path.
 */
package ctrip.android.map.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 测试网络连通性
 */
public class PingUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null buffer means the caller wants no transcript. Each entry ends with a newline.
     */
    private static void append(StringBuffer pingInfo, String info) {
        if (PatchProxy.proxy(new Object[]{pingInfo, info}, null, changeQuickRedirect, true, 44827, new Class[]{StringBuffer.class, String.class}).isSupported) {
            return;
        }
        if (pingInfo != null)
            pingInfo.append(info + "\n");
    }

    public static boolean ping(String ip, int counts, StringBuffer pingInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ip, new Integer(counts), pingInfo}, null, changeQuickRedirect, true, 44826, new Class[]{String.class, Integer.TYPE, StringBuffer.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        String line = null;
        Process process = null;
        BufferedReader successReader = null;
        // This string is used only in log messages; the process itself is started from the
        // argument array below.
        String command = "ping -c " + counts + " " + ip;
        boolean isSuccess = false;
        try {
            // 以参数数组执行，避免 ip 中的空格拆出额外参数
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(counts), String.valueOf(ip)});
            if (process == null) {
                LogUtil.e("ping fail:process is null.");
                append(pingInfo, "ping fail:process is null.");
                return false;
            }
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            // Standard output is drained fully before waitFor, so the ping process cannot block on
            // a full output pipe.
            while ((line = successReader.readLine()) != null) {
                LogUtil.d(line);
                append(pingInfo, line);
            }
            int status = process.waitFor();
            // A non-zero ping exit status means failure.
            if (status == 0) {
                LogUtil.d("exec cmd success:" + command);
                append(pingInfo, "exec cmd success:" + command);
                isSuccess = true;
            } else {
                LogUtil.e("exec cmd fail.");
                append(pingInfo, "exec cmd fail.");
            }
            LogUtil.d("exec finished.");
            append(pingInfo, "exec finished.");
        } catch (IOException e) {
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can see it. The result stays false.
            Thread.currentThread().interrupt();
        } finally {
            LogUtil.d("ping exit.");
            // The process is destroyed and the reader closed on every exit, including the early
            // return above.
            if (process != null) {
                process.destroy();
            }
            if (successReader != null)
                try {
                    successReader.close();
                } catch (IOException ignored) {
                }
        }
        return isSuccess;
    }

}
