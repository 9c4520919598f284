/*
 * Places a phone call through TransferUtil and, only when a page name is given, logs a call trace
 * event with that page and number.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.TransferUtil;

public class TelephoneUtils {

    public static void call(Context context, String telephone, String pageName) {
        TransferUtil.call(context, telephone);
        if (!TextUtils.isEmpty(pageName)) {
            UbtUtil.traceCallEvent(pageName, telephone);
        }
    }
}
