package ctrip.android.reactnative.handler;

/**
 * A hybrid page container that is told of errors in its React instance.
 */
public interface ICRNErrorNotify {
    void invokeError(String errorMessage, String errorType, boolean needShowError, boolean isHermesFatalError);
}
