/*
 * Shows the age wheel for the showAgePicker bridge call and runs on the UI thread. It reads
 * minAge, maxAge and currentAge from the request map, builds the age models and their labels for
 * that range, and preselects currentAge. It then attaches an AgePickListener, which uses this
 * task's callback and callbackId to reply.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.eltatro.base.view.WheelSelectDialog;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.localization.StringResources;
import app.passenger.PassengerAgeUtils;

import java.util.List;

public class AgePickerTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Activity activity;
    /**
     * AgePickListener reads this together with callbackId when a row is picked; this task never
     * calls it itself.
     */
    final Callback callback;
    final String callbackId;
    final ReadableMap map;
    final CRNTPDialogPlugin plugin;

    AgePickerTask(CRNTPDialogPlugin crnTPDialogPlugin, ReadableMap readableMap, Activity activity, Callback callback, String str) {
        this.plugin = crnTPDialogPlugin;
        this.map = readableMap;
        this.activity = activity;
        this.callback = callback;
        this.callbackId = str;
    }

    @Override
    public void run() {
        AppMethodBeat.i(10165);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29943, new Class[0]).isSupported) {
            AppMethodBeat.o(10165);
            return;
        }
        // Any exception in the steps below, for example from a missing or non-numeric key, is only
        // logged by the catch, so no wheel appears and no callback is sent.
        try {
            int minAge = this.map.getInt("minAge");
            int maxAge = this.map.getInt("maxAge");
            int currentAge = this.map.getInt("currentAge");
            List<TPPassengerAgeModel> ageModels = PassengerAgeUtils.createAgeModels(minAge, maxAge);
            // The preselected row is the offset from minAge, which relies on one label per age
            // starting at minAge: minAge 16 and currentAge 25 select row 9. A currentAge outside
            // the range gives an index before the first row or past the last one.
            new WheelSelectDialog(this.activity).setTitle(StringResources.getString(R.string.key_train_select_age)).setLabels(PassengerAgeUtils.getAgeMessages(minAge, maxAge)).setSelectedIndex(currentAge - minAge).buildDialog().setSelectListener(new AgePickListener(this, ageModels)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10165);
    }
}
