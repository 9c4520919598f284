/*
 * Saves and reads the EU transaction ID as a string preference through PreferencesUtils, under the
 * key CONFIG_EU_TRAINSACTIONID. Both public methods first check ASMUtils.getInterface under their
 * own index and, if a dispatcher is returned, hand the work to accessFunc.
 */
package com.eltatro.eu.utils;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.PreferencesUtils;

public class TPEULocalStoreUtils {
    private static TPEULocalStoreUtils mLocalStoreUtils;
    /**
     * Read once when the class initializes, so PalApplication must already hold its instance
     * before this class is first touched.
     */
    private  static Context context = PalApplication.getInstance().getApplicationContext();
    private static TPEULocalStoreUtils getInstance(){
        if(ASMUtils.getInterface("00d9ff4a87a4a059aad8d4afd9f93a58",1)!=null)
        return (TPEULocalStoreUtils) ASMUtils.getInterface("00d9ff4a87a4a059aad8d4afd9f93a58",1).accessFunc(1, new Object[0],null);

        if(mLocalStoreUtils == null){
            mLocalStoreUtils = new TPEULocalStoreUtils();
        }
        return mLocalStoreUtils;
    }

    public static void setEUTransactionID(String transactionID){
        if(ASMUtils.getInterface("00d9ff4a87a4a059aad8d4afd9f93a58",2)!=null){
            ASMUtils.getInterface("00d9ff4a87a4a059aad8d4afd9f93a58",2).accessFunc(2, new Object[]{transactionID},null);
            return;
        }

        PreferencesUtils.putString(context,CONFIG_EU_TRAINSACTIONID,transactionID);
    }

    public static String getEUTransactionID(){
        if(ASMUtils.getInterface("00d9ff4a87a4a059aad8d4afd9f93a58",3)!=null)
        return (String) ASMUtils.getInterface("00d9ff4a87a4a059aad8d4afd9f93a58",3).accessFunc(3, new Object[0],null);

        // Passes "" as the default for when no ID has been stored.
        return PreferencesUtils.getString(context,CONFIG_EU_TRAINSACTIONID, "");
    }

    /**
     * Changing this key string leaves IDs saved under the old key unreachable.
     */
    private static String CONFIG_EU_TRAINSACTIONID  = "EUT_trainsactionID";
}
