/*
 * Turns a user's card detail into display settings: background, title and content colours, QR
 * colours, watermark, bar colour, whether the card is the 16-17 saver, whether a second holder
 * exists, and whether the saver's validity date has passed. getTPGarvoRiaLocalModel chooses the
 * style by comparing the card code to the constants ignoring case, and it calls
 * getSaverPartExpired only in the 16-17 branch.
 */
package com.eltatro.common.business.garvoria.helper;

import com.eltatro.base.constant.TPGarvoRiaConstants;
import com.eltatro.base.model.garvoria.TPGarvoRiaLocalModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TPGarvoRiaDataHelper {

      /**
       * Returns true only for the 16-17 code when the current time is later than midnight at the
       * start of the validUntil day, parsed as yyyy-MM-dd in the default time zone. A null detail,
       * a null date or a parse failure is caught and gives false.
       */
      public static boolean getSaverPartExpired(TPUserOrderGarvoRiaDetailModel crailCardDetailModel) {

          boolean isExpired = false;
          try {
              if (!TPGarvoRiaConstants.GARVORIA_16_17_CODE.equals(crailCardDetailModel.getGarvoRiaCode())) return isExpired;

              String validUntil = crailCardDetailModel.getValidUtil();

              Date data1 = new Date();
              Date data2 = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(validUntil);

              if (data1.getTime() > data2.getTime()) isExpired = true;
          } catch (Exception e) {
              e.printStackTrace();
          }
          return isExpired;
    }


    public static TPGarvoRiaLocalModel getTPGarvoRiaLocalModel(TPUserOrderGarvoRiaDetailModel crailCardDetailModel) {
        TPGarvoRiaLocalModel trailCardLocalModel = new TPGarvoRiaLocalModel();
        // A null detail gives a fresh model with nothing set, not null, so callers can read the
        // result without checking.
        if (crailCardDetailModel==null) return trailCardLocalModel;

        // This branch sets the QR, watermark and bar colours directly and never marks a second
        // holder, whatever the user-info list holds.
        if (crailCardDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_17_CODE)) {
            trailCardLocalModel.setBackgroundColor(2131166750);
            trailCardLocalModel.setTitleColor(2131034389);
            trailCardLocalModel.setContentColor(2131034388);
            trailCardLocalModel.setIs1617Save(true);
            trailCardLocalModel.setIs2ndCardHolder(false);
            trailCardLocalModel.setQrBackColors(2131034388);
            trailCardLocalModel.setQrOtherBackColors(2131034391);
            trailCardLocalModel.setWatermarkImage(2131034386);
            trailCardLocalModel.setBarColor(2131034386);
            trailCardLocalModel.setSaverPartExpired(getSaverPartExpired(crailCardDetailModel));
        } else {
        // These defaults apply to every code other than 16-17, and the code checks below may
        // replace the background.
        trailCardLocalModel.setBackgroundColor(2131166750);
        trailCardLocalModel.setTitleColor(2131034401);
        trailCardLocalModel.setContentColor(2131034400);
        trailCardLocalModel.setQrOtherBackColors(2131035280);
        trailCardLocalModel.setIs1617Save(false);
        trailCardLocalModel.setIs2ndCardHolder(false);

        // More than one user-info entry marks a second card holder. A null list or a single entry
        // keeps the false set just above.
        if (crailCardDetailModel.getGarvoriaUserInfo() != null
                && crailCardDetailModel.getGarvoriaUserInfo().size()>1) {
            trailCardLocalModel.setIs2ndCardHolder(true);
        }


        // Each branch replaces the background and sets the QR, watermark and bar colours to one
        // shared value. A code that matches none of them keeps the default background and leaves
        // those three unset.
        if (crailCardDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_25_CODE)) {
            trailCardLocalModel.setBackgroundColor(2131166751);
            trailCardLocalModel.setQrBackColors(2131034392);
            trailCardLocalModel.setWatermarkImage(2131034392);
            trailCardLocalModel.setBarColor(2131034392);
        } else if (crailCardDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_SENIOR_CODE)) {
            trailCardLocalModel.setBackgroundColor(2131166755);
            trailCardLocalModel.setQrBackColors(2131034404);
            trailCardLocalModel.setWatermarkImage(2131034404);
            trailCardLocalModel.setBarColor(2131034404);
        } else if (crailCardDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_26_30_CODE)) {
            trailCardLocalModel.setBackgroundColor(2131166752);
            trailCardLocalModel.setQrBackColors(2131034394);
            trailCardLocalModel.setWatermarkImage(2131034394);
            trailCardLocalModel.setBarColor(2131034394);
        } else if (crailCardDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_TWO_CODE)) {
            trailCardLocalModel.setBackgroundColor(2131166756);
            trailCardLocalModel.setQrBackColors(2131034406);
            trailCardLocalModel.setWatermarkImage(2131034406);
            trailCardLocalModel.setBarColor(2131034406);
        } else if (crailCardDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_FAMILY_CODE)) {
            trailCardLocalModel.setBackgroundColor(2131166753);
            trailCardLocalModel.setQrBackColors(2131034398);
            trailCardLocalModel.setWatermarkImage(2131034398);
            trailCardLocalModel.setBarColor(2131034398);
        } else  if (crailCardDetailModel.getGarvoRiaCode().equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_NETWORK_CODE)) {
            trailCardLocalModel.setBackgroundColor(2131166754);
            trailCardLocalModel.setQrBackColors(2131034402);
            trailCardLocalModel.setWatermarkImage(2131034402);
            trailCardLocalModel.setBarColor(2131034402);
            }
        }

        return trailCardLocalModel;
    }


}
