/*
 * Holds the image loader's settings, fixed once built. A Builder collects the context, user agent,
 * https switch and default display options, and build() copies them into a new config whose
 * getters only read them. Nothing is checked or defaulted here, so any setting left unset stays
 * null or false.
 */
package ctrip.business.imageloader;

import android.content.Context;

public class CtripImageLoaderConfig {
    private final Context context;
    private final String userAgent;
    private final boolean httpsMode;
    private final DisplayImageOptions.Builder defaultDisplayImageOptionsBuilder;
    private final DisplayImageOptions defaultDisplayImageOptions;

    /**
     * Copies each builder field once, so later builder calls do not reach this config; the
     * DisplayImageOptions.Builder object is shared by reference, so changes made to it still show.
     */
    private CtripImageLoaderConfig(Builder builder) {
        context = builder.context;
        userAgent = builder.userAgent;
        httpsMode = builder.httpsMode;
        defaultDisplayImageOptionsBuilder = builder.defaultDisplayImageOptionsBuilder;
        defaultDisplayImageOptions = builder.defaultDisplayImageOptions;
    }

    public Context getContext() {
        return context;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Image URLs given as http are loaded over https.
     */
    public boolean isHttpsMode() {
        return httpsMode;
    }

    public DisplayImageOptions.Builder getDefaultDisplayImageOptionsBuilder() {
        return defaultDisplayImageOptionsBuilder;
    }

    public DisplayImageOptions getDefaultDisplayImageOptions() {
        return defaultDisplayImageOptions;
    }

    public static class Builder {
        private final Context context;
        private String userAgent;
        private boolean httpsMode;
        private DisplayImageOptions.Builder defaultDisplayImageOptionsBuilder;
        private DisplayImageOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            // Stores the application context of the one given, not the given one itself; a null
            // argument stays null, and so does a context whose getApplicationContext() returns
            // null.
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder httpsMode(boolean httpsMode) {
            this.httpsMode = httpsMode;
            return this;
        }

        /**
         * Kept apart from defaultDisplayImageOptions; setting one neither sets nor checks the
         * other.
         */
        public Builder defaultDisplayImageOptionsBuilder(DisplayImageOptions.Builder builder) {
            this.defaultDisplayImageOptionsBuilder = builder;
            return this;
        }

        public Builder defaultDisplayImageOptions(DisplayImageOptions options) {
            this.defaultDisplayImageOptions = options;
            return this;
        }

        /**
         * Each call gives a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public CtripImageLoaderConfig build() {
            return new CtripImageLoaderConfig(this);
        }
    }
}
