package ctrip.android.imbridge.helper;

/**
 * Miscellaneous app services for the chat kit; the app sets UtilHelper at start.
 */
public class CTIMUtilHelper {
}
