/*
 * Adapts the app's mobile config manager to the chat kit's config interface, both for an immediate
 * lookup and for a lookup that waits until config is ready. Each result is rewrapped as a
 * ConfigModel that carries the requested category and the model's content.
 */
package app.config;

import ctrip.android.imbridge.callback.CTIMMobileConfigCallback;
import ctrip.android.imbridge.helper.CTIMMobileConfigHelper;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * The chat kit's mobile config, read from the app's CtripMobileConfigManager.
 */
public class MobileConfigHelper extends CTIMMobileConfigHelper {
    /**
     * A missing model stays null rather than becoming an empty ConfigModel.
     */
    private static ConfigModel toConfigModel(String category, CtripMobileConfigManager.CtripMobileConfigModel model) {
        return model == null ? null : new ConfigModel(category, model.configContent);
    }

    @Override
    public ConfigModel getMobileConfigModelByCategory(String category) {
        return toConfigModel(category, CtripMobileConfigManager.getMobileConfigModelByCategory(category));
    }

    @Override
    public void getMobileConfigModelByCategoryWhenReady(final String category, final CTIMMobileConfigCallback callback) {
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(category, new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel model) {
                // A null callback still issues the request but drops its result.
                if (callback != null) {
                    callback.onResult(toConfigModel(category, model));
                }
            }
        });
    }
}
