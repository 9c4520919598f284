// Stand-in for KOOM (com.kuaishou.koom, not served by any registry): the monitor's common settings.
package com.kwai.koom.base;

import android.app.Application;

import kotlin.jvm.functions.Function0;

public class CommonConfig {
    private final Application application;
    private final Function0<String> versionNameInvoker;

    private CommonConfig(Application application, Function0<String> versionNameInvoker) {
        this.application = application;
        this.versionNameInvoker = versionNameInvoker;
    }

    public static class Builder {
        private Application application;
        private Function0<String> versionNameInvoker;

        /** Sets the application. */
        public Builder c(Application application) {
            this.application = application;
            return this;
        }

        /** Sets what gives the app version name. */
        public Builder d(Function0<String> versionNameInvoker) {
            this.versionNameInvoker = versionNameInvoker;
            return this;
        }

        /** Builds the config. */
        public CommonConfig b() {
            return new CommonConfig(application, versionNameInvoker);
        }
    }
}
