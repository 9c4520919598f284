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

    public static String getPageCode() {
        return pageCode;
    }

    public static void setBlockDeviceInfo(boolean block) {
        blockDeviceInfo = block;
    }

    public static boolean isBlockDeviceInfo() {
        return blockDeviceInfo;
    }
}
