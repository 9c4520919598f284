/*
 * Holds event-reporting settings as a lazily created, process-wide singleton. getInstance creates
 * it once from a shared static Builder that carries the defaults. The private constructor copies
 * each builder field and compiles the three regex strings into Patterns. Callers then read the
 * settings only through the getters.
 */
package app.datareport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.cloudmusic.datareport.policy.ReportPolicy;

import java.util.HashSet;
import java.util.regex.Pattern;

import app.tracking2.BridgeHandler;
import app.tracking2.EventListener2;
import app.tracking2.Logger2;
import app.tracking2.ParamMerger;
import app.tracking2.ReferStrategy;

public class DataReportConfig {
    /**
     * Supplies the default settings for getInstance; it is declared before instance, so it is
     * initialized before any construction.
     */
    private static final Builder defaultBuilder = new Builder();
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile DataReportConfig instance = null;
    private boolean enabled;
    private final boolean primaryStorageEnabled;
    private final Logger2 fileSink;
    private final ParamMerger processor;
    private final ReportPolicy reportPolicy;
    private final HashSet<String> tags;
    private final EventListener2 network;
    private final BridgeHandler primaryStorage;
    private final BridgeHandler secondaryStorage;
    private final Long sampleDelayMillis;
    private final Pattern excludePattern;
    private final Pattern urlPattern;
    private final Pattern includePattern;
    private final boolean debugMode;
    private final String appVersion;
    private final boolean crashReporting;

    /**
     * Package-private route to the defaults; each call builds a new config from the same shared
     * builder.
     */
    DataReportConfig() {
        this(defaultBuilder);
    }

    public static DataReportConfig getInstance() {
        // The first check skips the lock once the instance exists; the second check, made under
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DataReportConfig.class) {
                if (instance == null) {
                    instance = new DataReportConfig();
                }
            }
        }
        return instance;
    }

    // ===================================================================
    // Getters
    // ===================================================================

    public BridgeHandler getPrimaryStorage() {
        return primaryStorage;
    }

    /**
     * Null when the builder left the delay unset, as the default builder does.
     */
    @Nullable
    public Long getSampleDelayMillis() {
        return sampleDelayMillis;
    }

    @NonNull
    public ParamMerger getProcessor() {
        return processor;
    }

    public HashSet<String> getTags() {
        return tags;
    }

    public Logger2 getFileSink() {
        return fileSink;
    }

    public Pattern getUrlPattern() {
        return urlPattern;
    }

    public Pattern getIncludePattern() {
        return includePattern;
    }

    public ReferStrategy getExcludePattern() {
        return null;
    }

    public ReportPolicy getReportPolicy() {
        return reportPolicy;
    }

    public EventListener2 getNetwork() {
        return network;
    }

    public BridgeHandler getSecondaryStorage() {
        return secondaryStorage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isCrashReporting() {
        return crashReporting;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPrimaryStorageEnabled() {
        return primaryStorageEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Copies references as they are, so configs built from the same builder share its tags set.
     */
    private DataReportConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.primaryStorageEnabled = builder.primaryStorageEnabled;
        this.reportPolicy = builder.reportPolicy;
        this.fileSink = builder.fileSink;
        this.processor = builder.processor;
        this.network = builder.network;
        this.primaryStorage = builder.primaryStorage;
        this.secondaryStorage = builder.secondaryStorage;
        this.tags = builder.tags;
        this.sampleDelayMillis = builder.sampleDelayMillis;
        // A null pattern string stays null; a malformed string makes Pattern.compile throw
        // PatternSyntaxException here, so the failure shows at construction rather than on first
        // match.
        this.excludePattern = builder.excludePattern == null ? null : Pattern.compile(builder.excludePattern);
        this.urlPattern = builder.urlPattern == null ? null : Pattern.compile(builder.urlPattern);
        this.includePattern = builder.includePattern == null ? null : Pattern.compile(builder.includePattern);
        this.debugMode = builder.debugMode;
        this.crashReporting = builder.crashReporting;
        this.appVersion = builder.appVersion;
    }

    /**
     * The defaults are reporting on, primary storage off, REPORT_POLICY_ALL, an empty tags set,
     * and debug and crash reporting off; the other references start null.
     */
    public static class Builder {
        private boolean enabled = true;
        private boolean primaryStorageEnabled = false;
        private Logger2 fileSink;
        private ParamMerger processor;
        private ReportPolicy reportPolicy = ReportPolicy.REPORT_POLICY_ALL;
        private EventListener2 network;
        private BridgeHandler primaryStorage;
        private BridgeHandler secondaryStorage;
        private HashSet<String> tags = new HashSet<>();
        private Long sampleDelayMillis;
        private String excludePattern;

        private String urlPattern;
        private String includePattern;
        private String appVersion = "";
        private boolean debugMode = false;
        private boolean crashReporting = false;
    }
}
