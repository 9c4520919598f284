// Stand-in for the native crash capture library (xcrash fork with page code and device-info
// switches) that CtripCrashManager calls; no registry serves this fork, and native capture cannot
// run here. It keeps the values it is given.
package xcrash;

public class XCrash {
    private static String pageCode = "";
    private static boolean blockDeviceInfo = false;

    public static void setPageCode(String code) {
        pageCode = code == null ? "" : code;
    }

    public static void setBlockDeviceInfo(boolean block) {
        blockDeviceInfo = block;
    }

    /**
     * The library raises a native crash here to test capture. No native code runs here, so the
     * nearest equivalent is an uncaught Java exception, on a new thread when asked.
     */
    public static void testNativeCrash(boolean runInNewThread) {
        Runnable crash = new Runnable() {
            @Override
            public void run() {
                throw new RuntimeException("xcrash test native crash");
            }
        };
        if (runInNewThread) {
            new Thread(crash, "xcrash_test_native_crash").start();
        } else {
            crash.run();
        }
    }
}
