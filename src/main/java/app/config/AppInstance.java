/*
 * Abstract app service instance that exposes its Context and AppOptions. Creating an instance,
 * getting the default and initialize all delegate to static methods of b_2, and initialize is
 * synchronized on this class.
 */
package app.config;

import android.content.Context;

/**
 * App Service Instance
 */
public abstract class AppInstance {
    public static AppInstance fromOptions(AppOptions options) {
        return com.huawei.agconnect.core.a.b_2.h(options);
    }

    public static AppInstance getDefault() {
        return com.huawei.agconnect.core.a.b_2.f();
    }

    public static synchronized void initialize(Context context) {
        com.huawei.agconnect.core.a.b_2.j(context);
    }

    public abstract Context getContext();

    public abstract AppOptions getOptions();
}
