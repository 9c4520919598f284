// Stand-in for the maker's JavaScriptCore bridge (a native library that no registry serves): there is no JS
// engine here, so no context is ever created (0) and scripts are not run.
package ctrip.android.fx.jsc;

public class JSCoreExecutor {

    /** A handle of 0 means no context could be created. */
    public static long createJSCContext() {
        return 0;
    }

    public static void execJsWithContext(long jsContext, String js) {
    }

    public static void releaseJSC(long jsContext) {
    }
}
