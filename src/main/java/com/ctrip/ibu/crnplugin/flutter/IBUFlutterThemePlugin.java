/*
 * Lets Flutter read the current theme through the IBUTheme plugin and returns the same CRN theme
 * string the React Native module reports.
 */
package com.ctrip.ibu.crnplugin.flutter;

import android.app.Activity;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public class IBUFlutterThemePlugin extends CTBaseFlutterPlugin {

    @Override
    public String getPluginName() {
        return "IBUTheme";
    }

    @CTFlutterPluginMethod
    public void getTheme(Activity activity, FlutterEngine engine, JSONObject param, MethodChannel.Result result) {
        // Answers on the calling thread without a failure path, and param is ignored.
        result.success(IBUThemeManager.getInstance().getCRNCurrentTheme());
    }
}
