/*
 * Stand-in for the Robust hot-patch library (com.meituan.robust), which no registry serves.
 * A loaded patch installs a redirect into a class's static changeQuickRedirect field; here no
 * patch is ever loaded, so the fields stay null and every method runs its own code.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
