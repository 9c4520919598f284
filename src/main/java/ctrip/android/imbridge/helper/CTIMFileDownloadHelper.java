package ctrip.android.imbridge.helper;

/**
 * Downloads files sent in a chat for preview. The kit's file messages download through
 * FileDownloadHelper, which the app sets at start.
 */
public class CTIMFileDownloadHelper {
}
