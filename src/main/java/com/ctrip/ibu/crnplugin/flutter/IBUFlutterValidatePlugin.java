/*
 * Flutter plugin "IBUValidate" with two email checks. validateEmail replies with a boolean from
 * the local IBUEmailValidator. validateEmailDomain records a trace event and replies at once with
 * isReal -1 for an empty email or 0 for one that fails the local check. Otherwise it hands the
 * email and the Flutter result to Service14739, which is left to send the reply.
 */
package com.ctrip.ibu.crnplugin.flutter;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.ibu.crnplugin.flutter.api.service14739.Service14739;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.validator.IBUEmailValidator;

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.json.JSONObject;

public class IBUFlutterValidatePlugin extends CTBaseFlutterPlugin {
    @Override
    public String getPluginName() {
        return "IBUValidate";
    }

    @CTFlutterPluginMethod
    public void validateEmail(Activity act, FlutterEngine engine,JSONObject param, MethodChannel.Result result) {
        // Stays false when param is null or the validator throws, and a reply is sent in every
        // case.
        boolean isReal = false;
        if (param != null) {
            try {
                String email = param.optString("email");
                isReal = IBUEmailValidator.getInstance().isValid(email);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.success(isReal);
    }

    @CTFlutterPluginMethod
    public void validateEmailDomain(Activity act, FlutterEngine engine,JSONObject param, MethodChannel.Result result) {
        // When param is null or an exception is caught, nothing is sent through result.
        if (param != null) {
            try {
                UbtUtil.trace("ibu_pub_app_emailvalidate_request", null);
                HashMap<String, Object> res = new HashMap<String, Object>();
                String email = param.optString("email");
                if (TextUtils.isEmpty(email)) {
                    res.put("isReal", -1);
                    res.put("errorType", "PARAM_ERROR");
                    result.success(res);
                } else {
                    // The local format check runs before the remote call, so only well-formed
                    // addresses reach the domain service.
                    if (IBUEmailValidator.getInstance().isValid(email)) {
                        Service14739.INSTANCE.getValidateEmailDomain(email, result);
                    } else {
                        res.put("isReal", 0);
                        res.put("errorType", "ERROR_REGX");
                        result.success(res);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
