/*
 * Builds an IBUDatePickerContainer model from the request map, with "hintText" copied into the
 * model's desc, and shows an IBUDatePickerView on the main thread. A confirmed date is sent back
 * as the extra callback value; cancelling sends only the success map. A JSON parse failure is
 * printed and nothing is shown or reported.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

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

public class IBUCommonDatePickerPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUCommonDatePicker";
    }

    @CRNPluginMethod("selectDate")
    public void selectDate(final Activity activity, final String apiName, final ReadableMap params, final Callback callback) {
        String json = params.toString();
        IBUDatePickerContainer.Model model = null;
        try {
            JSONObject paramJson = new JSONObject(json);
            model = JsonUtil.fromJson(paramJson.toString(), IBUDatePickerContainer.Model.class);
            // hintText overrides whatever desc the JSON mapping produced, but only when the model
            // parsed to non-null.
            if (model != null && params.hasKey("hintText")) {
                model.desc = params.getString("hintText");
            }
            // A final copy is needed because the anonymous Consumer below can only capture final
            // or effectively final locals, and model is reassigned above.
            final IBUDatePickerContainer.Model finalModel = model;
            if (finalModel != null) {
                // When the model is null, nothing is shown and the callback is never called.
                Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The activity can be finishing or destroyed by the time the main thread
                        // runs this, so the picker is skipped and no callback is made in that
                        // case.
                        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                            return;
                        }

                        new IBUDatePickerView(activity).setData(finalModel, new IBUDatePickerContainer.Callback() {
                            @Override
                            public void callback(String birthday) {
                                // The picked value arrives as a string and is passed through
                                // unchanged as the single extra argument.
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(apiName),
                                        birthday);
                            }
                        }, new IBUDatePickerContainer.CancelCallback() {
                            @Override
                            public void cancelCallback() {
                                // Cancel is also reported through a success map, only with no date
                                // argument, so the caller tells the two apart by whether a value
                                // follows.
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(apiName));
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
