/*
 * Holds one process-wide switch for rewriting URLs to the overseas hosts; it is off until
 * setOverseaUrlTransform turns it on.
 */
package ctrip.business;

/**
 * Whether URLs are rewritten to the overseas hosts.
 */
public class UrlTransformConfig {
    private static final UrlTransformConfig INSTANCE = new UrlTransformConfig();
    /**
     * Volatile, so a change made on one thread is seen by readers on the others.
     */
    private volatile boolean overseaUrlTransform;

    public static UrlTransformConfig getInstance() {
        return INSTANCE;
    }

    public void setOverseaUrlTransform(boolean enable) {
        overseaUrlTransform = enable;
    }

    public boolean isOverseaUrlTransform() {
        return overseaUrlTransform;
    }
}
