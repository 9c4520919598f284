package ctrip.android.view.h5v2.plugin.interfaces.event;

/**
 * The page's calendar picker, told when its activity goes away.
 */
public interface H5CalendarEventListener {
    void onActivityDestroyed();
}
