/*
 * An Application subclass that stores itself in a static field, so other code can reach the
 * running application through instance(). It also holds three public status flags, each starting
 * as true.
 */
package ctrip.android.bundle;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseApplication extends Application {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isDexInstalled = true;
    public boolean isLocalLoadDexCompleted = true;
    public boolean isLazyLoadDexCompleted = true;

    /**
     * Returns null until attachBaseContext or onCreate of this class has run.
     */
    public static BaseApplication instance() {
        return instance;
    }

    private static BaseApplication instance;

    /**
     * <p>Attach this application to the base context
     */
    @Override public void attachBaseContext(Context base) {
        if (PatchProxy.proxy(new Object[] { base }, this, changeQuickRedirect, false, 35034, new Class[] { Context.class }).isSupported) {
            return;
        }

        super.attachBaseContext(base);
        // Assigned during attachBaseContext so the reference is already available to code that
        // runs before onCreate.
        instance = this;
    }

    @Override public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35035, new Class[0]).isSupported) {
            return;
        }

        super.onCreate();
        // Assigned again here, so the reference is set even if a patch redirect skipped the body
        // of attachBaseContext.
        instance = this;
    }
}
