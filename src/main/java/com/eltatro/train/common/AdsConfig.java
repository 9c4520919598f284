/*
 * Supplies ad unit IDs as two test constants and two production constants. Two getters return the
 * production pair unless a dispatcher registered under this class's key supplies a different
 * value.
 */
package com.eltatro.train.common;

import com.miderel.patchdispatcher.ASMUtils;

public class AdsConfig {

    // 测试
    public static final String ADS_BANNER_FAT = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADS_EXCITATION_FAT = "ca-app-pub-3940256099942544/5224354917";

    // 正式
    public static final String ADS_BANNER_PRO = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String ADS_EXCITATION_PRO = "YOUR_ADMOB_REWARDED_UNIT_ID";


    public static String getAdsBanner() {
        if (ASMUtils.getInterface("4bfa93fb8bb85a69d1520597a4d83f58", 1) != null) {
            // Static methods pass null as the receiver, because there is no instance to hand over.
            return (String) ASMUtils.getInterface("4bfa93fb8bb85a69d1520597a4d83f58", 1).accessFunc(1, new Object[]{}, null);
        }
        return ADS_BANNER_PRO;
    }

    public static String getAdsExcitation() {
        if (ASMUtils.getInterface("4bfa93fb8bb85a69d1520597a4d83f58", 2) != null) {
            return (String) ASMUtils.getInterface("4bfa93fb8bb85a69d1520597a4d83f58", 2).accessFunc(2, new Object[]{}, null);
        }
        return ADS_EXCITATION_PRO;
    }


}
