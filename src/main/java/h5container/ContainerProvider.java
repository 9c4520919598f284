/*
 * Groups three interfaces with no methods, each paired with a static getter, so callers reach a
 * listener, callback or delegate through this one class.
 */
package h5container;

import com.meituan.robust.ChangeQuickRedirect;

// 占位实现：所有访问方法都返回 null
public class ContainerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ContainerListener {
    }

    public interface ContainerCallback {
    }

    public interface ContainerDelegate {
    }

    public static ContainerListener getListener() {
        return null;
    }

    public static ContainerCallback getCallback() {
        return null;
    }

    public static ContainerDelegate getDelegate() {
        return null;
    }
}
