/*
 * Collects app service options and, in build, passes them with the caller's Context to a new
 * DefaultAppOptions, with null as the last argument. Fields that are not set keep their defaults:
 * priority LEVEL_ZERO and empty extras and interceptor collections.
 */
package app.config;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App Service Options Builder
 */
public final class OptionsBuilder {
    private String appId;
    private InputStream configStream;
    private Level priority = Level.LEVEL_ZERO;
    private final Map<String, String> extras = new HashMap<>();
    private final List<interceptor.Interceptor> interceptors = new ArrayList<>();

    public AppOptions build(Context context) {
        return new options.DefaultAppOptions(context, appId, priority, configStream, extras, interceptors, null);
    }

    /**
     * Returns this so calls can be chained before build; the stream is only stored here.
     */
    public OptionsBuilder setConfigStream(InputStream configStream) {
        this.configStream = configStream;
        return this;
    }
}
