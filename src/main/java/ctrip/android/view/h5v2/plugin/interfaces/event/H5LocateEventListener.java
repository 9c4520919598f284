package ctrip.android.view.h5v2.plugin.interfaces.event;

/**
 * Marks the object that answers the page's location calls.
 */
public interface H5LocateEventListener {
}
