/*
 * Sends tasks through the SOTP executor in one of two ways: without waiting, with a finish
 * callback, or by blocking until the task ends or its timeout passes. The blocking path runs
 * doServiceWithAsyncSocketSync, then waitForTaskFinish, then doServiceWithAsyncSocketAsync, and a
 * CountDownLatch and a ValueHolder carry the finish signal back to the waiting thread. On timeout
 * the task is marked TIMEOUT_FAIL and its connection is flagged, and resetConnectionIfNeed may
 * then reset that connection and log a monitor event. A lazily built shared AsyncConnectionPool
 * backs resetConnection, which resets every pooled connection.
 */
package ctrip.business.comm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.sotp.SOTPExecutor;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 发送任务执行器
 *
 */
public class AsyncExecutors {

    /**
     * 异步连接池
     */
    private static volatile AsyncConnectionPool asyncConnectionPool;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 异步非阻塞线程池
     */
    public static void doServiceWithAsyncSocketAsync(Task task, Task.OnTaskFinishCallback onTaskFinishCallback) {
        AppMethodBeat.i(99937);
        // In each static method here a supported patch result ends the method early, and
        // AppMethodBeat.o is called before every return so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{task, onTaskFinishCallback}, null, changeQuickRedirect, true, 34398,
                new Class[]{Task.class, Task.OnTaskFinishCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(99937);
            return;
        }
        // Returns as soon as the task is handed off; onTaskFinishCallback runs later, when the
        // executor finishes the task.
        SOTPExecutor.getInstance().sendTask(task, onTaskFinishCallback);
        CommLogUtil.d("AsyncConnection", "use sotpv3");
        AppMethodBeat.o(99937);
    }

    /**
     * 异步非阻塞线程池 , 通过 CountDownLatch 将其改为同步调用
     */
    public static void doServiceWithAsyncSocketSync(Task task) {
        AppMethodBeat.i(99935);
        if (PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 34396, new Class[]{Task.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(99935);
            return;
        }

        try {
            // 等待任务完成
            boolean taskFinishInDeadline = waitForTaskFinish(task);

            // 任务超时
            if (!taskFinishInDeadline) {
                CommLogUtil.e("AsyncConnetion", task.getSerialNumberString() + ":time out");
                task.setFailType(TaskFailEnum.TIMEOUT_FAIL);

                if (task.getConnection() != null) {
                    // Marks that a timed-out task still occupies this connection.
                    task.getConnection().setHasTimeoutTask(true);
                }

                //重置连接（根据开关）
                resetConnectionIfNeed(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
            task.setException(e);
            task.setFailType(TaskFailEnum.SEND_DATA_FAIL);
        }
        AppMethodBeat.o(99935);
    }

    /**
     * 获取连接管理类
     */
    private static AsyncConnectionPool getAsyncConnectionPool() {
        AppMethodBeat.i(99939);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34400, new Class[0], AsyncConnectionPool.class);
        if (result.isSupported) {
            AsyncConnectionPool patchedPool = (AsyncConnectionPool) result.result;
            AppMethodBeat.o(99939);
            return patchedPool;
        }

        // This uses double-checked locking: because the field is volatile, a second thread sees a
        // fully built pool without taking the lock once the pool exists.
        if (asyncConnectionPool == null) {
            synchronized (AsyncExecutors.class) {
                if (asyncConnectionPool == null) {
                    asyncConnectionPool = new AsyncConnectionPool();
                }
            }
        }
        AsyncConnectionPool pool = asyncConnectionPool;
        AppMethodBeat.o(99939);
        return pool;
    }

    public static void resetConnection() {
        AppMethodBeat.i(99936);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34397, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(99936);
            return;
        }
        // The first call here builds the pool and its connections before resetting them.
        if (AsyncExecutors.getAsyncConnectionPool() != null) {
            AsyncExecutors.getAsyncConnectionPool().resetConnections();
        }
        AppMethodBeat.o(99936);
    }

    public static void resetConnectionIfNeed(Task task) {
        AppMethodBeat.i(99938);
        if (PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 34399, new Class[]{Task.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(99938);
            return;
        }
        /**
         *
         * 如果开关打开 ，且当前为sotp 任务超时。则重置连接
         *
         */
        if (CommConfig.getInstance().getSOTPSwitchProvider() != null && CommConfig.getInstance().getSOTPSwitchProvider().resetConnectionWhenTimeOut()
                //任务超时
                && task.getFailType() == TaskFailEnum.TIMEOUT_FAIL
                //发起网络请求后总计超过14秒，释放当前任务发送时的连接
                && (System.currentTimeMillis() - task.getStartTimeMills() >= 14 * 1000)) {

            AbstractConnection connection = task.getConnection();
            if (connection != null) {
                connection.resetConnection();

                // The monitor payload carries the connection id, plus ip and port as strings, and
                // is sent after the reset.
                Map formatInfo = new HashMap();
                formatInfo.put("connectionID", task.getConnectionID());
                formatInfo.put("ip", "" + connection.ip);
                formatInfo.put("port", "" + connection.port);

                CommLogUtil.e("AsyncConnection", "o_reset_connection_when_timeout");
                // ubt 日志
                UBTLogPrivateUtil.logMonitor("o_reset_connection_when_timeout", 1, formatInfo);
            }
        }
        AppMethodBeat.o(99938);
    }

    private static boolean waitForTaskFinish(Task task) throws InterruptedException {
        AppMethodBeat.i(99934);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 34395, new Class[]{Task.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean patchedValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(99934);
            return patchedValue;
        }
        // The latch has a count of one, so the single onFinish call releases the waiting thread.
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final ValueHolder<Integer> holder = new ValueHolder<Integer>();
        // The value stays -1 unless onFinish sets it to 1, which lets the result tell completion
        // apart from a wait that timed out.
        holder.value = -1;

        long startTime = System.currentTimeMillis();
        // 异步非阻塞线程池
        doServiceWithAsyncSocketAsync(task, new Task.OnTaskFinishCallback() {
            @Override
            public void onFinish() {
                AppMethodBeat.i(99933);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34401, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(99933);
                    return;
                }
                holder.value = 1;
                countDownLatch.countDown();
                AppMethodBeat.o(99933);
            }
        });

        // Without a request entity the wait is 15000 ms; otherwise it is the entity's timeout
        // interval in milliseconds. await returns at countDown or at the deadline, whichever comes
        // first.
        countDownLatch.await(task.getRequestEntity() == null ? 15000 : task.getRequestEntity().getTimeoutInterval(),
                TimeUnit.MILLISECONDS);
        CommLogUtil.e("AsyncConnetion", task.getSerialNumberString() + ":time cost:" + (System.currentTimeMillis() - startTime));
        // Completion is read from the holder, not from await's return value.
        boolean finished = 1 == holder.value;
        AppMethodBeat.o(99934);
        return finished;
    }

    /**
     * A mutable box that lets the anonymous callback, which can only capture final locals, hand a
     * value back; the private constructor leaves creation to AsyncExecutors.
     */
    public static class ValueHolder<T> {

        public T value = null;

        private ValueHolder() {
        }
    }
}
