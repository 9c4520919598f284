/*
 * A one-method callback that collected UBT events are handed to.
 */
package ctrip.foundation.collect;

public interface UbtCollectEventListener {
    void onEvent(UbtCollectEvent event);
}
