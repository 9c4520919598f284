/*
 * When the user confirms a row in the age wheel shown by AgePickerTask, the row index picks the
 * matching TPPassengerAgeModel from the list the task built. Its age goes back to the bridge
 * caller as {"age": n}, through CRNPluginManager.gotoCallback with a success map for the task's
 * callbackId. Cancelling sends nothing back.
 */
package com.eltatro.common.crn;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.eltatro.base.view.WheelSelectDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;

import java.util.List;

public class AgePickListener implements WheelSelectDialog.WheelSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built from the same minAge to maxAge range as the wheel labels and indexed directly by the
     * wheel position, so its order must match the label order one for one.
     */
    final List ageModels;
    final AgePickerTask task;

    AgePickListener(AgePickerTask agePickerTask, List list) {
        this.task = agePickerTask;
        this.ageModels = list;
    }

    @Override
    public void onSelected(int i, String str) {
        AppMethodBeat.i(10164);
        // When the patch redirect reports isSupported, the patched code has handled the call and
        // this body is skipped. The matching AppMethodBeat.o keeps the trace pair closed on this
        // early return.
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 29944, new Class[]{Integer.TYPE, String.class}).isSupported) {
            AppMethodBeat.o(10164);
            return;
        }
        WritableMap writableNativeMap = new WritableNativeMap();
        // The raw List needs this cast. An index outside the list throws IndexOutOfBoundsException
        // here, and nothing in this method catches it.
        writableNativeMap.putInt("age", ((TPPassengerAgeModel) this.ageModels.get(i)).getAge());
        CRNPluginManager.gotoCallback(this.task.callback, CRNPluginManager.buildSuccessMap(this.task.callbackId), writableNativeMap);
        AppMethodBeat.o(10164);
    }

    @Override
    public void onCancel() {
    }
}
