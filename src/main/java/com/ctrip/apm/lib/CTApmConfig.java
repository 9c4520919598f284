/*
 * Serializable bundle of APM settings passed around as a unit, with a static copy that duplicates
 * it.
 */
package com.ctrip.apm.lib;

import androidx.annotation.Keep;

import com.ctrip.apm.lib.config.ModuleConfig;
import com.ctrip.apm.lib.event.EventCallbacks;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class CTApmConfig implements Serializable {
    public CTApmMode cTApmMode;
    public ModuleConfig apmModuleConfig;

    public @Nullable
    List<EventCallbacks> eventCallbacks;
    public ApmLog.Tracer tracer;
    public ApmLog.Logger2 logger;
    public boolean disableAutoAddEventCallbacksByCTApmMode;
    public String reportAppId;
    public int debugMonitorPort;

    /**
     * Shallow copy: the module config, tracer and logger are shared with the source, while the
     * callback list is a new ArrayList, so adding callbacks to the copy leaves the source
     * untouched; a null list becomes empty, and a null config throws NullPointerException.
     */
    public static CTApmConfig copy(CTApmConfig config) {
        CTApmConfig copy = new CTApmConfig();
        copy.cTApmMode = config.cTApmMode;
        copy.apmModuleConfig = config.apmModuleConfig;
        if (config.eventCallbacks != null) {
            copy.eventCallbacks = new ArrayList<>(config.eventCallbacks);
        } else {
            copy.eventCallbacks = new ArrayList<>();
        }
        copy.tracer = config.tracer;
        copy.logger = config.logger;
        copy.disableAutoAddEventCallbacksByCTApmMode = config.disableAutoAddEventCallbacksByCTApmMode;
        copy.reportAppId = config.reportAppId;
        copy.debugMonitorPort = config.debugMonitorPort;
        return copy;
    }
}
