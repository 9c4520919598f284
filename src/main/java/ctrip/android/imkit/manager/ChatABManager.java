package ctrip.android.imkit.manager;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Keeps the chat's A/B test results (served with the app's mobile config) for the chat screens.
 */
public class ChatABManager {
    private static final String CATEGORY_IM_AB = "IMABTestResult";
    private static final String KEY_SAVE_IM_AB = "key_save_im_ab_result";

    public static void saveTestResultForIM() {
        ConfigModel model = CTIMHelperHolder.getMobileConfigHelper().getMobileConfigModelByCategory(CATEGORY_IM_AB);
        SharedPreferencesUtil.put(null, KEY_SAVE_IM_AB, model == null ? "" : model.configContent);
    }
}
