/*
 * Converts the JS parameters into an IBUDatePickerContainer.Model, shows an IBUDatePickerView and
 * reports the picked date string to JS. The model is parsed on the calling thread. The view is
 * created later, inside a Flowable consumer scheduled on AndroidSchedulers.mainThread(), after a
 * check that the activity is still usable. Both a pick and a cancel answer with a success map,
 * told apart only by whether a date argument follows.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.baseview.widget.picker.IBUDatePickerContainer;
import com.ctrip.ibu.framework.baseview.widget.picker.IBUDatePickerView;
import com.ctrip.ibu.utility.JsonUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日期选择器
 **/

public class IBUCommonDatePickerPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUCommonDatePicker";
    }

    @CRNPluginMethod("selectDate")
    public void selectDate(final Activity activity, final String name, ReadableMap params, final Callback callback) {
        // The map's string form is re-parsed as a JSONObject before JsonUtil turns it into the
        // model. A JSONException is only printed, and JS gets no callback.
        String json = params.toString();
        try {
            final IBUDatePickerContainer.Model model = JsonUtil.fromJson(new JSONObject(json).toString(), IBUDatePickerContainer.Model.class);
            // hintText replaces whatever desc the JSON conversion produced, and it is set before
            // the view reads the model.
            if (model != null && params.hasKey("hintText")) {
                model.desc = params.getString("hintText");
            }
            // If JsonUtil returns a null model, no picker is shown and no callback is made.
            if (model != null) {
                Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This check runs on the main thread at emission time, because the
                        // activity may have been destroyed or begun finishing between the bridge
                        // call and this scheduled run.
                        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                            return;
                        }
                        IBUDatePickerView picker = new IBUDatePickerView(activity);
                        picker.setData(model, new IBUDatePickerContainer.Callback() {
                            @Override
                            public void callback(String date) {
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(name), date);
                            }
                        }, new IBUDatePickerContainer.CancelCallback() {
                            @Override
                            public void cancelCallback() {
                                // Cancel is sent as success with no date, so JS has to read a
                                // missing date argument as a cancellation.
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(name));
                            }
                        }).show();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
