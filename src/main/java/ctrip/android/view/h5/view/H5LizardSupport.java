package ctrip.android.view.h5.view;

/**
 * Bridge support for pages built on the lizard framework: they get the same bridge script, put
 * into their head when the page is cached ahead of time.
 */
public class H5LizardSupport {

    public static String getBridgeJsCode() {
        String script = H5ScriptLoader.getBridgeScript();
        return script == null ? "" : script;
    }
}
