package ctrip.base.launcher.rocket4j;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

/**
 * The PriorityComparator class is used to compare the priorities of two given tasks.
 * See {@link RocketTask#getCurrentPriority() } for details.
 */
public class PriorityComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int comparePriority(RocketTask p1, RocketTask p2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{p1, p2}, this, changeQuickRedirect, false, 53621, new Class[]{RocketTask.class, RocketTask.class});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Done tasks sort ahead of unfinished ones whatever their priority.
        if (p2.isDone() && !p1.isDone()) {
            return Integer.MAX_VALUE;
        } else if (!p2.isDone() && p1.isDone()) {
            return Integer.MIN_VALUE;
        } else {
            // 根据优先级进行降序排序
            return p2.getCurrentPriority() - p1.getCurrentPriority();
        }
    }

    /**
     * Compare two task priorities.
     *
     * @param p1 A task
     * @param p2 Another task
     * @return {@link #comparePriority(RocketTask, RocketTask)}
     */
    @Override
    public int compare(Object p1, Object p2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{p1, p2}, this, changeQuickRedirect, false, 53622, new Class[]{Object.class, Object.class});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Arguments are cast without a check, so anything other than a RocketTask throws
        // ClassCastException.
        return comparePriority((RocketTask) p1, (RocketTask) p2);
    }
}
