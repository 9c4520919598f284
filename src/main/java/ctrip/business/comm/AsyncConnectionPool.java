/*
 * Creates a fixed set of asynchronous connections, sized by a switch setting, and resets them as a
 * group. Each connection is of type NORMAL and uses the default server IP strategy. The list is
 * copy-on-write, so resetConnections can iterate it while other threads read or change it.
 */
package ctrip.business.comm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.ipstrategyv2.IPStrategyDispatcher;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 连接管理
 *
 */
public class AsyncConnectionPool {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<AsyncConnection> asyncConnections;

    private Random random;

    AsyncConnectionPool() {
        AppMethodBeat.i(99928);
        asyncConnections = new CopyOnWriteArrayList<AsyncConnection>();
        this.random = new Random();
        int asyncConnectionCount = CommConfig.getInstance().getSOTPSwitchProvider().getAsyncConnectionCount();
        // Counts outside 0 to 10 fall back to one; for example 12 becomes 1, while 0 passes and
        // leaves the pool empty.
        if (asyncConnectionCount < 0 || asyncConnectionCount > 10) {
            asyncConnectionCount = 1;
        }

        for (int i = 0; i < asyncConnectionCount; i++) {
            asyncConnections.add(new AsyncConnection(AsyncConnection.ConnectionType.NORMAL, IPStrategyDispatcher.getDefaultServerIPStrategy()));
        }
        AppMethodBeat.o(99928);
    }

    public void resetConnections() {
        AppMethodBeat.i(99932);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34394, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(99932);
            return;
        }
        for (AsyncConnection asyncConnection : asyncConnections) {
            // Null entries are skipped.
            if (asyncConnection != null) {
                asyncConnection.resetConnection();
            }
        }
        AppMethodBeat.o(99932);
    }
}
