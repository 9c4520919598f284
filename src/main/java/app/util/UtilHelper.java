package app.util;

import ctrip.android.imbridge.helper.CTIMUtilHelper;

/**
 * The app's miscellaneous services for the chat kit.
 */
public class UtilHelper extends CTIMUtilHelper {
}
