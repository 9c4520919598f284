// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  loads the engine's debug native libraries from an installed package.
package ctrip.crn.instance;

public class CRNLoadLibrariesEntry {
    public static String getLibrariesModuleName() {
        return "rn_libraries";
    }

    /** Returns 0 when the libraries were loaded; the native libraries can't be had here. */
    public static int gotoLoadDebugLibraries(String path) {
        return -1;
    }
}
