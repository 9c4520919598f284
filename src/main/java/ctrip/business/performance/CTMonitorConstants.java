/*
 * Holds the monitor's shared constants: storage and log tags, ANR file locations, issue type and
 * module names, and the keys of issue data maps. The paths are built once, when the class is
 * loaded, from the file storage root; a root R gives R/apm/anr/trace.txt for ANR_STACK_PATH.
 */
package ctrip.business.performance;

import ctrip.foundation.filestorage.CTFileStorageManager;

public final class CTMonitorConstants {
    public static final String STORAGE_DOMAIN = "CTMonitorDomain";
    public static final String TAG = "CTMonitor";
    public static final String MATRIX_TAG = "CTMonitorMatrix";
    public static final String HITCH_TAG = "CTMonitorHitch";
    /**
     * Prefix of the message Android's Looper prints when it starts dispatching a message.
     */
    public static final String LOOPER_START_TAG = ">>>>> Dispatching";
    public static final String APM_FILE_PATH = CTFileStorageManager.getInstance().getPath() + "/apm";
    public static final String ANR_FILE_PATH = APM_FILE_PATH + "/anr";
    /**
     * The zip sits in the apm directory, beside the anr directory rather than inside it.
     */
    public static final String ANR_ZIP_FILE_PATH = APM_FILE_PATH + "/anr_log.zip";
    public static final String ANR_LOGCAT_PATH = ANR_FILE_PATH + "/logcat.txt";
    public static final String ANR_STACK_PATH = ANR_FILE_PATH + "/trace.txt";


    /**
     * Storage key under which ANR content waits until CTMonitorBlockModule reports it and clears
     * it.
     */
    public static final String SYSTEM_ANR_CACHE_KEY = "CTMonitorSystemAnrCache";

    public static final String TYPE_BLOCK = "block";
    public static final String TYPE_ANR_CUSTOM = "anr_custom";

    public static final String MODULE_BLOCK = "block";
    public static final String MODULE_HITCH = "hitch";
    public static final String MODULE_OPEN_URL = "openUrl";
    public static final String MODULE_QUICK_CLICK = "quickClick";
    public static final String MODULE_PAGE_SUMMARY = "pageSummary";
    public static final String MODULE_MEMORY_V2 = "memoryv2";
    public static final String MODULE_MEMORY = "memory";


    public static final String ISSUE_STACK_KEY = "stackKey";
    public static final String ISSUE_TIME = "time";
    public static final String ISSUE_THREAD_STACK = "threadStack";
    public static final String ISSUE_METHOD_STACK = "stack";
    public static final String ISSUE_CPU_USAGE = "usage";
    public static final String ISSUE_CPU_APP = "cpu_app";
    public static final String ISSUE_COST = "cost";
    public static final String ISSUE_MEM_TOTAL = "mem";
    public static final String ISSUE_MEM_FREE = "mem_free";

}
