package event

/**
 * Posted on the event bus with text the app picked up: a scanned code ("event_scan_refresh") or
 * a code copied to the clipboard ("event_shear_plate").
 */
class ScanRefreshEvent(val action: String, val data: String)
