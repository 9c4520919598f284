package app.download;

import ctrip.android.imbridge.helper.CTIMFileDownloadHelper;

/**
 * The app's file download for chat file messages.
 */
public class FileDownloadHelper extends CTIMFileDownloadHelper {
}
