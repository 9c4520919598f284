/*
 * Opens TCP client sockets to a given IP and port and reports each connect attempt through
 * CommLogUtil.logMonitor. A socket can be unbound, or bound to a cellular Network while the device
 * is on Wi-Fi. createSocketWithFilterNetwork chooses between the plain path (createSocket) and the
 * bound path, and both paths end in innerCreateSocket, which connects, sets socket options and
 * logs the result. Static state is shared by all calls: bindToCellularNetWork is switched through
 * bindToCellularNetWork(boolean), bindToCellularNetWorkFailCount counts failed bound connects, and
 * ipFrom is read by every connection log. Each method except the constructor first passes its
 * arguments to PatchProxy and returns the proxy's result instead of running its body when the call
 * is reported as supported, and each is bracketed by AppMethodBeat.i/o calls with matching ids.
 */
package ctrip.business.comm;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.ipstrategyv2.AkamaiManager;
import ctrip.business.ipstrategyv2.IPWeightManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.ExceptionUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class SocketFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to an
     * instance that is not fully built.
     */
    private static volatile SocketFactory socketFactory;
    private static final String socket_factory_log_tag = "AsyncConnection_SocketFactory";
    //默认不绑定到移动网络
    private static boolean bindToCellularNetWork = false;
    /**
     * Failed connects on the bound cellular network. It is incremented under the class lock when a
     * connect fails, and reset to 0 when a bound connect succeeds or binding is switched off.
     * createSocketWithFilterNetwork turns binding off once it reaches 2.
     */
    private static int bindToCellularNetWorkFailCount = 0;
    /**
     * Latched to true after the first successful bound connect, even when no UI provider exists,
     * so the notice is attempted at most once while the class stays loaded.
     */
    private static boolean changeToMobileDataShowToast = false;
    /**
     * Source label passed to the most recent createSocketWithFilterNetwork call. It is written as
     * ip_from into every connection log, including logs from direct createSocket calls, which
     * leave it unchanged.
     */
    private static String ipFrom = "";

    private SocketFactory() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance. All state lives in static fields, so the instance carries
     * none of it.
     */
    public static SocketFactory getInstance() {
        AppMethodBeat.i(100120);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34568, new Class[0], SocketFactory.class);
        if (proxyResult.isSupported) {
            SocketFactory patchedInstance = (SocketFactory) proxyResult.result;
            AppMethodBeat.o(100120);
            return patchedInstance;
        }
        if (socketFactory == null) {
            synchronized (SocketFactory.class) {
                if (socketFactory == null) {
                    socketFactory = new SocketFactory();
                }
            }
        }
        SocketFactory instance = socketFactory;
        AppMethodBeat.o(100120);
        return instance;
    }

    /**
     * Connects with a fresh Socket, optionally bound to the given network, and applies the read
     * timeout and socket options. It logs o_connection_success with the elapsed seconds and
     * returns the socket. On an IOException it logs, closes the socket and rethrows the same
     * exception to the caller. The log map is filled before the attempt so that the success and
     * failure records share the same fields.
     */
    private static Socket innerCreateSocket(String ip, int port, Task task, Network network) throws IOException {
        AppMethodBeat.i(100121);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ip, new Integer(port), task, network}, null, changeQuickRedirect, true, 34569, new Class[]{String.class, Integer.TYPE, Task.class, Network.class}, Socket.class);
        if (proxyResult.isSupported) {
            Socket socket = (Socket) proxyResult.result;
            AppMethodBeat.o(100121);
            return socket;
        }
        long beginTIme = System.currentTimeMillis();
        String newWorkType = NetworkStateUtil.getNetworkTypeInfo();
        Map<String, String> logMap = new HashMap<>();
        logMap.put("connect_scene", "request");
        logMap.put("ip_from", ipFrom);
        // 1 marks an attempt bound to a cellular network; createSocket always passes null, so its
        // attempts log 0.
        logMap.put("forceCellular", network != null ? "1" : "0");
        logMap.put("networkInfo", newWorkType);
        logMap.put("serverIP", ip);
        logMap.put("serverPort", String.valueOf(port));
        if (task != null) {
            logMap.put("taskTraceId", task.getSerialNumberString());
        }
        logMap.put("akamai", AkamaiManager.isAkamaiIP(ip) ? "1" : "0");
        logMap.put("connectionWeights", IPWeightManager.getInstance().getCurrentWeightLogParams());
        Socket socket = null;
        try {
            socket = new Socket();
            // Binding has to happen before connect, because Network.bindSocket only applies to a
            // socket that is not yet connected.
            if (network != null) {
                network.bindSocket(socket);
            }
            // A literal IP address is parsed without a DNS lookup; a host name would be resolved
            // here and could fail with UnknownHostException, which the catch below handles like
            // any other IOException.
            InetAddress inetAddr = InetAddress.getByName(ip);
            InetSocketAddress isa = new InetSocketAddress(inetAddr, port);
            // A connect timeout throws SocketTimeoutException, which is an IOException, so it
            // takes the failure branch.
            socket.connect(isa, CommConfig.getConnectTimeOut());
            if (isa.getAddress() != null && task != null) {
                task.setRealIpForLog(isa.getAddress().getHostAddress());
            }
            // The options are set only after a successful connect. With linger off, close returns
            // at once, and keep-alive lets idle long-lived connections be probed.
            socket.setSoTimeout(CommConfig.getReadTimeoutInterval());
            socket.setTcpNoDelay(true);
            socket.setSoLinger(false, 0);
            socket.setKeepAlive(true);
            // Elapsed time is converted to seconds; for example, 350 ms gives 0.35.
            float costTime = ((float) (System.currentTimeMillis() - beginTIme)) / 1000.0f;
            logMap.put("connectionID", socket.hashCode() + "");
            logMap.put("exception", "");
            CommLogUtil.logMonitor("o_connection_success", costTime, logMap);
            // A bound success clears the failure streak and may show the one-time cellular notice.
            if (network != null) {
                bindToCellularNetWorkFailCount = 0;
                showChangeToMobileDataToast();
                AppMethodBeat.o(100121);
            } else {
                AppMethodBeat.o(100121);
            }
            return socket;
        } catch (IOException e) {
            // Only bound attempts count toward the limit that switches binding off; unbound
            // failures leave the counter alone.
            if (network != null) {
                synchronized (SocketFactory.class) {
                    bindToCellularNetWorkFailCount++;
                }
            }
            float costTime = ((float) (System.currentTimeMillis() - beginTIme)) / 1000.0f;
            logMap.put("exception", ExceptionUtil.getExceptionDetailInfor(e));
            logMap.put("reason", e.getClass().toString());
            // Failures while the network type reads "None" are not sent to the monitor, so offline
            // periods do not inflate failure metrics; the error log below still runs.
            if (!"None".equals(newWorkType)) {
                CommLogUtil.logMonitor("o_connection_fail", costTime, logMap);
            }
            CommLogUtil.e(socket_factory_log_tag, "获取连接失败：" + e);
            // The socket is null only if new Socket() itself threw. Closing it here keeps a
            // half-opened descriptor from leaking before the exception is rethrown.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException closeException) {
                    CommLogUtil.e(socket_factory_log_tag, "关闭连接失败：" + closeException);
                }
            }
            AppMethodBeat.o(100121);
            throw e;
        }
    }

    /**
     * Always connects without binding to any network.
     */
    public static Socket createSocket(String ip, int port, Task task) throws IOException {
        AppMethodBeat.i(100122);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ip, new Integer(port), task}, null, changeQuickRedirect, true, 34570, new Class[]{String.class, Integer.TYPE, Task.class}, Socket.class);
        if (proxyResult.isSupported) {
            Socket socket = (Socket) proxyResult.result;
            AppMethodBeat.o(100122);
            return socket;
        }
        Socket socket = innerCreateSocket(ip, port, task, null);
        AppMethodBeat.o(100122);
        return socket;
    }

    /**
     * Sets the cellular binding flag. The status log runs before the counter reset, so a disable
     * event records the failure count that led to it. Disabling also closes the NetworkFilter.
     */
    public static void bindToCellularNetWork(boolean bind) {
        AppMethodBeat.i(100123);
        if (PatchProxy.proxy(new Object[]{new Byte(bind ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 34571, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100123);
            return;
        }
        bindToCellularNetWork = bind;
        logNetworkStatus(!bind);
        if (!bind) {
            bindToCellularNetWorkFailCount = 0;
        }
        NetworkFilter.setCloseNetworkFilter(!bind);
        AppMethodBeat.o(100123);
    }

    /**
     * Stores ipFromFilter for logging, then takes the plain path unless every condition for
     * cellular binding holds. Those conditions are: mobile data not disabled by config or user,
     * binding switched on, app in the foreground, Wi-Fi as the current network, a context
     * available, API 23 or higher, and mobile data enabled. For example, with binding on, the app
     * in the foreground and the device on Wi-Fi with data enabled, the socket is bound to
     * NetworkFilter's network.
     */
    public static Socket createSocketWithFilterNetwork(String ip, int port, Task task, String ipFromFilter) throws IOException {
        AppMethodBeat.i(100124);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ip, new Integer(port), task, ipFromFilter}, null, changeQuickRedirect, true, 34572, new Class[]{String.class, Integer.TYPE, Task.class, String.class}, Socket.class);
        if (proxyResult.isSupported) {
            Socket socket = (Socket) proxyResult.result;
            AppMethodBeat.o(100124);
            return socket;
        }
        ipFrom = ipFromFilter;
        if (CommConfig.isDisableUsingMobileData() || CommConfig.isUserSetDisableUsingMobileData() || !bindToCellularNetWork || !AppInfoUtil.isAppOnForeground()) {
            Socket socket = createSocket(ip, port, task);
            AppMethodBeat.o(100124);
            return socket;
        } else if (!"WIFI".equals(NetworkStateUtil.getNetworkTypeInfo()) || FoundationContextHolder.getContext() == null || Build.VERSION.SDK_INT < 23 || !isMobileDataEnable()) {
            Socket socket = createSocket(ip, port, task);
            AppMethodBeat.o(100124);
            return socket;
        } else {
            Network filteredNetwork = NetworkFilter.getFilteredNetwork();
            // Two failed bound connects switch binding off for later calls; this call still
            // connects with the network fetched above.
            if (bindToCellularNetWorkFailCount >= 2) {
                bindToCellularNetWork(false);
            }
            Socket innerCreateSocket = innerCreateSocket(ip, port, task, filteredNetwork);
            AppMethodBeat.o(100124);
            return innerCreateSocket;
        }
    }

    @SuppressLint({"MissingPermission"})
    private static boolean isMobileDataEnable() {
        AppMethodBeat.i(100125);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34573, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(100125);
            return booleanValue;
        } else if (FoundationContextHolder.getContext() == null) {
            AppMethodBeat.o(100125);
            return true;
        } else {
            boolean isEnable = true;
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    TelephonyManager tm = (TelephonyManager) FoundationContextHolder.getContext().getSystemService("phone");
                    if (tm != null) {
                        isEnable = tm.isDataEnabled();
                    }
                } else {
                    ConnectivityManager cm = (ConnectivityManager) FoundationContextHolder.getContext().getSystemService("connectivity");
                    Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
                    method.setAccessible(true);
                    isEnable = ((Boolean) method.invoke(cm, new Object[0])).booleanValue();
                }
            } catch (Throwable th) {
                CommLogUtil.e(socket_factory_log_tag, "isMobileDataEnable exception.");
            }
            AppMethodBeat.o(100125);
            return isEnable;
        }
    }

    /**
     * Selects the _reset event when binding is being switched off. The current failure count is
     * sent both as the monitored value and as a field.
     */
    private static void logNetworkStatus(boolean isOpenBind) {
        AppMethodBeat.i(100126);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpenBind ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 34574, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100126);
            return;
        }
        String momnitorResult = isOpenBind ? "o_connection_forbid_wifi_reset" : "o_connection_forbid_wifi";
        Map<String, String> logMap = new HashMap<>();
        logMap.put("bindToCellularNetWorkFailCount", bindToCellularNetWorkFailCount + "");
        UBTLogPrivateUtil.logMonitor(momnitorResult, bindToCellularNetWorkFailCount, logMap);
        AppMethodBeat.o(100126);
    }

    /**
     * Shows the cellular notice only if a UI provider is registered. The flag is set in either
     * case, so the toast is attempted only once.
     */
    private static void showChangeToMobileDataToast() {
        AppMethodBeat.i(100127);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34575, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(100127);
        } else if (changeToMobileDataShowToast) {
            AppMethodBeat.o(100127);
        } else {
            if (CommConfig.getInstance().getSOTPUIProvider() != null) {
                CommConfig.getInstance().getSOTPUIProvider().showCommonToast("正在使用移动网络改善内容浏览体验，可在设置中关闭");
            }
            changeToMobileDataShowToast = true;
            AppMethodBeat.o(100127);
        }
    }
}
