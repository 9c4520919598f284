/*
 * Shows a native IBUPickerView built from the JS parameters and returns the chosen item to JS.
 * Parsing happens on the calling thread, while the view is created on the Android main thread
 * through a one-element Flowable.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.baseview.widget.picker.IBUPickerView;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.JsonUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class IBUCRNPickerViewPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUPickerView";
    }

    @CRNPluginMethod("show")
    public void show(final Activity activity, final String name, ReadableMap params, final Callback callback) {

        try {
            // The map's string form is re-parsed with JSONObject and passed to JsonUtil. If either
            // step throws, the catch block only logs the error and the JS callback is never
            // invoked.
            String json = params.toString();
            final IBUPickerView.Model model = JsonUtil.fromJson(new JSONObject(json).toString(), IBUPickerView.Model.class);
            // Flowable.just("") emits a single dummy value whose only job is to run the consumer
            // once on the main thread, where the view can be created.
            Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    IBUPickerView picker = new IBUPickerView(activity);
                    picker.setData(model, new IBUPickerView.Callback() {
                        @Override
                        public void callback(IBUPickerView.Item item, int position) {
                            // Fires on selection with the item's text and its position as two
                            // extra callback arguments.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(name), item.text, position);
                        }
                    }).show();
                }
            });
        } catch (Exception e) {
            CTLog.e(e.toString());
        }
    }
}
