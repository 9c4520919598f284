/*
 * Saves and reads one transaction ID string through PreferencesUtils under a fixed key, using an
 * application context taken once when the class loads.
 */
package com.eltatro.base.util.train;

import android.content.Context;

import com.eltatro.base.application.PalApplication;
import com.eltatro.base.util.util.PreferencesUtils;

/*
 this class stores the EU transaction ID in preferences
 */
public class TPEULocalStoreUtils {
    /**
     * Read once at class initialization, so PalApplication.getInstance() must already return the
     * application; if it returns null, initialization fails and every later use of this class
     * throws.
     */
    private static final Context context = PalApplication.getInstance().getApplicationContext();
    private static TPEULocalStoreUtils mLocalStoreUtils;
    /**
     * Changing this key leaves values saved under the old key unread.
     */
    private static final String CONFIG_EU_TRAINSACTIONID = "EUT_trainsactionID";

    private static TPEULocalStoreUtils getInstance() {
        if (mLocalStoreUtils == null) {
            mLocalStoreUtils = new TPEULocalStoreUtils();
        }
        return mLocalStoreUtils;
    }

    public static void setEUTransactionID(String transactionID) {
        PreferencesUtils.putString(context, CONFIG_EU_TRAINSACTIONID, transactionID);
    }

    public static String getEUTransactionID() {
        String cache = PreferencesUtils.getString(context, CONFIG_EU_TRAINSACTIONID, "");
        return cache;
    }


}
