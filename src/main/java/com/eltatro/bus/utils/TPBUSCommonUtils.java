/*
 * Builds the localized change text for a bus journey from its number of stops.
 */
package com.eltatro.bus.utils;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.PluralsUnitUtils;

/**
 * description: public Utils
 */
public class TPBUSCommonUtils {

    /**
     * Captured once when the class loads, so PalApplication must already exist before this class
     * is first used.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    /**
     * 根据经停点获取中转提示语
     */
    public static String getChangeInfo(int count) {
        if (ASMUtils.getInterface("bc7b312880cbd07e30f7a898c0fde0b4", 1) != null) {
            return (String) ASMUtils.getInterface("bc7b312880cbd07e30f7a898c0fde0b4", 1).accessFunc(1, new Object[]{new Integer(count)}, null);
        }
        // A negative count gives "", zero gives the text for key_train_direct_lawercase, and a
        // positive count such as 2 is formatted by PluralsUnitUtils.getCountUnit with 5 as its
        // first argument.
        String mChangeInfo = count >= 0 ?
                (count == 0 ? TPI18nUtil.getString(R.string.key_train_direct_lawercase, new Object[0])
                        : PluralsUnitUtils.getCountUnit(5, count))
                : "";
        return mChangeInfo;
    }

}
