/*
 * Builds a TPGarvoRiaLocalModel from one order by matching the order's code against the codes in
 * TPGarvoRiaConstants and filling in drawable and colour resource ids plus holder and expiry
 * flags. The 16-17 code takes its own branch, which also calls getSaverPartExpired to read the
 * order's season status. All other codes share title, content and QR-other colours, then pick a
 * type-specific background, QR, watermark and bar colour. Both methods first ask ASMUtils for a
 * handler under the class key, at index 1 and index 2. When a handler is found, its result is
 * returned instead, with null as the target because the methods are static.
 */
package com.eltatro.garvoria.help;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.model.TPGarvoRiaLocalModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.R;
import com.eltatro.train.utils.StringUtil;

/**
 * Turns a user's garvoria order into display settings for it: colours, watermark, bar colour and
 * holder flags.
 */
public class TPGarvoRiaDataHelper {

    /**
     * getGarvoRiaCode() is called with no null check, so the order must carry a code.
     */
    public static TPGarvoRiaLocalModel getTPGarvoRiaLocalModel(TPUserOrderGarvoRiaDetailModel userOrderGarvoRiaDetailModel) {
        if (ASMUtils.getInterface("6745aa676c752cab9c9b09f4998cf9f5", 1) != null) {
            return (TPGarvoRiaLocalModel) ASMUtils.getInterface("6745aa676c752cab9c9b09f4998cf9f5", 1)
                    .accessFunc(1, new Object[]{userOrderGarvoRiaDetailModel}, null);
        }
        // On the local path each call creates a new model, so two callers never share one result
        // object.
        TPGarvoRiaLocalModel tpGarvoRiaLocalModel = new TPGarvoRiaLocalModel();
        // This code is tested first and on its own because only this branch sets 16-17 title and
        // content colours and the expiry flag; for example, "tsu" matches here because case is
        // ignored.
        if (userOrderGarvoRiaDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_17_CODE)) {
            tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_16_17_bg);
            tpGarvoRiaLocalModel.setTitleColor(R.color.color_garvoria_16_17_issued_to_header);
            tpGarvoRiaLocalModel.setContentColor(R.color.color_garvoria_16_17_issued_field);

            tpGarvoRiaLocalModel.setIs1617Save(true);
            // Cleared without looking at the user info list, so a 16-17 order with two holders
            // still reports no second holder.
            tpGarvoRiaLocalModel.setIs2ndCardHolder(false);

            tpGarvoRiaLocalModel.setQrBackColors(R.color.color_garvoria_16_17_issued_field);
            tpGarvoRiaLocalModel.setQrOtherBackColors(R.color.color_garvoria_16_17_qr_other);
            tpGarvoRiaLocalModel.setWatermarkImage(R.color.color_garvoria_16_17_1);
            tpGarvoRiaLocalModel.setBarColor(R.color.color_garvoria_16_17_1);

            // No other branch sets the expiry flag, so for every other code it is left as the new
            // model holds it.
            tpGarvoRiaLocalModel.setSaverPartExpired(getSaverPartExpired(userOrderGarvoRiaDetailModel));
        } else {
            // The 16-17 background is a default here: a matching code below overwrites it, while
            // an unknown code such as "XYZ" keeps it and gets no QR, watermark or bar colour set.
            tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_16_17_bg);
            tpGarvoRiaLocalModel.setTitleColor(R.color.color_garvoria_issued_to_header);
            tpGarvoRiaLocalModel.setContentColor(R.color.color_garvoria_issued_field);
            tpGarvoRiaLocalModel.setQrOtherBackColors(R.color.white);

            tpGarvoRiaLocalModel.setIs1617Save(false);
            tpGarvoRiaLocalModel.setIs2ndCardHolder(false);

            // Two or more user infos mark a second holder, so a family order with two entries gets
            // true; a null, empty or single-entry list leaves the false set just above.
            if (userOrderGarvoRiaDetailModel.getGarvoriaUserInfo() != null && userOrderGarvoRiaDetailModel.getGarvoriaUserInfo().size() > 1) {
                tpGarvoRiaLocalModel.setIs2ndCardHolder(true);
            }

            // The chain stops at the first match, and each matching branch sets the same four
            // fields. The 16-17 code never reaches here because the outer if already took it.
            if (userOrderGarvoRiaDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_25_CODE)) {
                tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_16_25_bg);
                tpGarvoRiaLocalModel.setQrBackColors(R.color.color_garvoria_16_25_1);
                tpGarvoRiaLocalModel.setWatermarkImage(R.color.color_garvoria_16_25_1);
                tpGarvoRiaLocalModel.setBarColor(R.color.color_garvoria_16_25_1);
            } else if (userOrderGarvoRiaDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_SENIOR_CODE)) {
                tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_senior_bg);
                tpGarvoRiaLocalModel.setQrBackColors(R.color.color_garvoria_senior_1);
                tpGarvoRiaLocalModel.setWatermarkImage(R.color.color_garvoria_senior_1);
                tpGarvoRiaLocalModel.setBarColor(R.color.color_garvoria_senior_1);
            } else if (userOrderGarvoRiaDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_26_30_CODE)) {
                tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_26_30_bg);
                tpGarvoRiaLocalModel.setQrBackColors(R.color.color_garvoria_26_30_1);
                tpGarvoRiaLocalModel.setWatermarkImage(R.color.color_garvoria_26_30_1);
                tpGarvoRiaLocalModel.setBarColor(R.color.color_garvoria_26_30_1);

            } else if (userOrderGarvoRiaDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_TWO_CODE)) {
                tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_two_together_bg);
                tpGarvoRiaLocalModel.setQrBackColors(R.color.color_garvoria_two_together_1);
                tpGarvoRiaLocalModel.setWatermarkImage(R.color.color_garvoria_two_together_1);
                tpGarvoRiaLocalModel.setBarColor(R.color.color_garvoria_two_together_1);
            } else if (userOrderGarvoRiaDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_FAMILY_CODE)) {
                tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_family_bg);
                tpGarvoRiaLocalModel.setQrBackColors(R.color.color_garvoria_family_1);
                tpGarvoRiaLocalModel.setWatermarkImage(R.color.color_garvoria_family_1);
                tpGarvoRiaLocalModel.setBarColor(R.color.color_garvoria_family_1);
            } else if (userOrderGarvoRiaDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_NETWORK_CODE)) {
                tpGarvoRiaLocalModel.setBackgroundColor(R.drawable.garvoria_color_network_bg);
                tpGarvoRiaLocalModel.setQrBackColors(R.color.color_garvoria_network_1);
                tpGarvoRiaLocalModel.setWatermarkImage(R.color.color_garvoria_network_1);
                tpGarvoRiaLocalModel.setBarColor(R.color.color_garvoria_network_1);
            }
        }
        return tpGarvoRiaLocalModel;
    }

    public static boolean getSaverPartExpired(TPUserOrderGarvoRiaDetailModel model) {
        // Index 2 is checked on every call, including the call from the 16-17 branch above,
        // whether or not an index 1 handler exists.
        if (ASMUtils.getInterface("6745aa676c752cab9c9b09f4998cf9f5", 2) != null) {
            // The handler's result is cast to Boolean and unboxed, so it must be a non-null
            // Boolean.
            return (Boolean) ASMUtils.getInterface("6745aa676c752cab9c9b09f4998cf9f5", 2)
                    .accessFunc(2, new Object[]{model}, null);
        }
        // A status for which StringUtil.emptyOrNull returns true yields false without any
        // comparison.
        if (!StringUtil.emptyOrNull(model.getSeasonStatus())) {
            // Only the text "1" counts as expired, ignoring case; "0", "2" or " 1" with a leading
            // space all give false.
            return model.getSeasonStatus().equalsIgnoreCase("1") ? true : false;
        } else {
            return false;
        }
    }
}
