/*
 * Builds the minute labels of a picker column at a fixed step, zero-padded by HourModel.addZero.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MinModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "m";

    private int interval;

    public MinModel(int interval) {
        // The accepted steps are exactly the divisors of 60 below 60. Any other value, 0 or 7 for
        // example, falls back to 1, which also keeps the division in getMinutes from dividing by
        // zero.
        if (interval != 1 && interval != 2 && interval != 3 && interval != 4 && interval != 5 && interval != 6 && interval != 10 &&
        interval != 12 && interval != 15 && interval != 20 && interval != 30) {
            this.interval = 1;
        } else {
            this.interval = interval;
        }
    }

    public List<String> getMinutes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8802, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<Integer> minutes = new ArrayList<>();
        // Example: step 15 gives 4 values (0, 15, 30, 45), shown as "00", "15", "30", "45".
        int timeCount = 60 / interval;
        for (int i = 0; i < timeCount; i++) {
            minutes.add(i * interval);
        }
        return HourModel.addZero(minutes);
    }
}
