// Stand-in for Huawei AppGallery Connect's core instance implementation (com.huawei.agconnect.core.a,
// not served by any public registry), under the name the app's AppInstance calls. It only keeps the
// context and options it is given: there are no AGConnect services behind it.
package com.huawei.agconnect.core.a;

import android.content.Context;

import app.config.AppInstance;
import app.config.AppOptions;

public class b_2 extends AppInstance {
    private static volatile AppInstance defaultInstance;

    private final Context context;
    private final AppOptions options;

    private b_2(Context context, AppOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The instance for these options, bound to the default instance's context. */
    public static AppInstance h(AppOptions options) {
        AppInstance base = defaultInstance;
        return new b_2(base == null ? null : base.getContext(), options);
    }

    /** The default instance; null until j has run. */
    public static AppInstance f() {
        return defaultInstance;
    }

    /** Makes the default instance for the application context, once. */
    public static synchronized void j(Context context) {
        if (defaultInstance == null && context != null) {
            Context app = context.getApplicationContext();
            defaultInstance = new b_2(app == null ? context : app, null);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AppOptions getOptions() {
        return options;
    }
}
