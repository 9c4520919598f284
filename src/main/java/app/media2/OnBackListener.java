/*
 * Declares a one-method callback, onBack, which returns a boolean to its caller.
 */
package app.media2;

public interface OnBackListener {
    boolean onBack();
}
