/*
 * Turns the request map into an IBUPickerView model through a JSON round trip, then shows the
 * picker on the main thread and sends the chosen item's text and position back as a success.
 * Parsing happens on the calling thread; only building and showing the view is moved to the main
 * thread.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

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
    public void show(final Activity activity, final String callIndex, final ReadableMap params, final Callback callback) {
        try {
            // The map's text form is parsed as JSON; if parsing fails, the catch only logs and the
            // callback is never called.
            String json = params.toString();
            JSONObject paramJson = new JSONObject(json);
            final IBUPickerView.Model picker = JsonUtil.fromJson(paramJson.toString(), IBUPickerView.Model.class);

            // Flowable.just emits a single item and observeOn delivers it on the Android main
            // thread, so the view is created there whatever thread the bridge call arrived on.
            Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {

                    new IBUPickerView(activity).setData(picker, new IBUPickerView.Callback() {
                        @Override
                        public void callback(IBUPickerView.Item item, int position) {
                            // Sends the selected item's text and its index in the list as two
                            // extra callback arguments.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callIndex), item.text, position);
                        }
                    }).show();
                }
            });
        } catch (Exception e) {
            CTLog.e(e.toString());
        }
    }
}
