/*
 * Keys and values for the download broadcast: an action string, extras for state and file path,
 * and the integer states the state extra carries.
 */
package com.eltatro.base.pdf.pdfview.constants;

public class Constants {
    public static final String DOWNLOAD_STATE = "DOWNLOAD_STATE";
    public static final String DOWNLOAD_ACTION = "DOWN_LOAD_ACTION";
    public static final String DOWNLOAD_RESULT = "DOWNLOAD_RESULT";

    public static class DownloadState {
        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
        public static final int COMPLETE = 3;
    }
}
