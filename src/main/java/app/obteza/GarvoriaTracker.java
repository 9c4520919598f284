/*
 * Each method builds a fresh TPGarvoriaTraceModel, puts the name as click key and the value inside
 * a ClickValue, sets a page code from PageIds and sends it through UbtTraceHelper.trackModel under
 * TrainPalEventKeys.garvoRiaBookAppCode. Exposure data travels in the same click fields. A
 * PatchProxy check runs first, and when it reports isSupported the method returns without sending
 * anything.
 */
package app.obteza;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.garvoria.model.TPGarvoriaTraceModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.trace.TrainPalEventKeys;
import app.trace.UbtTraceHelper;
import trace.ubt.PageIds;

/**
 * Sends garvoria click and exposure events. Both use the same event key and model type and differ
 * only in page code.
 */
public class GarvoriaTracker extends UbtTraceHelper {
    /**
     * Redirect slot shared by both PatchProxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void trackGarvoriaClick(String name, String value) {
        AppMethodBeat.i(9434);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{name,value}, null, changeQuickRedirect, true, 28993, new Class[]{String.class,String.class});
        if (patchProxyResult.isSupported) {
            // Closing AppMethodBeat with the same id on the early return keeps each i/o pair
            // balanced.
            AppMethodBeat.o(9434);
            return;
        }
        TPGarvoriaTraceModel model = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.ClickValue clickValue = new TPGarvoriaTraceModel.ClickValue();
        clickValue.setValue(value);
        model.setClickValue(clickValue);
        model.setClickKey(name);
        model.setPageCode(PageIds.garvoriaClickPageCode);
        UbtTraceHelper.trackModel(TrainPalEventKeys.garvoRiaBookAppCode,model);
        AppMethodBeat.o(9434);
    }

    /**
     * Fields are filled in the same order as a click, with exposeName as key and exposeValue as
     * value.
     */
    public static void trackGarvoriaExposure(String exposeName, String exposeValue) {
        AppMethodBeat.i(9435);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{exposeName,exposeValue}, null, changeQuickRedirect, true, 28994, new Class[]{String.class,String.class});
        if (patchProxyResult.isSupported) {
            AppMethodBeat.o(9435);
            return;
        }
        TPGarvoriaTraceModel model = new TPGarvoriaTraceModel();
        TPGarvoriaTraceModel.ClickValue clickValue = new TPGarvoriaTraceModel.ClickValue();
        clickValue.setValue(exposeValue);
        model.setClickValue(clickValue);
        model.setClickKey(exposeName);
        model.setPageCode(PageIds.garvoriaExposurePageCode);
        UbtTraceHelper.trackModel(TrainPalEventKeys.garvoRiaBookAppCode,model);
        AppMethodBeat.o(9435);
    }
}
