package ctrip.android.bundle.framework;

import com.meituan.robust.ChangeQuickRedirect;

public class BundleException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nested exception.
     */
    private transient Throwable cause;

    /**
     * Create a BundleException with the specified
     * detail message and nested exception.
     *
     * @param pMessage      detail message
     * @param pNestedException nested exception
     */
    public BundleException(String pMessage, Throwable pNestedException) {
        super(pMessage);
        // The cause is kept in this transient field rather than passed to super, so getCause()
        // returns null and the cause is lost when the exception is serialized.
        cause = pNestedException;
    }

    /**
     * Get the nested exception for this BundleException.
     *
     * @return The nested exception, or null
     * if there is none.
     */
    public Throwable getNestedException() {
        return cause;
    }

    public BundleException(String s) {
        super(s);
        cause = null;
    }
}
