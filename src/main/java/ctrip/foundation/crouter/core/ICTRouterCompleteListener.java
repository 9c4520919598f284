package ctrip.foundation.crouter.core;

/**
 * Told when a routed request starts, succeeds or fails: the router's complete listener.
 */
public interface ICTRouterCompleteListener extends CompleteListener {
}
