/*
 * Chooses ad unit IDs by build type: each getter returns the production ID when
 * PalConfig.isRelease is true, and the test ID otherwise.
 */
package com.eltatro.base.constant.common;

public class AdsConfig {

    /*** --------------- 测试广告 Start  ---------- ***/
    public static final String ADS_BANNER_FAT = "ca-app-pub-3940256099942544/6300978111";

    public static final String ADS_EXCITATION_FAT = "ca-app-pub-3940256099942544/5224354917";
    /*** ---------------  测试广告 End   ---------- ***/

    /*** --------------- 正式广告 Start  ---------- ***/
    public static final String ADS_EXCITATION_PRO = "YOUR_ADS_EXCITATION_UNIT_ID";

    public static final String ADS_BANNER_PRO = "YOUR_ADS_BANNER_UNIT_ID";

    /*** ---------------  正式广告 End   ---------- ***/

    public static String getAdsBanner() {
        // The flag is read on every call rather than cached, so both getters follow its current
        // value.
        if (PalConfig.isRelease) {
            return ADS_BANNER_PRO;
        } else {
            return ADS_BANNER_FAT;
        }
    }

    public static String getAdsExcitation() {
        if (PalConfig.isRelease) {
            return ADS_EXCITATION_PRO;
        } else {
            return ADS_EXCITATION_FAT;
        }
    }

}
