package ctrip.android.imlib.sdk.model;

import java.io.Serializable;

/**
 * Body of a message; each kind (text, image, custom card, system notice ...) is a subclass.
 */
public abstract class IMMessageContent implements Serializable {
    /** Text shown for this message where its own kind can't be shown (e.g. a group notice's tip). */
    private String defaultExtend;

    public String getDefaultExtend() {
        return defaultExtend;
    }

    public void setDefaultExtend(String defaultExtend) {
        this.defaultExtend = defaultExtend;
    }

    /** Whether this body is translatable whoever sent it; kinds that are say so by overriding. */
    public boolean canTranslate() {
        return false;
    }
}
