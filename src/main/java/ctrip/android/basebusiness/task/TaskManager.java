/*
 * Holds a static kill-process flag that killProcess reports; init performs no work.
 */
package ctrip.android.basebusiness.task;

import com.meituan.robust.ChangeQuickRedirect;

public class TaskManager {
    private static boolean killProcessFlag;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(){
    }

    public static boolean killProcess() {
        return killProcessFlag;
    }
}
