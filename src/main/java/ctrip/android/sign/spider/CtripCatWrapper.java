/*
 * Puts the manager behind a remote on/off switch: init requests the SpiderConfig setting and
 * starts the manager when enabled, and gen and notifyAppActiveStatus pass through only after a
 * successful init while the switch is still on.
 */
package ctrip.android.sign.spider;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.util.Map;

import org.json.JSONObject;

public class CtripCatWrapper {
    private static boolean init = false;
    /**
     * Starts true, so init starts the manager unless the config callback has set it false before
     * the check; a false set later still makes gen return null and resume do nothing.
     */
    private static boolean enable = true;

    private static String TAG = "CtripCatWrapper";
    public static void init(){
        getSpiderConfig();
        if(enable) {
            CtripCatManager.getInstance().init();
            init=true;
        }
    }

    private static void getSpiderConfig(){
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady("SpiderConfig",
                new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
                    @Override
                    public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel model) {
                        if (model == null) {
                            return ;
                        }
                        JSONObject config = model.configJSON();
                        if (config != null) {
                            // A config without the enable key reads as false and turns the feature
                            // off.
                            enable = config.optBoolean("enable",false);
                        }
                    }
                });
    }

    public static Map<String, String> gen(String keyStr, Map<String, String> map) {
        if(enable&&init) {
            return CtripCatManager.getInstance().generate(keyStr, map);
        }else{
            return null;
        }
    }

    public static void notifyAppActiveStatus() {
        if(enable&&init) {
            CtripCatManager.getInstance().resumeSchedule();
        }
    }
}
