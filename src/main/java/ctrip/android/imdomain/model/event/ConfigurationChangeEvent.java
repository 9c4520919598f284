package ctrip.android.imdomain.model.event;

import android.content.res.Configuration;

/**
 * The device configuration (orientation, size, night mode) of a chat page changed.
 */
public class ConfigurationChangeEvent {
    public Configuration configuration;

    public ConfigurationChangeEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
