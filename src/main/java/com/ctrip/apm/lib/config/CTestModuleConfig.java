/*
 * Builds a module config from a JSON file in the app's external files directory, returning a
 * default instance instead whenever the directory or file is missing or the file cannot be read or
 * parsed.
 */
package com.ctrip.apm.lib.config;

import android.content.Context;

import androidx.annotation.Keep;

import java.io.File;

import ctrip.foundation.util.FileUtil;
import diag.GsonUtil;

@Keep
public class CTestModuleConfig extends ModuleConfig {
    private static final String TEST_CONFIG_JSON = "ct_apm_test_config.json";

    private static File configPath(Context context) {
        return new File(context.getExternalFilesDir(null), TEST_CONFIG_JSON);
    }

    public static CTestModuleConfig createFromFile(Context applicationContext) {
        if (!isTestConfigFileExist(applicationContext)) {
            return new CTestModuleConfig();
        }
        try {
            // Checked again before reading because getExternalFilesDir returns null when shared
            // storage is unavailable.
            if (applicationContext.getExternalFilesDir(null) != null) {
                CTestModuleConfig config = GsonUtil.getGson().fromJson(FileUtil.readFile(configPath(applicationContext).getAbsolutePath()), CTestModuleConfig.class);
                if (config != null) {
                    return config;
                }
            }

        } catch (Throwable e) {
            //ignore
        }
        // Any Throwable from reading or parsing, and a null parse result, lead here, so the method
        // never returns null.
        return new CTestModuleConfig();

    }

    private static boolean isTestConfigFileExist(Context context) {
        try {
            if (context.getExternalFilesDir(null) == null) {
                return false;
            }
            return configPath(context).exists();
        } catch (Throwable throwable) {
            return false;
        }
    }
}
