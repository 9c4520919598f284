/*
 * Connects the app's language settings to the IBU locale manager. It reads and sets the current
 * locale, builds display models for the five supported languages, and marks which model in a list
 * is selected. The locale strings in LanConstant are the shared format used for comparisons,
 * matched without regard to case.
 */
package com.eltatro.language.utils;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.eltatro.language.constant.LanConstant;
import com.eltatro.language.model.TPSelectLanModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageUtils {

    /**
     * 获取IBU当前语言
     */
    public static String getCurLanguage() {
        // Any failure in the locale manager falls back to "en_GB" instead of reaching the caller.
        try {
            return IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        } catch (Exception e) {
            return LanConstant.LOCAL_EN;
        }
    }


    /**
     * 设置IBU默认语言
     */
    public static void setLocalLanguage(String localLanguage) {
        IBULocale local = new IBULocale();
        local.setLocale(localLanguage);
        IBULocaleManager.getInstance().setCurrentLocale(local);
    }


    /**
     * 获取当前多语言
     */
    public static TPSelectLanModel getLocalTextLanguage() {
        // Each model pairs a fixed native name from LanConstant with a translated name from
        // TPI18nUtil, so the second text follows the current UI language.
        List<TPSelectLanModel> models = new ArrayList<TPSelectLanModel>();
        models.add(getTPSelectLanModel(LanConstant.LOCAL_EN, LanConstant.LAN_ENGLISH, TPI18nUtil.getString(R.string.key_train_lan_english)));
        models.add(getTPSelectLanModel(LanConstant.LOCAL_FR, LanConstant.LAN_FRENCH, TPI18nUtil.getString(R.string.key_train_lan_french)));
        models.add(getTPSelectLanModel(LanConstant.LOCAL_DE, LanConstant.LAN_GERMAN, TPI18nUtil.getString(R.string.key_train_lan_german)));
        models.add(getTPSelectLanModel(LanConstant.LOCAL_IT, LanConstant.LAN_ITANLIAN, TPI18nUtil.getString(R.string.key_train_lan_italian)));
        models.add(getTPSelectLanModel(LanConstant.LOCAL_ES, LanConstant.LAN_SPANISH, TPI18nUtil.getString(R.string.key_train_lan_spanish)));
        for (int i = 0; i < models.size(); i++) {
            // getCurLanguage is queried again on each pass. If the current locale is none of the
            // five, for example "en_US", no model matches and null is returned, so callers must
            // handle null.
            if (models.get(i).getLocalLan().equalsIgnoreCase(getCurLanguage())) {
                return models.get(i);
            }
        }
        return null;
    }

    /**
     * 获取LanModel
     */
    public static TPSelectLanModel getTPSelectLanModel(String local, String localText, String tranText) {
        TPSelectLanModel tpSelectLanModel = new TPSelectLanModel();
        tpSelectLanModel.setLocalLan(local);
        tpSelectLanModel.setLocalLanText(localText);
        tpSelectLanModel.setTranLanText(tranText);
        return tpSelectLanModel;
    }

    /**
     * 设置默认Model
     */
    public static void setSelectLan(List<TPSelectLanModel> personSelectModels, String localLan) {
        // Sets the flag on every entry that matches, ignoring case, and clears it on every other
        // entry. If nothing matches, all entries end up unselected. If the list holds duplicates
        // of the locale, each of them is marked selected.
        for (int i = 0; i < personSelectModels.size(); i++) {
            if (personSelectModels.get(i).getLocalLan().equalsIgnoreCase(localLan)) {
                personSelectModels.get(i).setSelectLan(true);
            } else {
                personSelectModels.get(i).setSelectLan(false);
            }
        }
    }
}
