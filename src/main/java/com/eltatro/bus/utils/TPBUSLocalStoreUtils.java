/*
 * Saves the bus transaction ID in preferences under one fixed key and reads it back. Both public
 * methods are static and use the application context captured at class load, and each first defers
 * to an ASMUtils handler for its index.
 */
package com.eltatro.bus.utils;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.PreferencesUtils;

/**
 * description: all BUS local store
 */
public class TPBUSLocalStoreUtils {

    /**
     * Set when the class is first loaded, so PalApplication.getInstance() must already return the
     * application by then.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    /**
     * Saved values are found only by this exact key string, spelling included; changing it leaves
     * previously saved IDs unreadable.
     */
    private static String CONFIG_BUS_TRAINSACTIONID = "BUS_trainsactionID";


    private static TPBUSLocalStoreUtils mLocalStoreUtils;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    private static TPBUSLocalStoreUtils getInstance() {
        if (ASMUtils.getInterface("76fbd486ee931d4d8a0141e6714e1bd1", 1) != null) {
            return (TPBUSLocalStoreUtils) ASMUtils.getInterface("76fbd486ee931d4d8a0141e6714e1bd1", 1).accessFunc(1, new Object[0], null);
        }
        if (mLocalStoreUtils == null) {
            mLocalStoreUtils = new TPBUSLocalStoreUtils();
        }
        return mLocalStoreUtils;
    }

    public static void setBUSTransactionID(String transactionID) {
        if (ASMUtils.getInterface("76fbd486ee931d4d8a0141e6714e1bd1", 2) != null) {
            ASMUtils.getInterface("76fbd486ee931d4d8a0141e6714e1bd1", 2).accessFunc(2, new Object[]{transactionID}, null);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_BUS_TRAINSACTIONID, transactionID);
    }

    public static String getBUSTransactionID() {
        if (ASMUtils.getInterface("76fbd486ee931d4d8a0141e6714e1bd1", 3) != null) {
            return (String) ASMUtils.getInterface("76fbd486ee931d4d8a0141e6714e1bd1", 3).accessFunc(3, new Object[0], null);
        }
        // Passes "" as the fallback value for when nothing is stored under the key.
        return PreferencesUtils.getString(context, CONFIG_BUS_TRAINSACTIONID, "");
    }

}
